// Stand-in for Voyager's screen models (cafe.adriel.voyager.core.model): models kept per screen in
// ScreenModelStore until the screen leaves its navigator, each with a main-thread scope.
package cafe.adriel.voyager.core.model

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface ScreenModel {
    fun onDispose() {}
}

abstract class StateScreenModel<S>(initialState: S) : ScreenModel {
    protected val mutableState: MutableStateFlow<S> = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()
}

object ScreenModelStore {
    private val models = LinkedHashMap<String, ScreenModel>()
    private val scopes = HashMap<ScreenModel, CoroutineScope>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : ScreenModel> getOrPut(screen: Screen, tag: String, factory: () -> T): T =
        models.getOrPut("${screen.key}:$tag") { factory() } as T

    @Synchronized
    fun scopeOf(model: ScreenModel): CoroutineScope =
        scopes.getOrPut(model) { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    /** Disposes the models of a screen that left its navigator. */
    fun remove(screen: Screen) {
        val gone = synchronized(this) {
            val keys = models.keys.filter { it.startsWith("${screen.key}:") }
            keys.mapNotNull { models.remove(it) }
        }
        for (m in gone) {
            synchronized(this) { scopes.remove(m) }?.cancel()
            m.onDispose()
        }
    }
}

val ScreenModel.screenModelScope: CoroutineScope get() = ScreenModelStore.scopeOf(this)

@Composable
inline fun <reified T : ScreenModel> Screen.rememberScreenModel(tag: String? = null, noinline factory: () -> T): T =
    ScreenModelStore.getOrPut(this, tag ?: T::class.java.name, factory)
