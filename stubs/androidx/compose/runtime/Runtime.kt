// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime): a plain composer that re-runs a
// root composable whenever state changes and records what the composables emit as a tree of UiNode.
// There is no Compose compiler plugin here: @Composable is a marker, source-form composables find the
// composer in `currentComposer`, and compiled-form bodies get the same composer passed in.
// Remembered slots are keyed by the call path (stack frames up to the root) plus order within it.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ReadOnlyComposable

annotation class Stable
annotation class Immutable
annotation class NonRestartableComposable

/** A node of the recorded screen tree. */
class UiNode(val type: String, val parent: UiNode?) {
    val props = LinkedHashMap<String, Any?>()
    val children = ArrayList<UiNode>()
    var onClick: (() -> Unit)? = null
    var onLongClick: (() -> Unit)? = null
    var onValueChange: ((Any?) -> Unit)? = null

    val text: String? get() = props["text"] as String?

    fun all(): Sequence<UiNode> = sequence {
        yield(this@UiNode)
        for (c in children.toList()) yieldAll(c.all())
    }

    /** The nodes whose text, description or label is [text]; else the nodes of that type. */
    fun findAll(text: String): List<UiNode> =
        all().filter { n -> n.text == text || listOf("description", "label", "icon").any { n.props[it] == text } }.toList()
            .ifEmpty { all().filter { it.type == text }.toList() }

    fun find(text: String): UiNode = findAll(text).firstOrNull() ?: error("No node \"$text\" in\n${dump()}")

    /** This node or the nearest ancestor carrying [pick]. */
    fun <T> up(pick: (UiNode) -> T?): T? {
        var n: UiNode? = this
        while (n != null) {
            pick(n)?.let { return it }
            n = n.parent
        }
        return null
    }

    /** Fires the click handler of the node or of the nearest ancestor that has one. */
    fun click() {
        val target = up { n -> n.takeIf { it.onClick != null } } ?: error("Nothing clickable at $type \"$text\"")
        check(target.props["enabled"] != false) { "${target.type} at \"$text\" is disabled" }
        target.onClick!!()
    }

    /** Fires the long-click handler of the node or of the nearest ancestor that has one. */
    fun longClick() {
        val target = up { n -> n.takeIf { it.onLongClick != null } } ?: error("Nothing long-clickable at $type \"$text\"")
        check(target.props["enabled"] != false) { "${target.type} at \"$text\" is disabled" }
        target.onLongClick!!()
    }

    fun dump(): String = StringBuilder().also { dump(it, 0) }.toString()

    private fun dump(sb: StringBuilder, depth: Int) {
        sb.append("  ".repeat(depth)).append(type)
        for ((k, v) in props) if (v != null) sb.append(' ').append(k).append('=').append(if (v is String) "\"$v\"" else v)
        if (onClick != null) sb.append(" [click]")
        if (onLongClick != null) sb.append(" [long-click]")
        if (onValueChange != null) sb.append(" [input]")
        sb.append('\n')
        for (c in children) c.dump(sb, depth + 1)
    }
}

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** The composer: slots, composition locals and the node under construction. */
open class Composer internal constructor(internal val composition: Composition) {
    companion object {
        @JvmField
        val Empty: Any = object : Any() {
            override fun toString() = "Empty"
        }
    }

    internal val slots = HashMap<String, Any?>()
    private val savedValues = HashMap<String, Any?>()

    internal fun lastSlot() = lastKey
    internal fun saved(key: String) = savedValues[key]
    internal fun save(key: String, value: Any?) {
        savedValues[key] = value
    }
    internal var visited = HashSet<String>()
    internal var counts = HashMap<String, Int>()
    internal var prefix = ""
    internal var lastKey = ""
    internal var locals: Map<CompositionLocal<*>, Any?> = emptyMap()
    internal var node: UiNode = UiNode("Root", null)
    internal val remembered = ArrayList<RememberObserver>()
    internal val afterPass = ArrayList<() -> Unit>()

    /** Back handlers registered in this pass; the last one is the innermost. */
    val backHandlers = ArrayList<() -> Unit>()

    /** The key of the calling slot: explicit key groups, the stack frames up to the pass, the order. */
    internal fun slotKey(): String {
        val sb = StringBuilder(prefix)
        for (f in Throwable().stackTrace) {
            if (f.methodName.startsWith("runPass") && f.className == Composition::class.java.name) break
            sb.append(f.className).append('.').append(f.methodName).append(':').append(f.lineNumber).append('|')
        }
        val base = sb.toString()
        val n = (counts[base] ?: 0) + 1
        counts[base] = n
        return "$base#$n"
    }

