import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameResolves() {
        val context: Application = RuntimeEnvironment.getApplication()
        assertEquals("Komikku", context.getString(app.komikku.R.string.app_name))
    }
}
