/*
 * A function object usable as a predicate that returns true only for null.
 */
package app.util.nullcheck

object IsNullFunction : (Any?) -> Boolean {
    override fun invoke(image: Any?): Boolean {
        return (image == null)
    }
}
