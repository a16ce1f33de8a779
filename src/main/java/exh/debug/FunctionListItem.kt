package exh.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import eu.kanade.presentation.more.settings.widget.TextPreferenceWidget
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @param items [List] of functions and their names.
 * @param index Index of the function to call.
 * @param scope [CoroutineScope] where function should be called.
 * @param running [State] that indicates if function is still running.
 * @param result [State] with call result of function.
 */
@Composable
private fun LazyItemScope.FunctionListItem(
    items: List<Pair<KFunction<*>, String>>,
    index: Int,
    scope: CoroutineScope,
    running: MutableState<Boolean>,
    result: MutableState<Pair<String, String>>,
) {
    // index must lie within items, or this throws.
    val (function, name) = items[index]
    // running and result are not keys, so a new state object keeps the old lambda.
    val onClick = remember(scope, function, name) {
        {
            // Each click launches another call, even while an earlier one is still running.
            scope.launch {
                FunctionCallCoroutine(
                    function = function,
                    name = name,
                    running = running,
                    result = result,
                ).invoke(scope)
            }
            // Unit keeps the launched Job from being returned.
            Unit
        }
    }

    TextPreferenceWidget(
        title = name,
        onPreferenceClick = onClick,
    )
}
