/*
 * Formats an entry as the key, " : ", then the value. Arrays print through Arrays.toString, so
 * tags with a and b gives "tags : [a, b]".
 */
package app.work

import java.util.Arrays
import kotlin.jvm.internal.Lambda

object MapEntryFormatter : Lambda<CharSequence>(1), (Map.Entry<String, Any?>) -> CharSequence {
  override fun invoke(p1: Map.Entry<String, Any?>): CharSequence {
    val key = p1.key
    var value = p1.value
    return StringBuilder(key).append(" : ").append(if (value is Array<*>) Arrays.toString(value) else value).toString()
  }
}
