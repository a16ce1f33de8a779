/*
 * Resolves KMR and MR entries through the Robolectric application's resources and checks the
 * formatted English text. It covers one string with an argument and two plurals, for a count of 1
 * and a count of 4.
 */
package tachiyomi.i18n

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tachiyomi.core.common.i18n.pluralStringResource
import tachiyomi.core.common.i18n.stringResource
import tachiyomi.i18n.kmk.KMR

@RunWith(RobolectricTestRunner::class)
class StringsTest {
    @Test
    fun entriesResolveThroughAppResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Cancel requested for 3 jobs", context.stringResource(KMR.strings.colorization_queue_cancel_all_requested, 3))
        assertEquals("1 job", context.pluralStringResource(KMR.plurals.queue_job_count, 1, 1))
        assertEquals("4 downloads in queue", context.pluralStringResource(MR.plurals.download_queue_summary, 4, 4))
    }
}
