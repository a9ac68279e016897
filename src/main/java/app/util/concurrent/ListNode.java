/*
 * Doubly linked node whose prev and next links are read and written through atomic field updaters.
 * If the next link holds the REMOVED marker, getNext reports null. remove unlinks the node by
 * joining its nearest live neighbours with compare-and-set on prev and a plain set on next, and it
 * starts over whenever a neighbour is removed in the meantime.
 */
package app.util.concurrent;

import runtime.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode {
    private volatile Object _prev;

    public abstract boolean isRemoved();

    private volatile Object _next;


    public ListNode(ListNode prev){
        this._prev = prev;
    }

    public final void clearPrev() {
        // lazySet writes null without a full fence, so other threads may see the old prev for a
        // short time.
        PREV_UPDATER.lazySet(this, null);
    }

    public final ListNode getNext() {
        var obj = NEXT_UPDATER.get(this);
        if (obj == LockFreeSymbols.REMOVED) {
            return null;
        } else {
            return (ListNode) obj;
        }
    }

    public final void remove() {
        // A null or REMOVED next link ends the call at once; such a node has no right neighbour to
        // relink.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            // Closest node on the left that is not removed
            ListNode prev;
            // Walks left past every removed node and can end at null when all nodes to the left
            // are removed.
            for (prev = (ListNode) PREV_UPDATER.get(this); prev != null && prev.isRemoved();
                    prev = (ListNode) PREV_UPDATER.get(prev)) {
            }

            // Closest node on the right that is not removed, or the last one
            ListNode next = this.getNext();
            Intrinsics.checkNotNull(next);
            // Walks right past removed nodes but stops at the last one, even if that one is
            // removed, so next is never null.
            while (next.isRemoved()) {
                ListNode nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
                next = nextNext;
            }

            // Link the two nodes past the removed ones
            while (true) {
                Object nextPrev = PREV_UPDATER.get(next);
                // A null prev on next is kept null; otherwise it is pointed at the live left
                // neighbour found above.
                ListNode newPrev = (ListNode) nextPrev == null ? null : prev;
                do {
                    if (PREV_UPDATER.compareAndSet(next, nextPrev, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If a neighbour was removed while linking, the links may skip too little,
                        // so the whole search runs again; a removed last node does not force a
                        // retry.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (PREV_UPDATER.get(next) == nextPrev);
            }
        }
    }

    public static final AtomicReferenceFieldUpdater<ListNode, Object> PREV_UPDATER
            = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");

    public static final AtomicReferenceFieldUpdater<ListNode, Object> NEXT_UPDATER
            = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
}
