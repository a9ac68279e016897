package app.viewmodels.coroutines;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.viewmodels.SubscriptionViewModel;
import com.revenuecat.purchases.CustomerInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import np.dcc.protect.EntryPoint;

/**
 * Purchase step holding customer info, view model and the new plan. Its three overridden bodies
 * are native and bound in the static block.
 */
public final class PurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public int savedValue;
    public int savedIndex;

    public final CustomerInfo info;

    public final SubscriptionViewModel viewModel;

    public final SelectedPlan newPlan;

    static {
        // Binds the native bodies of the methods below.
        EntryPoint.stub(22);
    }

    /**
     * The constructor only stores its arguments. Arity 2 matches SuspendFunction2.
     */
    public PurchaseCoroutine(CustomerInfo customerInfo, SubscriptionViewModel subscriptionViewModel, SelectedPlan selectedPlan, Continuation completion) {
        super(2, completion);
        this.info = customerInfo;
        this.viewModel = subscriptionViewModel;
        this.newPlan = selectedPlan;
    }

    @Override
    public final native Continuation create(Object value, Continuation completion);

    @Override
    public final native Object invoke(Object obj, Object obj2);

    @Override
    public final native Object invokeSuspend(Object obj);
}
