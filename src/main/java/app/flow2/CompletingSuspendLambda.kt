/*
 * Runs a suspend block against a send channel and then closes that channel, whether the block
 * finishes at once or after it suspends. The class is its own continuation. invoke makes a fresh
 * copy through create and starts it, and resumeLabel records how far it got, so a later resume
 * goes to the right branch. The block's own failures, and failures from the normal close, end in
 * close(failure). Otherwise the channel ends with close(null).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Runs [block] against [deferred], then closes [deferred], passing the failure if one was thrown. */
class CompletingSuspendLambda(
    val deferred: SendChannel<Any?>,
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * State of the resume machine. 0 means not yet started and 1 means the block has been called.
     * Any other value makes invokeSuspend throw.
     */
    var resumeLabel: Int = 0

    /**
     * Makes a new instance that shares deferred and block but has its own resumeLabel starting at
     * 0, so each start runs independently.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CompletingSuspendLambda(deferred, block, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * p1 is given to create but not used; the block always receives deferred as its receiver.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as CompletingSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val completable = deferred
        val failure: Throwable? = run {
            when (resumeLabel) {
                0 -> {
                    // Rethrows a failure passed in at start-up before the block ever runs; this
                    // exception escapes and does not close the channel.
                    result.getOrThrow()
                    try {
                        // This must be set before the call. A suspending block resumes this
                        // object, which must then take the label-1 branch.
                        resumeLabel = 1
                        // The block is a suspend lambda (receiver, continuation). On suspension
                        // this returns at once; the outcome later arrives as result with the
                        // label at 1.
                        if (block.invoke(completable, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (throwable: Throwable) {
                        return@run throwable
                    }
                }
                // This is the resumption after the block suspended. A failed result is kept as the
                // failure for the close below.
                1 -> {
                    try {
                        result.getOrThrow()
                    } catch (throwable: Throwable) {
                        return@run throwable
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The normal finish is close(null). If that close throws, its exception becomes the
            // failure and is passed to a second close.
            try {
                completable.close(null)
                null
            } catch (throwable: Throwable) {
                throwable
            }
        }
        if (failure != null) {
            completable.close(failure)
        }
        return Unit
    }
}
