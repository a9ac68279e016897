/*
 * Starts the paywall's two background jobs in a given coroutine scope, one for offerings and one
 * for subscription status, both bound to the same fragment. The scope arrives as the first
 * argument and create stores it in L$0, so create must run before invokeSuspend. Both launches
 * return at once, and this body finishes without waiting for either job.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PaywallScopeLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver coroutine scope, stored by create and read by invokeSuspend.
     */
    public Object L$0;
    public final PaywallDialogFragment this$0;

    public PaywallScopeLauncher(PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaywallScopeLauncher launcher = new PaywallScopeLauncher(this$0, continuation);
        launcher.L$0 = obj;
        return launcher;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PaywallScopeLauncher launcher = (PaywallScopeLauncher) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) L$0;
        PaywallDialogFragment fragment;
        // Both jobs use the scope's own context, start at once, and run side by side as children
        // of that scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallOfferingsJob(fragment = this$0, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallStatusJob(fragment, null));
        return Unit.INSTANCE;
    }
}
