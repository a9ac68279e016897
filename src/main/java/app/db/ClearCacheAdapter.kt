/*
 * Wraps a Room LimitOffsetPagingSource as a no-argument function that invalidates it when called.
 */
package app.db

import androidx.room.paging.LimitOffsetPagingSource

/** Adapter — invalidates the cache. */
class ClearCacheAdapter(private val receiver: LimitOffsetPagingSource<*>) : () -> Unit {
    override fun invoke() {
        receiver.invalidate()
    }
}
