/*
 * Shows ReaderPageSourceToggle with its selection in remembered state that onPageSourceChange
 * updates, so a tap redraws the chips. It then reads the selected or enabled prop found from each
 * chip's label. One case taps the colored chip; the other turns coloredEnabled off.
 */
package eu.kanade.presentation.reader

import android.app.Application
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.komikku.R
import eu.kanade.presentation.reader.components.ReaderPageSourceToggle
import eu.kanade.tachiyomi.ui.reader.ReaderPageSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReaderPageSourceToggleTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val host = ComposeHost(context)
    private val colored = context.getString(R.string.reader_page_source_colored)
    private val auto = context.getString(R.string.reader_page_source_auto)

    /**
     * The selection starts at Auto, so the colored chip can only become selected through its own
     * tap.
     */
    private fun show(coloredEnabled: Boolean) = host.setContent {
        var source by remember { mutableStateOf(ReaderPageSource.Auto) }
        ReaderPageSourceToggle(source, enabled = true, coloredEnabled = coloredEnabled, onPageSourceChange = { source = it }, modifier = Modifier)
    }

    private fun chip(text: String, prop: String) = host.find(text).up { it.props[prop] }

    @Test
    fun tapColoredSelectsIt() {
        show(coloredEnabled = true)
        host.click(colored)
        assertEquals(true, chip(colored, "selected"))
        assertEquals(false, chip(auto, "selected"))
    }

    @Test
    fun coloredChipIsDisabledWithoutItsSwitch() {
        show(coloredEnabled = false)
        assertEquals(false, chip(colored, "enabled"))
        // The auto chip's lookup gives null, not false, while the colored chip gives false. Only
        // the colored chip is marked disabled when coloredEnabled is off.
        assertEquals(null, chip(auto, "enabled"))
    }
}
