/*
 * Holds a coroutine context with two parallel arrays of the same length, one of values and one of
 * ThreadContextElement entries, plus an int cursor.
 */
package app.util.concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class BufferState {
    public final Object[] values;
    public final ThreadContextElement[] callbacks;
    /**
     * Starts at 0; no method here moves it.
     */
    public int index;
    public final CoroutineContext owner;
    public  BufferState(CoroutineContext owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        this.callbacks = new ThreadContextElement[size];
    }

}
