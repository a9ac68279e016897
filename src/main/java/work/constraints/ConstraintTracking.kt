/*
 * Waits for the first result of tracking a work spec's constraints and returns that result's code.
 */
package work.constraints

import app.flow2.SwitchFlow
import app.work.WorkLog
import flowhelpers.FlowCollectHelper
import flowproducers.ProducerFlow
import runners.WorkSpecRunner
import workmodel.WorkSpec
import workresults.WorkResult

val TAG: String = WorkLog.tagWithPrefix("ConstraintTrkngWrkr")

suspend fun awaitIsConstrained(workManager: WorkSpecRunner, workSpec: WorkSpec): Int {
    // Observes the spec, switches each update through ConstraintTrackingTransform, and suspends
    // until the first item arrives; that item must be a WorkResult or the cast throws.
    val producerFlow = ProducerFlow(
        SwitchFlow(
            workManager.observe(workSpec),
            ConstraintTrackingTransform(workSpec, null),
            3
        ),
        3
    )
    return (FlowCollectHelper.awaitFirst(producerFlow) as WorkResult).code
}
