/*
 * Shared function that returns its argument unchanged, null included.
 */
package app.compose

import kotlin.jvm.internal.Lambda

object IdentityFunction : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = p1
}