    fun rememberedValue(): Any? {
        val key = slotKey()
        lastKey = key
        visited.add(key)
        return if (slots.containsKey(key)) slots[key] else Empty
    }

    fun updateRememberedValue(value: Any?) {
        val old = slots.put(lastKey, value)
        visited.add(lastKey)
        if (old !== value && old is RememberObserver) old.onForgotten()
        if (old !== value && value is RememberObserver) remembered.add(value)
    }

    private fun changedAt(value: Any?, same: (Any?) -> Boolean): Boolean {
        val key = slotKey()
        visited.add(key)
        val had = slots.containsKey(key)
        val old = slots.put(key, Box(value))
        return !had || !same((old as Box).value)
    }

    private class Box(val value: Any?)

    fun changed(value: Any?): Boolean = changedAt(value) { it == value }
    fun changed(value: Int): Boolean = changedAt(value) { it == value }
    fun changed(value: Long): Boolean = changedAt(value) { it == value }
    fun changed(value: Float): Boolean = changedAt(value) { it == value }
    fun changed(value: Double): Boolean = changedAt(value) { it == value }
    fun changed(value: Boolean): Boolean = changedAt(value) { it == value }
    fun changedInstance(value: Any?): Boolean = changedAt(value) { it === value }

    /** Every body runs on every pass: the tree is rebuilt each time. */
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean = true
    fun shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = true
    fun skipToGroupEnd() {}
    /**
     * Always false, and inserting always true, unlike Compose, where a recomposition whose inputs
     * did not change reports skipping; compiled bodies that test these flags take the
     * first-composition path on every pass.
     */
    val skipping: Boolean get() = false
    val inserting: Boolean get() = true
    val compositeKeyHashCode: Long get() = prefix.hashCode().toLong()

    /**
     * Group markers are ignored here, unlike Compose, which records each group in its slot table;
     * slot identity comes from slotKey instead, and only movable groups and key() add to the path.
     */
    fun startReplaceGroup(key: Int) {}
    fun endReplaceGroup() {}
    fun startReplaceableGroup(key: Int) {}
    fun endReplaceableGroup() {}
    fun startRestartGroup(key: Int): Composer = this
    /**
     * Always null, so compiled bodies register no restart lambda; Compose returns a scope when the
     * body read state, while here a state write re-runs the whole root through
     * Composition.invalidate rather than that one body.
     */
    fun endRestartGroup(): ScopeUpdateScope? = null
    fun startMovableGroup(key: Int, dataKey: Any?) = startKey(dataKey)
    fun endMovableGroup() = endKey()

    internal var keyStack = ArrayList<String>()
    internal fun startKey(key: Any?) {
        keyStack.add(prefix)
        prefix = "$prefix<$key>"
    }
    internal fun endKey() {
        prefix = keyStack.removeAt(keyStack.size - 1)
    }

    /** Compiled-form layout nodes: createNode/useNode open a node, end(true)/endNode close it. */
    fun startReusableNode() {}
    fun startNode() {}
    /**
     * The factory is never called, unlike Compose, which invokes it to create the layout node; a
     * UiNode of type Layout is recorded in its place.
     */
    fun <T> createNode(factory: () -> T) = openNode("Layout")
    fun useNode() = openNode("Layout")
    fun endNode() = closeNode()
    fun end(isNode: Boolean) {
        if (isNode) closeNode()
    }

    internal fun openNode(type: String): UiNode {
        val n = UiNode(type, node)
        node.children.add(n)
        node = n
        return n
    }

    internal fun closeNode() {
        node = node.parent ?: node
    }

    fun <T> consume(key: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        return if (locals.containsKey(key)) locals[key] as T else key.defaultValue
    }

    fun currentCompositionLocalScope(): Map<CompositionLocal<*>, Any?> = locals
    val currentCompositionLocalMap: Map<CompositionLocal<*>, Any?> get() = locals

    internal fun <T> cache(invalid: Boolean, calculation: () -> T): T {
        val remembered = rememberedValue()
        if (invalid || remembered === Empty) {
            val value = calculation()
            updateRememberedValue(value)
            return value
        }
        @Suppress("UNCHECKED_CAST")
        return remembered as T
    }
}

/** The composer class of the compiled form. */
class GapComposer internal constructor(composition: Composition) : Composer(composition)

fun interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

private var activeComposer: Composer? = null

/** The composer of the pass running now. */
val currentComposer: Composer
    get() = activeComposer ?: error("Not in a composition")

