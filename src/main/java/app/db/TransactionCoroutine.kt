package app.db

import A5.q0

import H6.D_2

import O1.E1_2
import O1.F1_2
import O1.I1_2

import X1.r_2

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers the invalidation observer once, then loads a page.
 * A failure while loading is returned as an error result.
 */
class TransactionCoroutine(
    val store: PageStore,
    val request: E1_2,
) : suspend (D_2) -> I1_2<*> {
    override suspend fun invoke(scope: D_2): I1_2<*> {
        val db = store.db
        
        // compareAndSet lets only the first caller register the observer, even when calls overlap.
        if ((store.observer.d as AtomicBoolean).compareAndSet(false, true)) db.e.a(r_2(db.e, store.observer))
        val get = store.itemCount.get()
        return try {
            (if (get == -1) db.q0(StoreBlock(store, request)) else store.fetch(request, get)) as I1_2<*>
        } catch (e: Exception) {
            // Load failures come back as F1_2 instead of being thrown.
            F1_2(e)
        }
    }
}
