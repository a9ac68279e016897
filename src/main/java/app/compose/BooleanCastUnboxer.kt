/*
 * Function object that returns its Boolean argument unchanged.
 */
package app.compose

import kotlin.jvm.internal.Lambda

object BooleanCastUnboxer : Lambda<Boolean>(1), (Boolean) -> Boolean {
  override fun invoke(p1: Boolean): Boolean = p1
}
