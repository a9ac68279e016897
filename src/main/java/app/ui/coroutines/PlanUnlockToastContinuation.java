/*
 * Third step after a purchase: it toasts which plan's features were unlocked, using the fragment's
 * context. Hobby and Pro plans each have their own text. Any other plan type throws
 * NoWhenBranchMatchedException, which in PurchaseBenefitsContinuation lands in its error path.
 * With no context it shows nothing and returns null instead of Unit.
 */
package app.ui.coroutines;

import android.content.Context;

import app.state.MonthlyPeriod;
import app.state.PlanType;
import app.subscription.ApiHelper;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PlanUnlockToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallDialogFragment this$0;
    public final SelectedPlan $plan;

    public PlanUnlockToastContinuation(SelectedPlan selectedPlan, PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
        this.$plan = selectedPlan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same plan and fragment; only the continuation changes.
        PaywallDialogFragment fragment = this$0;
        return new PlanUnlockToastContinuation($plan, fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlanUnlockToastContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this$0.getContext();
        Unit result;
        // The plan is checked only when a context exists, so a missing context returns null even
        // for an unknown plan type.
        if (context != null) {
            PlanType planType = $plan.getPlanType();
            String text;
            if (Intrinsics.areEqual(planType, MonthlyPeriod.HOBBY_PLAN)) {
                text = "Hobby features unlocked!";
            } else {
                if (!Intrinsics.areEqual(planType, MonthlyPeriod.PRO_PLAN)) {
                    // An unknown plan type throws here instead of falling back to a generic
                    // message.
                    throw new NoWhenBranchMatchedException();
                }
                text = "Pro features unlocked!";
            }
            ApiHelper.showToast(context, text);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
