/*
 * Renders the branding preview screen under a LocalBackPress that only sets a local flag. It
 * checks that each heading, button label and theme line is on screen, then taps Back and expects
 * that callback to have run.
 */
package eu.kanade.presentation.more

import android.app.Application
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.CompositionLocalProvider
import app.komikku.R
import eu.kanade.presentation.more.settings.screen.BrandingPreviewScreen
import eu.kanade.presentation.more.settings.screen.BrandingTheme
import eu.kanade.presentation.util.LocalBackPress
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrandingPreviewScreenTest {
    @Test
    fun rendersThemePanelsAndGoesBack() {
        val context: Application = RuntimeEnvironment.getApplication()
        var backed = false
        val host = ComposeHost(context)
        host.setContent {
            CompositionLocalProvider(LocalBackPress provides { backed = true }) { BrandingPreviewScreen.Content() }
        }
        // The tagline and theme name are read from BrandingTheme itself, so these checks follow
        // whatever it returns. Each text is also its own failure message, so a miss names the
        // missing string.
        listOf(
            "Branding Preview",
            context.getString(R.string.app_name),
            BrandingTheme.getAppTagline(),
            "Primary Button",
            "Secondary Button",
            "Theme: ${BrandingTheme.themeName}",
        ).forEach { assertTrue(it, host.exists(it)) }
        host.click("Back")
        assertTrue(backed)
    }
}
