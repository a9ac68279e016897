/*
 * Registers a handler for the given job's completion before running block, so the handler is in
 * place for the whole time block uses the channel.
 */
package app.flow2

import app.ui.lambda.FragmentActionLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

class StartFlowContinuation(private val scope: Job, private val block: suspend (ProducerScope<Any?>) -> Unit) {
    suspend operator fun invoke(channel: ProducerScope<Any?>) {
        // The channel is closed when the job completes (kind 10).
        val onDone = FragmentActionLambda(10, channel)
        scope.invokeOnCompletion { onDone(it) }
        block(channel)
    }
}