/** Runs [content] as a root; runs it again after any state write until disposed. */
class Composition(private val content: () -> Unit) {
    val composer: GapComposer = GapComposer(this)
    var root: UiNode = UiNode("Root", null)
        private set
    internal var dirty = false
    private var disposed = false
    private var passes = 0
    internal val effectScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        Recomposer.compositions.add(this)
        runPass()
    }

    // Marks the entire composition for a new pass, where Compose invalidates only the restart
    // scopes that read the state; a second call before the pass runs posts nothing more.
    fun invalidate() {
        if (!dirty && !disposed) {
            dirty = true
            Recomposer.post()
        }
    }

    internal fun runPass() {
        if (disposed) return
        dirty = false
        passes++
        val c = composer
        c.visited = HashSet()
        c.counts = HashMap()
        c.prefix = ""
        c.locals = emptyMap()
        c.backHandlers.clear()
        val newRoot = UiNode("Root", null)
        c.node = newRoot
        val outer = activeComposer
        activeComposer = c
        try {
            content()
        } finally {
            activeComposer = outer
        }
        root = newRoot
        val gone = c.slots.keys.filter { it !in c.visited }
        for (k in gone) (c.slots.remove(k) as? RememberObserver)?.onForgotten()
        val rem = c.remembered.toList()
        c.remembered.clear()
        rem.forEach { it.onRemembered() }
        val after = c.afterPass.toList()
        c.afterPass.clear()
        after.forEach { it() }
    }

    fun dispose() {
        disposed = true
        Recomposer.compositions.remove(this)
        composer.slots.values.forEach { (it as? RememberObserver)?.onForgotten() }
        composer.slots.clear()
        effectScope.cancel()
    }
}

/** The compositions that read a state; a write schedules a pass of each. */
internal class Readers {
    private val set = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Composition, Boolean>())

    fun read() {
        val c = activeComposer?.composition ?: return
        // Reads are tracked per composition and only while a pass runs, unlike Compose, which
        // tracks the reading scope; a read outside a pass registers nothing, and the set holds
        // compositions weakly.
        synchronized(set) { set.add(c) }
    }

    fun changed() {
        synchronized(set) { set.toList() }.forEach { it.invalidate() }
    }
}

/** Schedules passes on the main looper after state writes. */
object Recomposer {
    internal val compositions = java.util.concurrent.CopyOnWriteArrayList<Composition>()
    private var posted = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Synchronized
    internal fun post() {
        if (posted) return
        posted = true
        // Passes run on the next main-looper message, not on the next frame as with Compose's
        // Recomposer and its frame clock; the posted flag folds several writes before that message
        // into one post.
        handler.post {
            synchronized(this) { posted = false }
            runPending()
        }
    }

    /** Runs the passes that are due; true if any ran. */
    fun runPending(): Boolean {
        var any = false
        for (c in compositions) {
            if (c.dirty) {
                c.runPass()
                any = true
            }
        }
        return any
    }

    val hasPending: Boolean get() = compositions.any { it.dirty }
}

// ---- remember -------------------------------------------------------------------------------

fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1), calculation) }

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2), calculation) }

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    currentComposer.let { it.cache(it.changed(key1) or it.changed(key2) or it.changed(key3), calculation) }

fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    currentComposer.let { c -> c.cache(keys.map { c.changed(it) }.any { it }, calculation) }

/** Runs [block] with [keys] added to the slot path, so its slots follow the key, not the position. */
fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startKey(keys.toList())
    try {
        return block()
    } finally {
        c.endKey()
    }
}

// ---- state ----------------------------------------------------------------------------------

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = a == b
}

fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = a === b
}

fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = object : SnapshotMutationPolicy<T> {
    override fun equivalent(a: T, b: T) = false
}

internal open class StateImpl<T>(
    private var v: T,
    private val policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
) : MutableState<T> {
    private val readers = Readers()

    override var value: T
        get() {
            readers.read()
            return v
        }
        set(n) {
            if (!policy.equivalent(v, n)) {
                v = n
                readers.changed()
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$v)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    StateImpl(value, policy)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(v) {
            floatValue = v
        }
}

private class IntStateImpl(v: Int) : StateImpl<Int>(v), MutableIntState {
    override var intValue: Int
        get() = super<StateImpl>.value
        set(n) {
            super<StateImpl>.value = n
        }
    override var value: Int
        get() = intValue
        set(n) {
            intValue = n
        }
}

private class LongStateImpl(v: Long) : StateImpl<Long>(v), MutableLongState {
    override var longValue: Long
        get() = super<StateImpl>.value
        set(n) {
            super<StateImpl>.value = n
        }
    override var value: Long
        get() = longValue
        set(n) {
            longValue = n
        }
}

private class FloatStateImpl(v: Float) : StateImpl<Float>(v), MutableFloatState {
    override var floatValue: Float
        get() = super<StateImpl>.value
        set(n) {
            super<StateImpl>.value = n
        }
    override var value: Float
        get() = floatValue
        set(n) {
            floatValue = n
        }
}

fun mutableIntStateOf(value: Int): MutableIntState = IntStateImpl(value)
fun mutableLongStateOf(value: Long): MutableLongState = LongStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = FloatStateImpl(value)

operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) {
    longValue = value
}
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) {
    floatValue = value
}

