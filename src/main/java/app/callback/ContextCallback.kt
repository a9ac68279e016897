/*
 * Shared function that ignores its Context and returns an empty list.
 */
package app.callback

import android.content.Context
import kotlin.jvm.internal.Lambda

object ContextCallback : Lambda<List<Nothing>>(1), (Context) -> List<Nothing> {
  override fun invoke(p1: Context): List<Nothing> {
    return emptyList()
  }
}
