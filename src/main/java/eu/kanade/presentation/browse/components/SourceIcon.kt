package eu.kanade.presentation.browse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tachiyomi.domain.source.model.Source

/**
 * A source's icon. Sources here come with no icon of their own, so every source shows the
 * generic book icon, described by its name.
 */
@Composable
fun SourceIcon(source: Source, modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Filled.Book, contentDescription = source.name, modifier = modifier)
}

/** The compiled form's call: (source, modifier or null, composer, changed). */
object BrowseIconsKt {
    @JvmStatic
    fun SourceIcon(source: Source, modifier: Modifier?, composer: Composer, changed: Int) =
        eu.kanade.presentation.browse.components.SourceIcon(source, modifier ?: Modifier)
}
