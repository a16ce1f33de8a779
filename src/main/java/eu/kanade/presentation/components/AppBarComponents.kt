/*
 * Builds top bars on Material 3 TopAppBar. The text-title AppBar wraps its title in one line of
 * Text and forwards the rest to the slot-based AppBar, which shows an up button only when
 * navigateUp is set. AppBarActions draws actions grouped by kind: composable actions first, then
 * icon buttons, then one overflow button whose dropdown lists the overflow actions.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.ImmutableList

/**
 * A top app bar with a text title, an up arrow when [navigateUp] is given, and [actions].
 */
@Composable
fun AppBar(
    title: String?,
    modifier: Modifier = Modifier,
    navigateUp: (() -> Unit)? = null,
    navigationIcon: ImageVector? = null,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // A null title leaves the title slot empty, but the bar is still drawn.
    AppBar(
        titleContent = { if (title != null) Text(text = title, maxLines = 1) },
        modifier = modifier,
        navigateUp = navigateUp,
        navigationIcon = navigationIcon,
        actions = actions,
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun AppBar(
    titleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigateUp: (() -> Unit)? = null,
    navigationIcon: ImageVector? = null,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    TopAppBar(
        title = titleContent,
        modifier = modifier,
        navigationIcon = {
            if (navigateUp != null) {
                // The navigation slot is always passed, but it draws nothing when navigateUp is
                // null.
                IconButton(onClick = navigateUp) {
                    // A null navigationIcon falls back to the back arrow inside UpIcon.
                    UpIcon(navigationIcon = navigationIcon)
                }
            }
        },
        actions = actions,
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun UpIcon(
    modifier: Modifier = Modifier,
    navigationIcon: ImageVector? = null,
) {
    // The description stays "Navigate up" even when a custom icon is given.
    Icon(
        imageVector = navigationIcon ?: Icons.Default.ArrowBack,
        contentDescription = "Navigate up",
        modifier = modifier,
    )
}

/**
 * Action icons of an app bar: each [AppBar.Action] as an icon button, the overflow actions in a
 * menu behind a "more" button.
 */
@Composable
fun AppBarActions(
    actions: ImmutableList<AppBar.AppBarAction>,
) {
    // remember keeps the open flag across recompositions; the menu starts closed.
    var showMenu by remember { mutableStateOf(false) }

    // Composable actions are called directly with the current composer and changed flags of 0.
    actions.filterIsInstance<AppBar.ActionCompose>().forEach {
        it.content(currentComposer, 0)
    }

    // Drawing goes by kind, with list order kept within each kind: for [OverflowAction A, Action
    // B, ActionCompose C], C comes first, then B, then the more button holding A.
    actions.filterIsInstance<AppBar.Action>().forEach {
        // A disabled action still shows its icon, but its button ignores clicks.
        IconButton(onClick = it.onClick, enabled = it.enabled) {
            Icon(imageVector = it.icon, contentDescription = it.title)
        }
    }

    val overflowActions = actions.filterIsInstance<AppBar.OverflowAction>()
    // Without overflow actions there is no more button and no menu.
    if (overflowActions.isNotEmpty()) {
        // Each tap flips the flag, so a second tap closes the menu.
        IconButton(onClick = { showMenu = !showMenu }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = "More options")
        }
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
        ) {
            overflowActions.forEach {
                // The menu is closed before the action's onClick runs.
                DropdownMenuItem(
                    text = { Text(it.title) },
                    onClick = {
                        showMenu = false
                        it.onClick()
                    },
                )
            }
        }
    }
}

/**
 * The sealed AppBarAction has just three kinds, and AppBarActions filters for each of them, so
 * every action is drawn.
 */
sealed interface AppBar {
    sealed interface AppBarAction

    data class Action(
        val title: String,
        val icon: ImageVector,
        val onClick: () -> Unit,
        val enabled: Boolean = true,
    ) : AppBarAction

    /**
     * Overflow actions carry no icon and appear only as menu text.
     */
    data class OverflowAction(
        val title: String,
        val onClick: () -> Unit,
    ) : AppBarAction

    /**
     * An action drawn by its own composable [content] (compiled form: composer and changed flags).
     */
    data class ActionCompose(
        val title: String,
        val content: (Composer, Int) -> Unit,
    ) : AppBarAction
}
