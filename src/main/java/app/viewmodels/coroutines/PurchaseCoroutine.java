/*
 * Runs after a purchase completes. It derives a SubscriptionState from the customer info and the
 * selected plan, publishes it, and recomputes feature availability. It then writes the
 * subscription flag and plan type to the user's account through the repository's account service,
 * retrying failed writes. label tells invokeSuspend where to resume: 0 on the first run, 1 after a
 * write has suspended. create and invoke build a fresh instance from the same three inputs, so
 * every run starts with its own label and counters.
 */
package app.viewmodels.coroutines;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.viewmodels.SubscriptionViewModel;
import com.revenuecat.purchases.CustomerInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import np.dcc.protect.EntryPoint;

import app.state.HobbyPlan;
import app.state.MonthlyPeriod;
import app.state.PlanType;
import app.state.ProPlan;
import com.evmerix.app.model.SubscriptionState;
import com.revenuecat.purchases.EntitlementInfo;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public int savedValue;
    public int savedIndex;

    public final CustomerInfo info;

    public final SubscriptionViewModel viewModel;

    public final SelectedPlan newPlan;

    static {
        // Binds the native bodies of the methods below (the protector stand-in loads nothing).
        EntryPoint.stub(22);
    }

    /** Attempts at writing the plan to the user document before the purchase counts as failed. */
    private static final int MAX_ATTEMPTS = 3;

    public PurchaseCoroutine(CustomerInfo customerInfo, SubscriptionViewModel subscriptionViewModel, SelectedPlan selectedPlan, Continuation completion) {
        super(2, completion);
        this.info = customerInfo;
        this.viewModel = subscriptionViewModel;
        this.newPlan = selectedPlan;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not used; only the captured info, view model and plan are carried
        // over.
        return new PurchaseCoroutine(this.info, this.viewModel, this.newPlan, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh copy from label 0 with Unit as its first result.
        return ((PurchaseCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Applies a completed purchase: the subscription state becomes Active with the new plan's type,
     * interval, and the entitlement's expiry and product, feature availability is recomputed, and
     * is_subscribed / subscription_type are written to the user's document (read back by
     * FetchSubscriptionStatus). savedIndex counts the write attempts, savedValue the ones left. The
     * view model's purchaseResult is left alone: it carries the version-update message.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SubscriptionViewModel model = this.viewModel;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                EntitlementInfo entitlement = null;
                // Only the first active entitlement is taken. When several are active, the map's
                // iteration order decides which one.
                for (EntitlementInfo active : this.info.getEntitlements().getActive().values()) {
                    entitlement = active;
                    break;
                }
                // With no active entitlement, expiry falls back to the customer's latest
                // expiration date. The product id then comes from the selected plan's package, or
                // is null if the plan has none.
                Date expirationDate = entitlement != null ? entitlement.getExpirationDate() : this.info.getLatestExpirationDate();
                String productId = entitlement != null ? entitlement.getProductIdentifier()
                        : (this.newPlan.getRcPackage() != null ? this.newPlan.getRcPackage().getProduct().getId() : null);
                // Any plan type other than HOBBY_PLAN is recorded as Pro; the document write below
                // maps it the same way to "pro".
                boolean hobby = Intrinsics.areEqual(this.newPlan.getPlanType(), MonthlyPeriod.HOBBY_PLAN);
                PlanType type = hobby ? (PlanType) HobbyPlan.INSTANCE : (PlanType) ProPlan.INSTANCE;
                SubscriptionState state = new SubscriptionState(SubscriptionState.Status.Active.INSTANCE, type, this.newPlan.getInterval(), expirationDate, productId);
                model.subscriptionState.setValue(state);
                SubscriptionViewModel.updateFeatureAvailability(model, state);
                Timber.Forest.d("Purchase applied: " + state, new Object[0]);
                this.savedIndex = 0;
                // Worked example with MAX_ATTEMPTS 3: the loop makes attempts 1, 2 and 3, leaving
                // savedValue at 2, 1 and 0. A failure once savedValue is 0 is rethrown.
                this.savedValue = MAX_ATTEMPTS;
                break;
            }
            case 1: {
                try {
                    // Reached after a suspended write finishes. Success ends the coroutine; a
                    // failure with attempts left breaks out to the loop for another write.
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    Timber.Forest.e(e, "Writing the plan to the user document failed (attempt " + this.savedIndex + ")", new Object[0]);
                    if (this.savedValue <= 0) {
                        // A checked exception is wrapped in IllegalStateException with its cause
                        // kept, so only unchecked exceptions leave the method.
                        throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e.getMessage(), e);
                    }
                }
                break;
            }
            default:
                // Any label other than 0 or 1 means the coroutine was resumed without a matching
                // suspension.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Write the plan to the user document, retrying while attempts are left.
        while (true) {
            this.savedIndex++;
            this.savedValue--;
            // The map is rebuilt on every attempt. LinkedHashMap keeps the two keys in insertion
            // order.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_subscribed", Boolean.TRUE);
            data.put("subscription_type", Intrinsics.areEqual(this.newPlan.getPlanType(), MonthlyPeriod.HOBBY_PLAN) ? "hobby" : "pro");
            // label must be 1 before the call. If the write suspends, the resumption then enters
            // case 1 and does not redo the state update from case 0.
            this.label = 1;
            try {
                Object result = model.subscriptionRepository.accountService.updateUserData(this.info.getOriginalAppUserId(), data, this);
                // COROUTINE_SUSPENDED means the write finishes later and resumes this coroutine in
                // case 1; any other return means it has already completed.
                if (result == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                // A failure thrown straight from the call is treated like a resumed one: it is
                // logged, then retried until savedValue reaches 0.
                Timber.Forest.e(e, "Writing the plan to the user document failed (attempt " + this.savedIndex + ")", new Object[0]);
                if (this.savedValue <= 0) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e.getMessage(), e);
                }
            }
        }
    }
}
