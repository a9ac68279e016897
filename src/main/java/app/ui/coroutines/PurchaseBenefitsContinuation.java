/*
 * Drives the work that follows a completed purchase as a resumable state machine, in which label
 * records where to continue. Each step runs on the main dispatcher through withContext. If a step
 * suspends, the method returns the suspended marker and is re-entered later with that step's
 * result, and the switch resumes at the saved label. Cancellation is rethrown unchanged, while any
 * other exception sends control to the error step.
 */
package app.ui.coroutines;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.ui.fragments.PaywallDialogFragment;
import com.revenuecat.purchases.CustomerInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import np.dcc.protect.EntryPoint;

import app.viewmodels.coroutines.PurchaseCoroutine;
import com.evmerix.app.viewmodels.SubscriptionViewModel;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class PurchaseBenefitsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before starting; 1 to 3 mean that step has been dispatched and its result is checked on
     * resume; 4 means the error step has been dispatched.
     */
    public int label;
    public final PaywallDialogFragment this$0;
    public final CustomerInfo $customerInfo;
    public final SelectedPlan $plan;

    static {
        // The protector stand-in loads nothing; the bodies below are the app's own.
        EntryPoint.stub(21);
    }

    public PurchaseBenefitsContinuation(PaywallDialogFragment paywallDialogFragment, CustomerInfo customerInfo, SelectedPlan selectedPlan, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
        this.$customerInfo = customerInfo;
        this.$plan = selectedPlan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseBenefitsContinuation(this.this$0, this.$customerInfo, this.$plan, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PurchaseBenefitsContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * After a completed purchase: 1. the purchase is applied to the subscription state and the
     * user document (PurchaseCoroutine); 2. the plan's credits are granted
     * (GrantPlanBalanceContinuation); 3. the unlock toast shows (PlanUnlockToastContinuation) and
     * the paywall closes. A failure in any step shows "Error applying purchase benefits" and closes
     * the paywall (PurchaseErrorContinuation).
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume after the error step checks its result and ends. Checking label 4 before the
        // try keeps that resume out of the catch, so a failing error step is not run again.
        if (this.label == 4) {
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    SubscriptionViewModel viewModel = this.this$0.subscriptionViewModel();
                    // label is saved before the call so that, if the step suspends, the resume
                    // enters the next case.
                    this.label = 1;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new PurchaseCoroutine(this.$customerInfo, viewModel, this.$plan, null), this) == suspended) {
                        return suspended;
                    }
                    // fall through
                case 1:
                    // On resume, obj holds the previous step's result; a failure result throws
                    // here and lands in the catch.
                    ResultKt.throwOnFailure(obj);
                    this.label = 2;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new GrantPlanBalanceContinuation(this.$plan, this.this$0, null), this) == suspended) {
                        return suspended;
                    }
                    // fall through
                case 2:
                    ResultKt.throwOnFailure(obj);
                    this.label = 3;
                    if (BuildersKt.withContext(Dispatchers.getMain(), new PlanUnlockToastContinuation(this.$plan, this.this$0, null), this) == suspended) {
                        return suspended;
                    }
                    // fall through
                case 3:
                    ResultKt.throwOnFailure(obj);
                    // The paywall closes here only after all three steps have succeeded.
                    this.this$0.closePaywall();
                    return Unit.INSTANCE;
                default:
                    // Any label outside 0 to 4 means the body was resumed without ever being
                    // started.
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            // Cancellation is passed on instead of being turned into the error toast.
            throw e;
        } catch (Exception e) {
            Timber.Forest.e(e, "Error applying purchase benefits", new Object[0]);
            // Set before dispatching the error step so that its resume takes the early exit at the
            // top.
            this.label = 4;
            if (BuildersKt.withContext(Dispatchers.getMain(), new PurchaseErrorContinuation(this.this$0, null), this) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
    }
}
