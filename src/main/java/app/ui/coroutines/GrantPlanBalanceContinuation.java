/*
 * Grants the credit balance that matches a purchased plan. The plan type and billing interval pick
 * an amount, and the fragment's user view model adds it for the fragment's user. Hobby plans give
 * 120 weekly or 360 monthly, and Pro plans give 240 weekly or 720 monthly. Any other plan type or
 * interval adds nothing. The body runs straight through without suspending, and invoke always
 * returns Unit.
 */
package app.ui.coroutines;

import app.state.MonthlyPeriod;
import app.state.PeriodVariant;
import app.state.PeriodType;
import app.state.PlanType;
import app.state.WeeklyPeriod;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.ui.fragments.PaywallDialogFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;

public final class GrantPlanBalanceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Plan whose type and interval choose the grant amount.
     */
    public final SelectedPlan $plan;
    public final PaywallDialogFragment this$0;

    public GrantPlanBalanceContinuation(SelectedPlan selectedPlan, PaywallDialogFragment paywallDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.$plan = selectedPlan;
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same plan and fragment.
        return new GrantPlanBalanceContinuation($plan, this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        GrantPlanBalanceContinuation grant = (GrantPlanBalanceContinuation) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        grant.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SelectedPlan plan = $plan;
        PlanType planType = plan.getPlanType();
        // Plan types are compared by equality with the HOBBY_PLAN and PRO_PLAN constants on
        // MonthlyPeriod.
        boolean isHobby = Intrinsics.areEqual(planType, MonthlyPeriod.HOBBY_PLAN);
        PeriodVariant monthly = MonthlyPeriod.INSTANCE;
        WeeklyPeriod weekly = WeeklyPeriod.INSTANCE;
        PaywallDialogFragment fragment = this$0;
        if (isHobby) {
            PeriodType interval = plan.getInterval();
            if (Intrinsics.areEqual(interval, weekly)) {
                Timber.Forest forest = Timber.Forest;
                forest.d("Attempting to add 120 balance for hobby weekly");
                // The view model comes from the fragment's lazy holder each time it is needed.
                UserViewModel viewModel = (UserViewModel) fragment.userViewModelLazy.getValue();
                String userId = fragment.userId;
                // userId must be set on the fragment before this runs; if it is not, an
                // uninitialized-property exception is thrown and no balance is added.
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                // The success log follows addBalance directly, so it records only that the call
                // returned.
                viewModel.addBalance(120, userId);
                forest.d("Successfully added 120 balance for hobby weekly");
            } else if (Intrinsics.areEqual(interval, monthly)) {
                Timber.Forest forest = Timber.Forest;
                forest.d("Attempting to add 360 balance for hobby monthly");
                UserViewModel viewModel = (UserViewModel) fragment.userViewModelLazy.getValue();
                String userId = fragment.userId;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                // The monthly hobby grant is three times the weekly one: 360 against 120.
                viewModel.addBalance(360, userId);
                forest.d("Successfully added 360 balance for hobby monthly");
            }
        } else if (Intrinsics.areEqual(planType, MonthlyPeriod.PRO_PLAN)) {
            PeriodType interval = plan.getInterval();
            if (Intrinsics.areEqual(interval, weekly)) {
                Timber.Forest forest = Timber.Forest;
                forest.d("Attempting to add 240 balance for pro weekly");
                UserViewModel viewModel = (UserViewModel) fragment.userViewModelLazy.getValue();
                String userId = fragment.userId;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                viewModel.addBalance(240, userId);
                forest.d("Successfully added 240 balance for pro weekly");
            } else if (Intrinsics.areEqual(interval, monthly)) {
                Timber.Forest forest = Timber.Forest;
                forest.d("Attempting to add 720 balance for pro monthly");
                UserViewModel viewModel = (UserViewModel) fragment.userViewModelLazy.getValue();
                String userId = fragment.userId;
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                viewModel.addBalance(720, userId);
                forest.d("Successfully added 720 balance for pro monthly");
            }
        }
        return Unit.INSTANCE;
    }
}
