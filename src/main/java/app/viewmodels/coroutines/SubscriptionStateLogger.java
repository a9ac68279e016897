/*
 * Collector that only logs each SubscriptionState it receives, at debug level. It has no fields,
 * so the single shared instance can serve any number of collections.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.model.SubscriptionState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import timber.log.Timber;

public final class SubscriptionStateLogger implements FlowCollector {

    public static final SubscriptionStateLogger instance = new SubscriptionStateLogger();

    @Override
    public final Object emit(Object o, Continuation continuation) {
        SubscriptionState update = (SubscriptionState) o;
        Timber.Forest.d("ViewModel received state update: " + update);
        return Unit.INSTANCE;
    }
}
