/*
 * Flow collector for the paywall fragment with two modes picked by kind. Kind 0 receives offerings
 * events: loading shows progress, success hides it, and an error hides it and toasts the error
 * message if the fragment still has a context. Any other kind receives strings and pops the
 * navigation back stack for each non-null one.
 */
package app.ui.coroutines;

import android.content.Context;

import app.state.OfferingsError;
import app.state.OfferingsEvent;
import app.state.OfferingsLoading;
import app.state.OfferingsSuccess;
import app.subscription.ApiHelper;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import androidx.navigation.fragment.NavHostFragment;

public final class PaywallEventCollector implements FlowCollector {
    /**
     * 0 for offerings events; any other value for the string signal that leaves the screen.
     */
    public final int kind;
    public final PaywallDialogFragment this$0;

    public PaywallEventCollector(PaywallDialogFragment paywallDialogFragment, int kind) {
        this.kind = kind;
        this.this$0 = paywallDialogFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                OfferingsEvent offeringsEvent = (OfferingsEvent) obj;
                if (offeringsEvent instanceof OfferingsLoading) {
                    this.this$0.showProgress();
                    break;
                } else if (offeringsEvent instanceof OfferingsSuccess) {
                    this.this$0.hideProgress();
                    break;
                } else if (offeringsEvent instanceof OfferingsError) {
                    this.this$0.hideProgress();
                    Context context = this.this$0.getContext();
                    // A detached fragment has no context, so the toast is skipped, but progress is
                    // still hidden.
                    if (context != null)
                        ApiHelper.showToast(context, ((OfferingsError) offeringsEvent).message);
                    break;
                }
                break;
            default:
                String str = (String) obj;
                // A null string is ignored, so only real values navigate back.
                if (str != null)
                    NavHostFragment.findNavController(this.this$0).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
