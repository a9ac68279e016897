/*
 * Suspend lambda that records a newly seen network in NetworkMonitor's shared networks collection
 * and then asks NetworkMonitor to refresh its state.
 */
package app.subscription;

import android.net.Network;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AddNetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Network network;

    public AddNetworkCoroutine(Network network, Continuation continuation) {
        super(2, continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The add must precede refresh so the recomputed state includes this network.
        NetworkMonitor.networks.add(this.network);
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        NetworkMonitor.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each started coroutine gets its own instance carrying the same network.
        return new AddNetworkCoroutine(this.network, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as a success result; the scope argument is only cast,
        // not used.
        return ((AddNetworkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
