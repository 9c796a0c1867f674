/*
 * Adds an arity to a continuation that keeps a real context; the one-argument constructor builds
 * an instance with no completion, which toString then renders as a lambda.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    ContinuationImpl(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    public override val arity: Int = arity

    public override fun toString(): String =
        if (this.completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
