package app.viewmodels.coroutines;

import app.state.SubscriptionActivatedEvent;
import app.state.SubscriptionEvent;
import app.state.SubscriptionStatusEvent;

import com.evmerix.app.viewmodels.SubscriptionViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import timber.log.Timber;

/**
 * State-change events update feature availability and the view model's subscription state.
 * Activation events are only logged at error level and change nothing. Any other event type is ignored.
 */
public final class SubscriptionStatusCollector implements FlowCollector {
    public final SubscriptionViewModel viewModel;

    public SubscriptionStatusCollector(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        SubscriptionStatusEvent event = (SubscriptionStatusEvent) o;
        if (event instanceof SubscriptionEvent) {
            Timber.Forest forest = Timber.Forest;
            forest.d("Subscription status changed: " + ((SubscriptionEvent) event).state);
            SubscriptionViewModel.updateFeatureAvailability(this.viewModel, ((SubscriptionEvent) event).state);
            // A realtime change becomes the state the plan badge and Home's chips follow.
            this.viewModel.subscriptionState.setValue(((SubscriptionEvent) event).state);
        } else if (event instanceof SubscriptionActivatedEvent) {
            Timber.Forest forest2 = Timber.Forest;
            forest2.e("Subscription error: " + null);
        }
        return Unit.INSTANCE;
    }
}
