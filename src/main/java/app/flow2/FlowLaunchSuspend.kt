/*
 * Runs the combine of base and pending in its own channel flow and forwards every combined value,
 * in order, to the given producer scope.
 */
package app.flow2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FlowLaunchSuspend(private val base: Flow<Any>,
                        private val pending: Flow<Any>,
                        private val action: suspend (Any?, Any?) -> Any?) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        val merged = channelFlow { ConcurrentMergeSuspend(base, pending, action).invoke(this) }
        merged.collect { scope.send(it) }
    }
}
