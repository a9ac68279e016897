package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.SubscriptionViewModel;

import continuations.Continuation;
import coroutinebase.ContinuationImpl2;
import coroutinebase.CoroutineLauncher;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;
import scopes.CoroutineScope;

/**
 * Suspend lambda that starts the subscription-state and user-state collectors in the scope it is
 * invoked with.
 */
public final class SubscriptionStartCoroutine extends ContinuationImpl2 implements SuspendFunction2 {

    public Object receiver;
    public final SubscriptionViewModel viewModel;

    public SubscriptionStartCoroutine(SubscriptionViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SubscriptionStartCoroutine subscriptionStartCoroutine = new SubscriptionStartCoroutine(this.viewModel, completion);
        // receiver holds the scope passed to create. invokeSuspend reads it back, so it must be
        // built through create.
        subscriptionStartCoroutine.receiver = value;
        return subscriptionStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionStartCoroutine coroutine = (SubscriptionStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        // Both collectors are launched side by side. Neither waits for the other, and this returns
        // right after launching them.
        CoroutineLauncher.launch(scope, null, null, new CollectSubscriptionState(this.viewModel, null), 3);
        CoroutineLauncher.launch(scope, null, null, new CollectUserState(this.viewModel, null), 3);
        return KotlinUnit.INSTANCE;
    }
}
