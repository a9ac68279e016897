/*
 * A two-step suspend state machine: label 0 starts checkConnection at attempt 0, and label 1
 * resumes with its result. Each launch gets a fresh instance from create, which copies the
 * network.
 */
package app.subscription;

import android.net.Network;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * A network with internet capability appeared: it is tracked only once a DNS server answers
 * through it (NetworkMonitor.checkConnection); the add and refresh run on the main dispatcher.
 */
public final class NetworkAvailableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Network network;
    public int label;

    public NetworkAvailableCoroutine(Network network, Continuation continuation) {
        super(2, continuation);
        this.network = network;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Setting label to 1 before the call lets a resumed run skip straight to reading the
        // result.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = NetworkMonitor.INSTANCE.checkConnection(0, this);
            // On suspension the marker goes back to the caller, and invokeSuspend runs again later
            // with the result in obj.
            if (obj == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Only an exact Boolean true launches the add; false after the retries ends the coroutine
        // without tracking the network.
        if (Boolean.TRUE.equals(obj)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddNetworkCoroutine(this.network, null));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkAvailableCoroutine(this.network, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkAvailableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
