/*
 * Stateless flow collector, shared through INSTANCE, that logs each subscription state it receives
 * at debug level and does nothing else.
 */
package app.ui.coroutines;

import com.evmerix.app.model.SubscriptionState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import timber.log.Timber;

public final class SubscriptionStateLogger implements FlowCollector {
    public static final SubscriptionStateLogger INSTANCE = new SubscriptionStateLogger();

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        SubscriptionState value = (SubscriptionState) obj;
        // The state's string form is used in the message.
        Timber.Forest.d("Subscription state updated: " + value, new Object[0]);
        return Unit.INSTANCE;
    }
}
