/*
 * Lets a suspend invoke call the worker's c and return its result.
 */
package work.constraints

import androidx.work.impl.workers.ConstraintTrackingWorker

class ConstraintWorkerFetch(
    private val runAttemptCount: ConstraintTrackingWorker,
) {
    suspend operator fun invoke() = runAttemptCount.c()
}
