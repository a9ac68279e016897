package app.subscription;

import android.net.Network;

import coroutines.CoroutineScope;

import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;

import contexts.Continuation;

import suspension.CoroutineSingletons;

import coroutinebase.ContinuationImpl2;

import lambdas.SuspendFunction2;

/**
 * Coroutine that adds one network to NetworkMonitor and then refreshes.
 */
public final class AddNetworkCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    public final Network network;

    public AddNetworkCoroutine(Network network, Continuation continuation) {
        super(2, continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        // The network must be added before refresh(), or the refresh would not count it.
        NetworkMonitor.networks.add(this.network);
        NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
        NetworkMonitor.refresh();
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The network is carried into the new instance, so every run adds that same one.
        return new AddNetworkCoroutine(this.network, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddNetworkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }
}
