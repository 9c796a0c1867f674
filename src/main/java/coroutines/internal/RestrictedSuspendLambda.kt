/*
 * Adds an arity to a restricted continuation; toString renders it as a lambda while no completion
 * is bound, otherwise as the continuation itself.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    override val arity: Int = arity

    public override fun toString(): String =
        if (this.completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
