/*
 * Suspend lambda that republishes connectivity into NetworkMonitor.connectedState, true when at
 * least one network is tracked, then starts ActivateCoroutine or DeactivateCoroutine in the main
 * activity's lifecycle scope to match. The activity comes from NetworkMonitor.activityHolder; with
 * no holder the flow still updates but no UI coroutine starts.
 */
package app.subscription;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;


import app.startup.ActivateCoroutine;
import app.startup.DeactivateCoroutine;
import app.startup.MainActivityHolder;


import androidx.lifecycle.LifecycleOwnerKt;
import com.evmerix.app.ui.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

public final class NetworkStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow connectedState = NetworkMonitor.connectedState;
        // The branch below reads back the value just set here, so it follows the networks
        // collection as seen at this moment.
        connectedState.setValue(!NetworkMonitor.networks.isEmpty());
        Dispatchers defaultScheduler = Dispatchers.INSTANCE;
        if ((Boolean) connectedState.getValue()) {
            MainActivityHolder mainActivityHolder = NetworkMonitor.activityHolder;
            if (mainActivityHolder != null) {
                final MainActivity mainActivity = mainActivityHolder.activity;
                final ActivateCoroutine activateCoroutine = new ActivateCoroutine(mainActivity, null);
                // The activity's lifecycle scope cancels activation if the activity is destroyed;
                // it runs on the main dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, activateCoroutine);
            }
        } else {
            MainActivityHolder mainActivityHolder2 = NetworkMonitor.activityHolder;
            if (mainActivityHolder2 != null) {
                final MainActivity mainActivity2 = mainActivityHolder2.activity;
                final DeactivateCoroutine deactivateCoroutine = new DeactivateCoroutine(mainActivity2, null);
                // Deactivation is bound to the same lifecycle and dispatcher as activation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity2), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, deactivateCoroutine);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkStatusCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public NetworkStatusCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
