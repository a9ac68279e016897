/*
 * Holds a ConstraintTrackingWorker and three arguments so that a suspend invoke can pass them to
 * the worker's b and return its result.
 */
package work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker
import app.work.WorkerParams
import runners.WorkSpecRunner
import workmodel.WorkSpec

class ConstraintRetryCoroutine(
    private val scheduleManager: ConstraintTrackingWorker,
    private val isAppInForeground: WorkerParams,
    private val intervalMillis: WorkSpecRunner,
    private val constraintObserverJob: WorkSpec,
) {
    suspend operator fun invoke() =
        scheduleManager.b(isAppInForeground, intervalMillis, constraintObserverJob)
}
