/*
 * Subclasses print and hash as their simple class name only.
 */
package app.util

abstract class NamedObject {
    final override fun hashCode(): Int {
        return toString().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName!!
    }
}
