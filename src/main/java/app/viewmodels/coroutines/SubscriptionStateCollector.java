/*
 * Flow collector for SubscriptionState values. Each emitted state is logged at debug level and
 * passed to SubscriptionViewModel.updateFeatureAvailability. emit returns Unit without suspending.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.viewmodels.SubscriptionViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import timber.log.Timber;

public final class SubscriptionStateCollector implements FlowCollector {
    public final SubscriptionViewModel viewModel;

    public SubscriptionStateCollector(SubscriptionViewModel subscriptionViewModel) {
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // The cast assumes the flow carries only SubscriptionState; any other value throws
        // ClassCastException.
        SubscriptionState state = (SubscriptionState) o;
        Timber.Forest.d("Subscription state updated: " + state);
        SubscriptionViewModel.updateFeatureAvailability(this.viewModel, state);
        return Unit.INSTANCE;
    }
}
