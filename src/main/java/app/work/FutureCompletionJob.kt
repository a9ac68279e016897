package app.work

import androidx.concurrent.futures.k_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FutureCompletionJob(
  @JvmField val block: suspend CoroutineScope.() -> Any?,
  @JvmField val values: k_2<Any?>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // CancellationException is caught before Throwable; otherwise a cancellation would be reported
    // as a failure.
    try {
      val result = p1.block()
      values.a(result)
    } catch (_: CancellationException) {
      // Marks the completer as cancelled and releases it once its future is cancelled.
      values.d = true
      val future = values.b
      if (future != null && future.H.cancel(true)) {
        values.a = null
        values.b = null
        values.c = null
      }
    } catch (e: Throwable) {
      // Any other error completes the completer with that exception.
      values.b(e)
    }
  }
}
