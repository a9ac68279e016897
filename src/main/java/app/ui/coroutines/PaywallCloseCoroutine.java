/*
 * Coroutine body that restores the paywall's purchase button. It never suspends. invoke builds a
 * fresh copy bound to the same fragment and runs its body at once, and the body calls
 * resetPurchaseButton and finishes with Unit.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaywallCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallDialogFragment fragment;

    public PaywallCloseCoroutine(PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope-plus-continuation coroutine block.
        super(2, continuation);
        this.fragment = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance that shares only the fragment reference.
        return new PaywallCloseCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaywallCloseCoroutine paywallCloseCoroutine = (PaywallCloseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit kotlinUnit = Unit.INSTANCE;
        paywallCloseCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the button is reset only on a
        // normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        int marker = PaywallDialogFragment.INIT_MARKER;
        this.fragment.resetPurchaseButton();
        return Unit.INSTANCE;
    }
}
