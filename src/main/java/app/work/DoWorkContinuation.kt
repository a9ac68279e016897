/*
 * Suspend function object that runs the held worker's doWork and returns its result.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class DoWorkContinuation(@JvmField val worker: CoroutineWorker) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(p1: CoroutineScope): Any? {
    return worker.doWork()
  }
}
