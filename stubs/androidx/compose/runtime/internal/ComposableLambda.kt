// Stand-in for Compose runtime's composable lambdas (androidx.compose.runtime.internal): the holder the
// compiled form wraps its bodies in. It can be called in both forms: with (args..., composer, changed)
// as compiled code does, or with only the args as source-form code does (the current composer is added).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(val block: Any?, val tracked: Boolean, val key: Int) :
    Function0<Unit>,
    Function1<Any?, Unit>,
    Function2<Any?, Any?, Unit>,
    Function3<Any?, Any?, Any?, Unit>,
    Function4<Any?, Any?, Any?, Any?, Unit>,
    Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit> {

    /** The other argument orders the compiled form uses: (tracked, key, block) and (key, tracked, block). */
    constructor(isTracked: Boolean, lambdaKey: Int, body: Any?) : this(body, isTracked, lambdaKey)
    constructor(lambdaKey: Int, isTracked: Boolean, body: Any?) : this(body, isTracked, lambdaKey)

    fun call(args: List<Any?>) {
        val compiledArgs = if (args.size >= 2 && args[args.size - 2] is Composer && args.last() is Int) args else args + listOf(currentComposer, 0)
        invokeBlock(block, compiledArgs)
    }

    override fun invoke() = call(emptyList())
    override fun invoke(p1: Any?) = call(listOf(p1))
    override fun invoke(p1: Any?, p2: Any?) = call(listOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(listOf(p1, p2, p3))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(listOf(p1, p2, p3, p4))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = call(listOf(p1, p2, p3, p4, p5))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) = call(listOf(p1, p2, p3, p4, p5, p6))
}

/** Calls a function object of the arity of [args]. */
@Suppress("UNCHECKED_CAST")
internal fun invokeBlock(block: Any?, args: List<Any?>) {
    when (args.size) {
        0 -> (block as Function0<Any?>)()
        1 -> (block as Function1<Any?, Any?>)(args[0])
        2 -> (block as Function2<Any?, Any?, Any?>)(args[0], args[1])
        3 -> (block as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], args[2])
        4 -> (block as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3])
        5 -> (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4])
        6 -> (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5])
        else -> error("arity ${args.size}")
    }
}

/**
 * Runs composable content given in either form: a ComposableLambdaImpl, a compiled body taking
 * (receivers..., composer, changed), or a source lambda taking only the receivers.
 */
fun callContent(content: Any?, vararg receivers: Any?) {
    if (content == null) return
    val args = receivers.toList()
    when {
        content is ComposableLambdaImpl -> content.call(args)
        arityOf(content) == args.size + 2 -> invokeBlock(content, args + listOf(currentComposer, 0))
        else -> invokeBlock(content, args)
    }
}

private fun arityOf(f: Any): Int = when (f) {
    is kotlin.jvm.internal.FunctionBase<*> -> f.arity
    is Function6<*, *, *, *, *, *, *> -> 6
    is Function5<*, *, *, *, *, *> -> 5
    is Function4<*, *, *, *, *> -> 4
    is Function3<*, *, *, *> -> 3
    is Function2<*, *, *> -> 2
    is Function1<*, *> -> 1
    else -> 0
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl =
    ComposableLambdaImpl(block, tracked, key)

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl =
    ComposableLambdaImpl(block, tracked, key)

/** Compiled form: (key, block, composer). */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaImpl =
    ComposableLambdaImpl(block, true, key)

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl =
    ComposableLambdaImpl(block, tracked, key)

/** R8 host of rememberComposableLambda in the compiled form. */
object Expect_jvmKt {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaImpl =
        ComposableLambdaImpl(block, true, key)
}
