/*
 * Walks a 32-way trie of nested arrays in both directions, keeping in path the arrays from the
 * root (path[0]) down to the leaf that holds index (path[height - 1]). After each step, alignPath
 * refills only the levels below the deepest one that did not change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractListIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.indexSegment

internal class PersistentVectorIterator<out T>(root: Array<Any?>, index: Int, size: Int, height: Int)
    : AbstractListIterator<T>(index, size) {

    var height: Int = height
    var path: Array<Any?> = arrayOfNulls(height)
    var atRoot: Boolean = index == size

    init {
        path[0] = root
        // At the end position the path is built for index - 1, so previous can return the last
        // element without realigning.
        fillPath(index - if (atRoot) 1 else 0, 1)
    }

    fun currentElement(): T {
        val i = index and 0x1f
        return (path[height - 1] as Array<Any?>)[i] as T
    }

    fun fillPath(i: Int, startLevel: Int) {
        var shift = (height - startLevel) * 5
        for (k in startLevel until height) {
            path[k] = (path[k - 1] as Array<Any?>)[indexSegment(i, shift)]
            shift -= 5
        }
    }

    fun alignPath(i: Int) {
        // Count the trailing levels whose segment equals i, then refill the path below them
        var shift = 0
        // When next moves index from 31 to 32, the 5-bit segment at shift 0 is 0 and at shift 5 is
        // 1, so shift stops at 5 and only the leaf is refilled.
        while (indexSegment(index, shift) == i) {
            shift += 5
        }
        if (shift > 0) {
            val level = height - 1 - shift / 5
            fillPath(index, level + 1)
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val o = currentElement()
        index++
        if (index == size) {
            atRoot = true
            return o
        }
        alignPath(0)
        return o
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atRoot) {
            atRoot = false
        } else {
            alignPath(31)
        }
        return currentElement()
    }
}
