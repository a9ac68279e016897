package app.db

/** Adapter — invalidates the cache. */
class ClearCacheAdapter(private val receiver: PageStore) : () -> Unit {
    override fun invoke() {
        // Keeps no state; each call goes straight to the store.
        receiver.clearCache()
    }
}
