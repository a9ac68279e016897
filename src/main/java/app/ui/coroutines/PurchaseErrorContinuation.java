package app.ui.coroutines;

import android.content.Context;

import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import continuations.ContinuationImpl2;
import coroutine.Continuation;
import functions.SuspendFunction2;
import lang.KotlinIntrinsics;
import lang.KotlinUnit;

public final class PurchaseErrorContinuation extends ContinuationImpl2 implements SuspendFunction2 {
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
        PurchaseErrorContinuation purchaseError = (PurchaseErrorContinuation) create(obj, (Continuation) continuation);
        KotlinUnit unit = KotlinUnit.INSTANCE;
        purchaseError.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwOnFailure(obj);
        PaywallDialogFragment fragment = this$0;
        Context context = fragment.getContext();
        if (context != null) {
            ApiHelper.showToast(context, "Error applying purchase benefits");
        }
        fragment.closePaywall();
        return KotlinUnit.INSTANCE;
    }
}
