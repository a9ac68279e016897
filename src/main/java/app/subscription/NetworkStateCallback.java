/*
 * ConnectivityManager callback that keeps NetworkMonitor in step with the system. Networks with
 * internet capability start NetworkAvailableCoroutine on the IO dispatcher; lost networks are
 * dropped from NetworkMonitor.networks before a refresh and a loss coroutine are launched.
 */
package app.subscription;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.Dispatchers;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = NetworkMonitor.connectivityManager;
        // With no ConnectivityManager the capabilities stay null and the network is ignored.
        if (connectivityManager != null) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        } else {
            networkCapabilities = null;
        }
        // 12 is NET_CAPABILITY_INTERNET
        if (Intrinsics.areEqual(networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasCapability(12)) : null, Boolean.TRUE)) {
            // Each launch builds a new scope with its own Job, so these coroutines are not tied to
            // any caller's lifetime.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkAvailableCoroutine(network, null));
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Removal happens synchronously on the callback thread, before either coroutine starts, so
        // both see the reduced collection.
        NetworkMonitor.networks.remove(network);
        Dispatchers defaultScheduler = Dispatchers.INSTANCE;
        // refresh runs on the main dispatcher while NetworkLostCoroutine runs separately on IO;
        // their relative order is not fixed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveNetworkCoroutine(2, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NetworkLostCoroutine(2, null));
    }
}
