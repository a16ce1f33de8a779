/*
 * Shows a full-screen mock-up of the branding. A rounded, clipped area is painted with the primary
 * gradient and a dark veil. On top sit a card with the logo, app name and tagline, two sample
 * buttons, an optional ad banner, and the theme name at the bottom. All colors, text and the logo
 * come from BrandingTheme getters read during composition, so the preview shows whatever they
 * return at that moment. The only wired action is the top bar's back arrow, which calls the
 * back-press action from LocalBackPress.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.komikku.R
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.util.LocalBackPress
import eu.kanade.presentation.util.Screen
import tachiyomi.i18n.kmk.KMR
import tachiyomi.presentation.core.components.material.Scaffold
import tachiyomi.presentation.core.i18n.stringResource

/**
 * Screen to preview branding changes
 */
object BrandingPreviewScreen : Screen() {

    /**
     * The Scaffold body stacks three layers in one Box: the gradient, a translucent black overlay,
     * then the content column. Box draws later children on top, so this order keeps the content
     * above the veil.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // currentOrThrow throws if no back-press action has been provided, so this screen can only
        // compose under a host that supplies LocalBackPress.
        val navigateUp = LocalBackPress.currentOrThrow
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Branding Preview") },
                    navigationIcon = {
                        IconButton(onClick = navigateUp::invoke) {
                            Icon(
                                imageVector = androidx.compose.material.icons.Icons.Default.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    }
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // Background gradients
                Box(modifier = Modifier.fillMaxSize().background(brush = BrandingTheme.getPrimaryGradient()))
                // Black at alpha 0.3 keeps 70 percent of the gradient beneath it, so a channel
                // value of 200 shows as 140, which darkens the backdrop behind the card and label.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))

                // The 24.dp padding insets everything from the clipped edges. CenterHorizontally
                // centers the card, while the fillMaxWidth buttons span the full inner width.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Logo and App Name
                    Card(
                        modifier = Modifier.padding(vertical = 24.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.9f)),
                        shape = RoundedCornerShape(24.dp)
                    ) {
                        // The card has no fixed width; its 32.dp inner padding wraps the content,
                        // so the card grows with the longer of the app name and tagline.
                        Column(
                            modifier = Modifier.padding(32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // painterResource needs a valid drawable id from getLogoResource. The
                            // tint recolors the whole icon in the primary color, so a multicolored
                            // logo appears here in a single color.
                            Icon(
                                painter = painterResource(id = BrandingTheme.getLogoResource()),
                                contentDescription = "App Logo",
                                modifier = Modifier.size(64.dp),
                                tint = BrandingTheme.getPrimaryColor()
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // The app name takes the primary color, so this line and the logo show
                            // how that color reads against the near-white card.
                            Text(
                                text = BrandingTheme.getAppName(),
                                style = MaterialTheme.typography.headlineLarge,
                                color = BrandingTheme.getPrimaryColor()
                            )
                            // The tagline uses a fixed gray that does not follow the branding
                            // colors.
                            Text(
                                text = BrandingTheme.getAppTagline(),
                                style = MaterialTheme.typography.bodyMedium,
                                color = Color.Gray
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Buttons
                    Button(
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = BrandingTheme.getPrimaryColor()),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        // The 8.dp padding sits on the label inside the button's own content
                        // padding, which makes each button 16.dp taller.
                        Text("Primary Button", modifier = Modifier.padding(8.dp))
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // It has the same width and shape as the primary button, so only the container
                    // color differs, making the two branding colors easy to compare side by side.
                    Button(
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = BrandingTheme.getSecondaryColor()),
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Text("Secondary Button", modifier = Modifier.padding(8.dp))
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    // Ad Banner (if enabled)
                    if (BrandingTheme.isAdSystemEnabled()) {
                        // The banner uses fixed background and text colors rather than
                        // BrandingTheme colors. When isAdSystemEnabled returns false the whole
                        // card is left out, and the content runs from the 24.dp spacer straight to
                        // the flexible spacer.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3CD)),
                            shape = RoundedCornerShape(12.dp)
                        ) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(
                                    text = BrandingTheme.getAdBannerText(),
                                    color = Color(0xFF856404),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }

                    // weight(1f) takes all the height left in the Column and pushes the theme
                    // label to the bottom edge. The Column does not scroll, so if the content
                    // fills the height the spacer shrinks to zero and the label follows directly.
                    Spacer(modifier = Modifier.weight(1f))

                    // Theme info
                    Text(
                        text = "Theme: ${BrandingTheme.themeName}",
                        color = Color.White.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/*
 * Renders side-by-side preview panels for a proposed app branding, built from one shared set of
 * Iroha colors and app drawables. Small composables each draw one asset: launcher and monochrome
 * icons, splash art, wordmark, palette swatches and mock theme cards. ComparisonSection places
 * each asset under a semibold heading with 16dp side padding. ComparisonRow and PreviewCard split
 * a row into two equal cards labeled current and proposed. No state is kept, since every preview
 * depends only on its arguments and resources, so these can be composed in any order.
 */
/**
 * The Iroha colors are top-level and public, and the swatch row, theme cards and splash
 * backgrounds all read them, so changing one changes every preview that uses it.
 */
val IrohaCream = Color(0xFFFFF5EF)
val IrohaNavy = Color(0xFF05091B)
val IrohaPink = Color(0xFFFF4DBD)
val IrohaCoral = Color(0xFFFF8A5C)
val IrohaPurple = Color(0xFFA855F7)
val IrohaBlue = Color(0xFF3B82F6)
val IrohaCyan = Color(0xFF22D3EE)
val IrohaBlush = Color(0xFFFFD6E8)

@Composable
private fun AdaptiveIconPreview(
    color: Color,
) {
    // clip must come before background, otherwise the fill would paint the whole 132dp square
    // instead of the circle. The foreground drawable fills the entire box, so any inset around the
    // glyph comes from the drawable itself.
    Box(
        modifier = Modifier
            .size(132.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ArtworkPreview(
    color: Color,
) {
    // With no clip, the artwork sits on a square 132dp tile, and ContentScale.Fit keeps the logo's
    // proportions, letting the background color show around it.
    Box(
        modifier = Modifier
            .size(132.dp)
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.iroha_about_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun ComparisonRow(
    current: @Composable () -> Unit,
    proposed: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) on both cards splits the width left after the 12dp gap equally, whatever the
        // content size, e.g. a 360dp row gives each card (360 − 12) / 2 = 174dp.
        PreviewCard(
            title = stringResource(KMR.strings.branding_preview_current),
            modifier = Modifier.weight(1f),
            content = current,
        )

        PreviewCard(
            title = stringResource(KMR.strings.branding_preview_proposed),
            modifier = Modifier.weight(1f),
            content = proposed,
        )
    }
}

@Composable
private fun LauncherPreview() {
    // This uses the same 132dp footprint as the other icon previews so they line up, and the 30dp
    // corner radius gives a rounded-square shape on the fixed IrohaCream background rather than a
    // caller color.
    Box(
        modifier = Modifier
            .size(132.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(IrohaCream),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher_foreground),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun MonochromePreview(
    color: Color,
) {
    Box(
        modifier = Modifier
            .size(132.dp)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center,
    ) {
        // Icon applies the tint to every pixel of the monochrome drawable, so only its alpha shape
        // survives, and 104dp inside the 132dp circle leaves 14dp on each side.
        Icon(
            painter = painterResource(R.drawable.ic_launcher_monochrome),
            contentDescription = null,
            tint = Color(0xFF15131A),
            modifier = Modifier.size(104.dp),
        )
    }
}

@Composable
private fun NotificationPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 32dp glyph inside a 56dp circle leaves 12dp margins, and the White tint recolors the
        // drawable regardless of its own colors.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(Color(0xFF25232B)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_komikku),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(32.dp),
            )
        }

        // This image is drawn with Image rather than Icon, so it keeps its own colors, and the
        // 18dp clip rounds the corners of its 84dp square.
        Image(
            painter = painterResource(R.drawable.komikku),
            contentDescription = null,
            modifier = Modifier
                .size(84.dp)
                .clip(RoundedCornerShape(18.dp)),
        )
    }
}

@Composable
private fun Palette(
    colors: List<Color>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // padding comes before size, so each swatch takes 22dp plus 2dp on each side, and seven
        // colors occupy 7 × 26 = 182dp centered in the row. An empty list draws an empty row.
        colors.forEach { color ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(color),
            )
        }
    }
}

