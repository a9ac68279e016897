package app.ui.coroutines;

import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.ui.fragments.PaywallDialogFragment;
import com.revenuecat.purchases.CustomerInfo;

import continuations.ContinuationImpl2;
import coroutine.Continuation;
import functions.SuspendFunction2;
import np.dcc.protect.EntryPoint;

public final class PurchaseBenefitsContinuation extends ContinuationImpl2 implements SuspendFunction2 {
    public int label;
    public final PaywallDialogFragment this$0;
    public final CustomerInfo $customerInfo;
    public final SelectedPlan $plan;

    static {
        EntryPoint.stub(21);
    }

    public PurchaseBenefitsContinuation(PaywallDialogFragment paywallDialogFragment, CustomerInfo customerInfo, SelectedPlan selectedPlan, Continuation continuation) {
        super(2, continuation);
        this.this$0 = paywallDialogFragment;
        this.$customerInfo = customerInfo;
        this.$plan = selectedPlan;
    }

    @Override
    public final native Continuation create(Object obj, Continuation continuation);

    @Override
    public final native Object invoke(Object obj, Object continuation);

    @Override
    public final native Object invokeSuspend(Object obj);
}
