/*
 * A suspend lambda that never suspends: invokeSuspend rethrows any failure passed in, logs a debug
 * line through Timber and finishes with Unit. create builds a fresh instance with arity 2,
 * matching invoke's scope and continuation arguments.
 */
package app.subscription;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Runs after NetworkStateCallback.onLost has removed the network: records how many tracked
 * networks remain.
 */
public final class NetworkLostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public NetworkLostCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The count is read when this body runs, not when the loss was reported, so adds or
        // removes made in between show in it.
        Timber.Forest.d("Network lost; " + NetworkMonitor.networks.size() + " network(s) left", new Object[0]);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkLostCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkLostCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
