package app.viewmodels.coroutines;

import com.evmerix.app.model.SubscriptionState;

import continuations.Continuation;
import flow.FlowCollector;
import runtime.KotlinUnit;

import timber.log.Timber;

/**
 * Stateless collector shared as one instance. It only logs each SubscriptionState and never
 * changes any view model.
 */
public final class SubscriptionStateLogger implements FlowCollector {

    public static final SubscriptionStateLogger instance = new SubscriptionStateLogger();

    @Override
    public final Object emit(Object o, Continuation continuation) {
        SubscriptionState update = (SubscriptionState) o;
        Timber.Forest.d("ViewModel received state update: " + update);
        return KotlinUnit.INSTANCE;
    }
}
