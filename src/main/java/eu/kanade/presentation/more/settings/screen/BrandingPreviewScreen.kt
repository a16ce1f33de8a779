/*
 * Shows a full-screen mock-up of the branding. A rounded, clipped area is painted with the primary
 * gradient and a dark veil. On top sit a card with the logo, app name and tagline, two sample
 * buttons, an optional ad banner, and the theme name at the bottom. All colors, text and the logo
 * come from BrandingTheme getters read during composition, so the preview shows whatever they
 * return at that moment. The only wired action is the top bar's back arrow, which calls the
 * back-press action from LocalBackPress.
 */
package eu.kanade.presentation.more.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.presentation.util.LocalBackPress
import eu.kanade.presentation.util.Screen
import tachiyomi.presentation.core.components.material.Scaffold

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
