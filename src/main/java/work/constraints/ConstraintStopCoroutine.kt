/*
 * Waits until awaitIsConstrained returns a code for the spec, stores that code in the shared
 * counter, then cancels the future with interruption allowed.
 */
package work.constraints

import futures.ListenableWorkFuture
import runners.WorkSpecRunner
import workmodel.WorkSpec
import java.util.concurrent.atomic.AtomicInteger

class ConstraintStopCoroutine(
    private val intervalMillis: WorkSpecRunner,
    private val constraintObserverJob: WorkSpec,
    private val elapsedTicks: AtomicInteger,
    private val workFuture: ListenableWorkFuture,
) {
    suspend operator fun invoke() {
        val stopReason = awaitIsConstrained(intervalMillis, constraintObserverJob)
        // Setting the code before cancel lets code reacting to the cancellation read it.
        elapsedTicks.set(stopReason)
        workFuture.cancel(true)
    }
}
