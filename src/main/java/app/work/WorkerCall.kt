/*
 * No-argument call on a Worker. Type 0 returns getForegroundInfo; any other type runs doWork.
 */
package app.work

import androidx.work.Worker
import kotlin.jvm.internal.Lambda

class WorkerCall(@JvmField val worker: Worker, @JvmField val type: Int) :
  Lambda<Any>(0), () -> Any {
  override fun invoke(): Any = when (type) {
    0 -> worker.getForegroundInfo()
    else -> worker.doWork()
  }
}
