package app.work

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FutureCompletionJob(
  @JvmField val block: suspend CoroutineScope.() -> Any?,
  @JvmField val values: CallbackToFutureAdapter.Completer<Any?>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // CancellationException is caught before Throwable; otherwise a cancellation would be reported
    // as a failure.
    try {
      val result = p1.block()
      values.set(result)
    } catch (_: CancellationException) {
      // Marks the completer as cancelled and releases it once its future is cancelled.
      values.setCancelled()
    } catch (e: Throwable) {
      // Any other error completes the completer with that exception.
      values.setException(e)
    }
  }
}
