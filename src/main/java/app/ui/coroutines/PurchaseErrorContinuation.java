/*
 * Error step for the purchase flow: it toasts a fixed failure message when the fragment has a
 * context and then closes the paywall either way. PurchaseBenefitsContinuation runs it when
 * applying a purchase fails.
 */
package app.ui.coroutines;

import android.content.Context;

import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PurchaseErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallDialogFragment this$0;

    public PurchaseErrorContinuation(PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseErrorContinuation(this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call runs on a fresh instance built by create, and the result is always Unit.
        PurchaseErrorContinuation purchaseError = (PurchaseErrorContinuation) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        purchaseError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PaywallDialogFragment fragment = this$0;
        Context context = fragment.getContext();
        if (context != null) {
            ApiHelper.showToast(context, "Error applying purchase benefits");
        }
        // Closing does not depend on the context, so the paywall closes even when the toast is
        // skipped.
        fragment.closePaywall();
        return Unit.INSTANCE;
    }
}
