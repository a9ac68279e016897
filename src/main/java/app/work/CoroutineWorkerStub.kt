/*
 * Suspend function object for a CoroutineWorker; every call throws IllegalStateException.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class CoroutineWorkerStub(@JvmField val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {
  // The worker offers no foreground information.
  override suspend fun invoke(p1: CoroutineScope) {
    throw IllegalStateException("Not implemented")
  }
}
