/*
 * Shows a given message as a toast from the paywall fragment when run as a coroutine body. It
 * returns Unit after showing the toast, or null when the fragment has no context and nothing is
 * shown. create copies the fragment and message into a fresh instance for each run.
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

public final class PaywallToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((PaywallToastEffect) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = fragment.getContext();
        Unit result;
        if (context != null) {
            ApiHelper.showToast(context, $message);
            result = Unit.INSTANCE;
        } else {
            // A detached fragment yields null instead of Unit, and no toast is shown.
            result = null;
        }
        return result;
    }
}