/** Computed again on every read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    override val value: T get() = calculation()
}

/**
 * The policy is ignored, unlike Compose, which uses it to decide whether a new result counts as a
 * change for readers.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(calculation)

fun <T> mutableStateListOf(vararg elements: T): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(elements) }

fun <T> List<T>.toMutableStateList(): androidx.compose.runtime.snapshots.SnapshotStateList<T> =
    androidx.compose.runtime.snapshots.SnapshotStateList<T>().also { it.addAll(this) }

fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): androidx.compose.runtime.snapshots.SnapshotStateMap<K, V> =
    androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>().also { it.putAll(pairs) }

fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { mutableStateOf(newValue) }.apply { value = newValue }

// ---- effects --------------------------------------------------------------------------------

private class LaunchedEffectImpl(
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job = scope.launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
    }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    remember(*keys) { LaunchedEffectImpl(c.composition.effectScope, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    remember(key1) { LaunchedEffectImpl(c.composition.effectScope, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val c = currentComposer
    remember(key1, key2) { LaunchedEffectImpl(c.composition.effectScope, block) }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

@Composable
fun SideEffect(effect: () -> Unit) {
    currentComposer.afterPass.add(effect)
}

private class ScopeHolder(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() {
        scope.cancel()
    }
}

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    val c = currentComposer
    return remember {
        ScopeHolder(CoroutineScope(c.composition.effectScope.coroutineContext + SupervisorJob() + getContext()))
    }.scope
}

interface ProduceStateScope<T> : MutableState<T>, CoroutineScope {
    suspend fun awaitDispose(onDispose: () -> Unit): Nothing
}

private class ProduceStateScopeImpl<T>(state: MutableState<T>, override val coroutineContext: CoroutineContext) :
    ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            onDispose()
        }
    }
}

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    return result
}

@Composable
fun <T> produceState(initialValue: T, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(Unit) { ProduceStateScopeImpl(result, coroutineContext).producer() }
    return result
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    produceState(initial, this, context) {
        if (context == EmptyCoroutineContext) {
            collect { value = it }
        } else {
            withContext(context) { collect { value = it } }
        }
    }

// ---- composition locals ---------------------------------------------------------------------

abstract class CompositionLocal<T> internal constructor(private val defaultFactory: () -> T) {
    /**
     * Calls the factory on every read that finds no provided value, while Compose computes a
     * default once and keeps it; a factory that builds fresh objects returns a different instance
     * each time here.
     */
    internal val defaultValue: T get() = defaultFactory()

    val current: T
        /**
         * A provided null falls through the elvis to the default, whereas Compose returns the null
         * that was provided.
         */
        @Composable get() = activeComposer?.consume(this) ?: defaultValue
}

open class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
    /**
     * Same as provides here: Compose's providesDefault only takes effect when no outer provider
     * set a value, but this one overrides any outer value.
     */
    infix fun providesDefault(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T> internal constructor(val compositionLocal: CompositionLocal<T>, val value: T)

/**
 * The policy is dropped, unlike Compose, which uses it to decide whether readers of a re-provided
 * value must recompose.
 */
fun <T> compositionLocalOf(policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(), defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = ProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val c = currentComposer
    val outer = c.locals
    c.locals = outer + values.map { it.compositionLocal to it.value }
    try {
        content()
    } finally {
        c.locals = outer
    }
}

@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    CompositionLocalProvider(*arrayOf(value), content = content)
}

/** Opens a node of the screen tree, runs [content] inside it and closes it. */
fun emitNode(
    type: String,
    modifier: androidx.compose.ui.Modifier? = null,
    onClick: (() -> Unit)? = null,
    onValueChange: ((Any?) -> Unit)? = null,
    props: Map<String, Any?> = emptyMap(),
    content: (() -> Unit)? = null,
): UiNode {
    val c = currentComposer
    val n = c.openNode(type)
    n.props.putAll(props)
    androidx.compose.ui.applyModifier(n, modifier)
    if (onClick != null) n.onClick = onClick
    n.onValueChange = onValueChange
    try {
        content?.invoke()
    } finally {
        c.node = n.parent ?: n
    }
    return n
}
