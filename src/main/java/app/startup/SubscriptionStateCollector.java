/*
 * Collects SubscriptionState values for MainActivity and logs each emission. Each state is reduced
 * to a subscribed flag, which is true only when the status is SubscriptionState.Status.Active. The
 * flag is handed to a new SubscriptionLogoUpdateCoroutine launched in the activity's lifecycle
 * scope on the main dispatcher, and emit returns once the launch is made, without waiting for the
 * update.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.activity.MainActivity;

import timber.log.Timber;

public final class SubscriptionStateCollector implements FlowCollector {
    public final MainActivity activity;

    public SubscriptionStateCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SubscriptionState subscriptionState = (SubscriptionState) obj;
        Timber.Forest.d("Subscription state update: " + subscriptionState);
        // Any status that is not Active, whatever its subtype, counts as not subscribed.
        boolean subscribed = subscriptionState.getStatus() instanceof SubscriptionState.Status.Active;
        MainActivity mainActivity = this.activity;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        // Update the logo on the main thread, without animation.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SubscriptionLogoUpdateCoroutine(subscribed, false, mainActivity, null));
        return Unit.INSTANCE;
    }
}
