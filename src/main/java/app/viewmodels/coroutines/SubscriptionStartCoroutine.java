/*
 * Coroutine body started with a CoroutineScope as its receiver. It launches two collectors,
 * CollectSubscriptionState and CollectUserState, in that scope and returns without waiting. Both
 * run concurrently as children of the receiver scope's job, so cancelling that scope stops both.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.viewmodels.SubscriptionViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object receiver;
    public final SubscriptionViewModel viewModel;

    public SubscriptionStartCoroutine(SubscriptionViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SubscriptionStartCoroutine subscriptionStartCoroutine = new SubscriptionStartCoroutine(this.viewModel, completion);
        // The scope passed to create is kept as receiver. invokeSuspend casts it back, so it must
        // be a CoroutineScope.
        subscriptionStartCoroutine.receiver = value;
        return subscriptionStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionStartCoroutine coroutine = (SubscriptionStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so dropping the result of invokeSuspend and returning Unit
        // matches what it produces.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.receiver;
        // Launch order decides only which child is scheduled first; neither waits for the other.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSubscriptionState(this.viewModel, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectUserState(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
