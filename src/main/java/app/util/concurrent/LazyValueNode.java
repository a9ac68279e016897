/*
 * Resolves a value once and lets it stick across threads. The first value set by compare-and-set
 * on _consensus wins, and every caller of resolve gets that value and passes it to onResolved.
 */
package app.util.concurrent;

import symbols.Symbol;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LazyValueNode extends ApiCallBlock {
    private volatile Object _consensus;

    public abstract Symbol createConsensus(Object owner);

    public abstract void onResolved(Object owner, Object resolved);

    public LazyValueNode() {
        // UNDECIDED marks "not yet decided"; any other value is final.
        this._consensus = LockFreeSymbols.UNDECIDED;
    }

    @Override
    public final Object resolve(Object owner) {
        Object resolved;
        resolved = CONSENSUS_UPDATER.get(this);
        if (resolved == LockFreeSymbols.UNDECIDED) {
            // Runs before the compare-and-set, so several threads can each compute a candidate;
            // only one is kept.
            Symbol resolvedFinal = this.createConsensus(owner);
            resolved = CONSENSUS_UPDATER.get(this);
            if (resolved == LockFreeSymbols.UNDECIDED) {
                do {
                    // Winning here stores this thread's candidate; on a loss the loop only retries
                    // while the field still reads UNDECIDED.
                    if (CONSENSUS_UPDATER.compareAndSet(this, LockFreeSymbols.UNDECIDED, resolvedFinal)) {
                        resolved = resolvedFinal;
                        this.onResolved(owner, resolved);
                        return resolved;
                    }
                } while (CONSENSUS_UPDATER.get(this) == LockFreeSymbols.UNDECIDED);
                // Another thread decided first, so its value is used and this thread's candidate
                // is discarded.
                resolved = CONSENSUS_UPDATER.get(this);
                this.onResolved(owner, resolved);
                return resolved;
            }
        }
        // Also reached when the value was decided before this call, so onResolved runs for every
        // call to resolve.
        this.onResolved(owner, resolved);
        return resolved;
    }

    public static final AtomicReferenceFieldUpdater<LazyValueNode, Object> CONSENSUS_UPDATER
            = AtomicReferenceFieldUpdater.newUpdater(LazyValueNode.class, Object.class, "_consensus");

}
