package app.ui.coroutines;

import android.content.Context;

import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import continuations.ContinuationImpl2;
import coroutine.Continuation;
import functions.SuspendFunction2;
import lang.KotlinIntrinsics;
import lang.KotlinUnit;

public final class PaywallToastEffect extends ContinuationImpl2 implements SuspendFunction2 {
    public final PaywallDialogFragment fragment;
    public final String $message;

    public PaywallToastEffect(PaywallDialogFragment paywallDialogFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = paywallDialogFragment;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallToastEffect(fragment, $message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaywallToastEffect) create(obj, (Continuation) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        KotlinIntrinsics.throwOnFailure(obj);
        Context context = fragment.getContext();
        KotlinUnit result;
        if (context != null) {
            ApiHelper.showToast(context, $message);
            result = KotlinUnit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
