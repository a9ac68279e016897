package app.startup;

import app.continuation.SuspendContinuation;
import app.flow.ValueCollector;
import app.lambda.CoroutineLauncher;
import app.mainthread.MainThreadDispatcher;
import app.runtime.KotlinUnit;

import com.google.android.gms.internal.play_billing.J_2;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.activity.MainActivity;

import timber.log.Timber;

/**
 * Collects subscription state updates and refreshes the logo once per update.
 */
public final class SubscriptionStateCollector implements ValueCollector {
    public final MainActivity activity;

    public SubscriptionStateCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        SubscriptionState subscriptionState = (SubscriptionState) obj;
        Timber.Forest.d("Subscription state update: " + subscriptionState);
        // Only an Active status counts as subscribed. Every other status hides the logo.
        boolean subscribed = subscriptionState.getStatus() instanceof SubscriptionState.Status.Active;
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.D_2 scope = J_2.f(mainActivity);
        // Update the logo on the main thread, without animation.
        CoroutineLauncher.launch(scope, MainThreadDispatcher.INSTANCE, null, new SubscriptionLogoUpdateCoroutine(subscribed, false, mainActivity, null), 2);
        // emit returns without waiting for the launched logo update, so the next state can arrive
        // while a previous update is still pending.
        return KotlinUnit.INSTANCE;
    }
}
