/*
 * Supplies fixed branding values: a theme name, a primary and a secondary color, a three-color
 * gradient, a logo drawable, the app name read from string resources, and a tagline.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.komikku.R
import tachiyomi.i18n.MR
import tachiyomi.presentation.core.i18n.stringResource

/**
 * The branding the preview screen shows: the Iroha colors, the app's logo and name.
 */
object BrandingTheme {
    const val themeName = "Iroha"

    fun getPrimaryColor(): Color = IrohaPink

    fun getSecondaryColor(): Color = IrohaPurple

    /**
     * The gradient runs from IrohaPink through IrohaCoral to IrohaPurple, in list order.
     */
    fun getPrimaryGradient(): Brush = Brush.linearGradient(listOf(IrohaPink, IrohaCoral, IrohaPurple))

    fun getLogoResource(): Int = R.drawable.iroha_about_logo

    @Composable
    fun getAppName(): String = stringResource(MR.strings.app_name)

    fun getAppTagline(): String = "Read manga in color"

    fun isAdSystemEnabled(): Boolean = false

    fun getAdBannerText(): String = ""
}
