/*
 * The compiled-form entry points of the app bar pieces (facade AppBarKt) and the holder of its two
 * icon contents, as the tree's compiled lambdas (AppBarComposableLambda) call them.
 */
package eu.kanade.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.ImmutableList

object AppBarKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun AppBarActions(actions: ImmutableList<*>, composer: Composer, changed: Int) =
        eu.kanade.presentation.components.AppBarActions(actions as ImmutableList<AppBar.AppBarAction>)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun UpIcon(modifier: Modifier?, navigationIcon: ImageVector?, composer: Composer, changed: Int, default: Int) =
        eu.kanade.presentation.components.UpIcon(modifier ?: Modifier, navigationIcon)
}

@Suppress("ClassName")
object `ComposableSingletons$AppBarKt` {
    /** The icon of the app bar's overflow toggle. */
    val toggleIconContent: (Composer, Int) -> Unit = { _, _ ->
        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
    }

    /** The icon of the app bar's navigation button. */
    val iconButtonContent: (Composer, Int) -> Unit = { _, _ ->
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
