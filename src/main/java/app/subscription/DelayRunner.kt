package app.subscription

import kotlinx.coroutines.delay

/**
 * Runs a block after a delay; FlowCollectorContinuation is its suspend frame.
 */
class DelayRunner {
    suspend fun runAfterDelay(delayMs: Long, block: (suspend () -> Unit)?) {
        delay(delayMs)
        block?.invoke()
    }
}
