package app.util.concurrent;

import core.BufferCallback;
import coroutines.CoroutineContext;

/**
 * values and callbacks both get length size, one slot each per position.
 */
public final class BufferState {
    public final Object[] values;
    public final BufferCallback[] callbacks;
    public int index;
    public final CoroutineContext owner;
    public  BufferState(CoroutineContext owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        this.callbacks = new BufferCallback[size];
    }

}
