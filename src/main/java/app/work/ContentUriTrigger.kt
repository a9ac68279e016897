/*
 * Holds a content URI and a descendants flag. Two triggers are equal only when their classes, URIs
 * and flags all match.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(@JvmField val uri: Uri, @JvmField val triggerForDescendants: Boolean) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }
    other as ContentUriTrigger
    if (uri != other.uri) {
      return false
    }
    return triggerForDescendants == other.triggerForDescendants
  }

  override fun hashCode(): Int {
    val result = uri.hashCode() * 31
    // Example: the hash is uri.hashCode() * 31, plus 1231 for true or 1237 for false.
    return triggerForDescendants.hashCode() + result
  }
}
