@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Runs [block] against [deferred], then closes [deferred], passing the failure if one was thrown. */
class CompletingSuspendLambda(
    val deferred: J6.k_2,
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<H6.D_2, Continuation<Any?>, Any?> {
    /**
     * 0 means not yet started; 1 means resuming after the inner call suspended.
     */
    var resumeLabel: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CompletingSuspendLambda(deferred, block, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Each call runs on a fresh copy, so the label of one run never leaks into another.
     */
    override fun invoke(p1: H6.D_2, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CompletingSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val completable = deferred
        val failure: Throwable? = run {
            when (resumeLabel) {
                0 -> {
                    // A failure passed in before the first step propagates to the caller instead
                    // of closing the deferred.
                    result.getOrThrow()
                    try {
                        val inner = O1.d2_2(completable, block, null)
                        resumeLabel = 1
                        // On suspension this returns at once; the inner call's outcome later
                        // arrives as result with the label at 1.
                        if (r6.f_2.j(inner, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (throwable: Throwable) {
                        return@run throwable
                    }
                }
                1 -> {
                    try {
                        result.getOrThrow()
                    } catch (throwable: Throwable) {
                        return@run throwable
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                // Success closes the deferred with null; if that close throws, the deferred is
                // closed again with the error.
                completable.c(null)
                null
            } catch (throwable: Throwable) {
                throwable
            }
        }
        if (failure != null) {
            completable.c(failure)
        }
        // Failures are reported through the deferred, not to the caller.
        return Unit
    }
}
