/*
 * Stores HeapNode entries in an array laid out as a binary heap ordered by compareTo, with the
 * smallest at index 0. Each node records its own index and owner, and add and removeAt keep those
 * in step with its slot. The size lives in _size and is read and written through SIZE_UPDATER. add
 * places a node at the end and sifts it up. removeAt moves the last node into the freed slot and
 * then sifts it down or up.
 */
package app.util.concurrent;

import core.HeapNode;
import core.HeapOwner;
import runtime.Intrinsics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * A binary min-heap of {@link HeapNode}s whose size is kept in an atomically updated field.
 */
public class ThreadSafeHeap {
    /**
     * Null until the first add; grows but never shrinks.
     */
    public HeapNode[] items;

    private volatile int _size = 0;

    public final void add(HeapNode node) {
        // The cast requires the runtime object to implement HeapOwner.
        node.setOwner((HeapOwner) this);
        Object objectItems = items;
        if (objectItems == null) {
            // First add allocates 4 slots.
            objectItems = new HeapNode[4];
            items = (HeapNode[]) objectItems;
        } else if (SIZE_UPDATER.get(this) >= ((Object[]) objectItems).length) {
            // When full, capacity doubles, so the fifth add grows the array from 4 to 8.
            var copy = java.util.Arrays.copyOf((Object[]) objectItems, SIZE_UPDATER.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            objectItems = (HeapNode[]) copy;
            items = (HeapNode[]) objectItems;
        }
        int i = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, i+1);
        ((HeapNode[]) objectItems)[i] = node;
        // The stored index lets a caller later pass it to removeAt.
        node.heapIndex = i;
        siftUp(i);
    }

    public final HeapNode removeAt(int index) {
        var objectItems = items;
        Intrinsics.checkNotNull(objectItems);
        // After this, size is also the index of the last live slot.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        if (index < SIZE_UPDATER.get(this)) {
            // The last node fills the gap, and the removed node now sits at the old last slot; for
            // size 5 and removeAt(1), the nodes at 1 and 4 trade places.
            swap(index, SIZE_UPDATER.get(this));
            int parent = (index - 1) / 2;
            // The filler goes down when it is at the root or not smaller than its parent;
            // otherwise it can only move up.
            if (index <= 0 || (objectItems[index].compareTo(objectItems[parent]) >= 0)) {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= SIZE_UPDATER.get(this)) {
                        break;
                    }
                    int right = left + 1;
                    // Picks the smaller child; on a tie the left one is kept.
                    if (right < SIZE_UPDATER.get(this) && (objectItems[right].compareTo(objectItems[left]) < 0)) {
                        left = right;
                    }
                    if (objectItems[index].compareTo(objectItems[left]) <= 0) {
                        break;
                    } else {
                        swap(index, left);
                        index = left;
                    }
                }
            } else {
                // The filler is smaller than its parent, so it trades places with the parent and
                // keeps rising from there.
                swap(index, parent);
                siftUp(parent);
            }
        }

        // Whether or not a swap happened, the node being removed is now at index size.
        HeapNode removed = objectItems[SIZE_UPDATER.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.setOwner(null);
        // -1 shows the node no longer belongs to any heap.
        removed.heapIndex = -1;
        objectItems[SIZE_UPDATER.get(this)] = null;
        return removed;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            var objectItems = items;
            Intrinsics.checkNotNull(objectItems);
            int parent = (index - 1) / 2;
            // Stops as soon as the parent is not larger; equal keys do not move.
            if (objectItems[parent].compareTo(objectItems[index]) <= 0) {
                break;
            } else {
                swap(index, parent);
                index = parent;
            }
        }
    }

    public final void swap(int index, int j) {
        var objectItems = items;
        Intrinsics.checkNotNull(objectItems);
        HeapNode newItemJ = objectItems[j];
        Intrinsics.checkNotNull(newItemJ);

        HeapNode newItemI = objectItems[index];
        Intrinsics.checkNotNull(newItemI);

        objectItems[index] = newItemJ;
        objectItems[j] = newItemI;
        // Both nodes' stored indexes follow their new slots, so removeAt given a node's heapIndex
        // still finds it.
        newItemJ.heapIndex = index;
        newItemI.heapIndex = j;
    }

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER
            = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size");
}
