/*
 * Collects subscription status events for the paywall. An activation event shows a toast while the
 * fragment has a context, and a general subscription event logs its new state at debug level.
 * Other events are ignored.
 */
package app.ui.coroutines;

import android.content.Context;

import app.state.SubscriptionActivatedEvent;
import app.state.SubscriptionEvent;
import app.state.SubscriptionStatusEvent;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import timber.log.Timber;

public final class PaywallStatusCollector implements FlowCollector {
    public final PaywallDialogFragment this$0;

    public PaywallStatusCollector(PaywallDialogFragment paywallDialogFragment) {
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SubscriptionStatusEvent subscriptionStatusEvent = (SubscriptionStatusEvent) obj;
        if (subscriptionStatusEvent instanceof SubscriptionActivatedEvent) {
            Context context = this.this$0.getContext();
            if (context != null) {
                ((SubscriptionActivatedEvent) subscriptionStatusEvent).getClass();
                ApiHelper.showToast(context, null);
            }
        } else if (subscriptionStatusEvent instanceof SubscriptionEvent) {
            // Only the event's state field goes into the log line.
            Timber.Forest.d("Subscription status changed: " + ((SubscriptionEvent) subscriptionStatusEvent).state, new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
