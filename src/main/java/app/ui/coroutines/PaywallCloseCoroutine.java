package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import continuation.Continuation;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import runtime.KotlinIntrinsics;
import runtime.KotlinUnit;
import scopes.CoroutineScope;
import tasks.ContinuationImpl2;

/**
 * Coroutine body that only resets the paywall purchase button and runs to completion without
 * suspending.
 */
public final class PaywallCloseCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    public final PaywallDialogFragment fragment;

    public PaywallCloseCoroutine(PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallCloseCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so every launch has its own continuation state.
        PaywallCloseCoroutine paywallCloseCoroutine = (PaywallCloseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        paywallCloseCoroutine.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the fragment is touched.
        KotlinIntrinsics.throwOnFailure(obj);
        int marker = PaywallDialogFragment.INIT_MARKER;
        this.fragment.resetPurchaseButton();
        return KotlinUnit.INSTANCE;
    }
}
