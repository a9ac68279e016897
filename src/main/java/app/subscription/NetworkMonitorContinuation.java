/*
 * Continuation for NetworkMonitor.checkConnection: on resume it keeps the incoming value in result
 * and re-enters checkConnection with itself.
 */
package app.subscription;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetworkMonitorContinuation extends ContinuationImpl {
    public final NetworkMonitor owner;
    public Object result;
    public int label;
    public int resultFlags;
    public int savedIndex;

    public NetworkMonitorContinuation(NetworkMonitor networkMonitor, Continuation continuation) {
        super(continuation);
        this.owner = networkMonitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags before re-entry, leaving label and savedIndex as they
        // were.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.checkConnection(0, this);
    }
}