@Composable
private fun PaletteComparison() {
    ComparisonSection(
        title = stringResource(KMR.strings.branding_preview_palette),
    ) {
        // The list order sets the left-to-right order of the swatches, and IrohaBlush is not among
        // them.
        Palette(listOf(IrohaCream, IrohaNavy, IrohaPink, IrohaCoral, IrohaBlue, IrohaCyan, IrohaPurple))
    }
}

@Composable
private fun PreviewCard(
    title: String,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier goes on the Card, so the weight from ComparisonRow applies to the
    // whole card, while the inner padding stays fixed at 12dp.
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.labelLarge,
            )
            content()
        }
    }
}

@Composable
private fun SplashComparison(
    dark: Boolean,
) {
    // The dark flag picks the title, background and drawable together, so the three always belong
    // to the same mode.
    val title = if (dark) {
        stringResource(KMR.strings.branding_preview_splash_dark)
    } else {
        stringResource(KMR.strings.branding_preview_splash_light)
    }
    val background = if (dark) IrohaNavy else IrohaCream
    val drawable = if (dark) R.drawable.iroha_splash_full_dark else R.drawable.iroha_splash_full_light

    ComparisonSection(title = title) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(background),
        ) {
            // Only the width is constrained, so the image height follows the drawable's own aspect
            // ratio. The background Box takes that height and shows only where the image is
            // transparent.
            Image(
                painter = painterResource(drawable),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun ThemeCard(
    title: String,
    background: Color,
    surface: Color,
    primary: Color,
    unreadBadge: Color,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = background,
    ) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = title,
                color = primary,
                fontWeight = FontWeight.SemiBold,
            )
            // The inner Surface mimics a list item: a full-width bar in unreadBadge, a 72%-width
            // bar in primary at 42% alpha, then a row of accent dots.
            Surface(
                color = surface,
                shape = RoundedCornerShape(14.dp),
            ) {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(CircleShape)
                            .background(unreadBadge),
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.72f)
                            .height(6.dp)
                            .clip(CircleShape)
                            .background(primary.copy(alpha = 0.42f)),
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The accents are hard-coded rather than passed in, so both theme cards
                        // show the same three dots.
                        listOf(IrohaPink, IrohaPurple, IrohaBlue).forEach { accent ->
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape)
                                    .background(accent),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ThemePreview() {
    ComparisonSection(
        title = stringResource(KMR.strings.branding_preview_theme),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The light and dark cards swap roles: light uses an IrohaCream background with
            // IrohaNavy text, and dark uses an IrohaNavy background with IrohaBlush text.
            ThemeCard(
                title = "Light",
                background = IrohaCream,
                surface = Color.White,
                primary = IrohaNavy,
                unreadBadge = IrohaCoral,
                modifier = Modifier.weight(1f),
            )
            ThemeCard(
                title = "Dark",
                background = IrohaNavy,
                surface = Color.Black,
                primary = IrohaBlush,
                unreadBadge = IrohaCyan,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ComparisonSection(
    title: String,
    content: @Composable () -> Unit,
) {
    // The horizontal padding is applied here, so content such as ComparisonRow measures against
    // the padded width.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        content()
    }
}

// Shows the current wordmark next to the proposed drawable at the given aspect ratio.
@Composable
private fun WordmarkComparison(
    title: String,
    drawable: Int,
    ratio: Float,
) {
    ComparisonSection(title = title) {
        // The current side always shows R.drawable.komikku and only the proposed side depends on
        // the drawable argument. It sits on IrohaCream, so transparent areas read as the light
        // background.
        ComparisonRow(
            current = {
                Image(
                    painter = painterResource(R.drawable.komikku),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                )
            },
            proposed = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(IrohaCream),
                    contentAlignment = Alignment.Center,
                ) {
                    // With fillMaxWidth followed by aspectRatio, height is width divided by ratio,
                    // so a 150dp-wide card with ratio 3f gives a 50dp-tall image. Compose's
                    // aspectRatio requires a ratio greater than zero and throws otherwise.
                    Image(
                        painter = painterResource(drawable),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio),
                        contentScale = ContentScale.Fit,
                    )
                }
            },
        )
    }
}
