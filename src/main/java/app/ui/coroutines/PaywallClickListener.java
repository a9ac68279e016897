/*
 * Click handler for the paywall's buttons, chosen by kind. Kind 0 navigates up from the paywall,
 * and any other kind buys the fragment's selected plan. The purchase path reads and changes the
 * fragment's selectedPlan, purchasing flag and binding, and turns the purchase button into a
 * disabled spinner. It then hands the chosen package to the shared RevenueCat Purchases instance
 * with error and success handlers. Each early exit after the spinner appears calls
 * resetPurchaseButton on the fragment.
 */
package app.ui.coroutines;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.evmerix.app.model.SelectedPlan;
import com.evmerix.app.ui.fragments.PaywallDialogFragment;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;

import callbacks.PurchaseErrorHandler;
import androidx.core.content.ContextCompat;
import app.databinding.ActionButtonsBaseBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import app.subscription.ApiHelper;

public final class PaywallClickListener implements View.OnClickListener {
    // 0 navigates back, any other value starts the purchase
    public final int kind;
    /**
     * Paywall whose navigation controller, selected plan, purchasing flag and binding the clicks
     * use.
     */
    public final PaywallDialogFragment fragment;

    public PaywallClickListener(PaywallDialogFragment paywallDialogFragment, int i) {
        this.kind = i;
        this.fragment = paywallDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PaywallDialogFragment paywallDialogFragment = this.fragment;
        switch (i) {
            case 0:
                int backMarker = PaywallDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(paywallDialogFragment, "this$0");
                // Pops the paywall destination off the fragment's navigation back stack.
                NavHostFragment.findNavController(paywallDialogFragment).navigateUp();
                return;
            default:
                int purchaseMarker = PaywallDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(paywallDialogFragment, "this$0");
                SelectedPlan selectedPlan = paywallDialogFragment.selectedPlan;
                // Does nothing without a chosen plan. The purchasing flag stops a second tap from
                // starting another purchase while one is running, and since clicks arrive on the
                // main thread the check and set need no lock.
                if (selectedPlan != null && !paywallDialogFragment.purchasing) {
                    paywallDialogFragment.purchasing = true;
                    ActionButtonsBaseBinding actionButtonsBaseBinding = paywallDialogFragment.getBinding();
                    Intrinsics.checkNotNull(actionButtonsBaseBinding);
                    // prevButton serves as the purchase button here. Its text is cleared and its
                    // insets and icon padding set to zero so that only the spinner icon shows.
                    MaterialButton materialButton = actionButtonsBaseBinding.prevButton;
                    materialButton.setText("");
                    materialButton.setEnabled(false);
                    materialButton.setIconGravity(2);
                    materialButton.setIconPadding(0);
                    materialButton.setInsetTop(0);
                    materialButton.setInsetBottom(0);
                    CircularProgressIndicator circularProgressIndicator = new CircularProgressIndicator(paywallDialogFragment.requireContext(), null);
                    circularProgressIndicator.setIndeterminate(true);
                    // Unit 1 is density-independent pixels, converted with the system display
                    // metrics. At a density of 3.0, the 24 dp size becomes 72 px and the 2 dp
                    // corner radius becomes 6 px.
                    circularProgressIndicator.setIndicatorSize((int) TypedValue.applyDimension(1, 24, Resources.getSystem().getDisplayMetrics()));
                    circularProgressIndicator.setTrackCornerRadius((int) TypedValue.applyDimension(1, 2, Resources.getSystem().getDisplayMetrics()));
                    Context indicatorContext = circularProgressIndicator.getContext();
                    circularProgressIndicator.setIndicatorColor(ContextCompat.getColor(indicatorContext, 2131100440));
                    // The indicator view is never added to a layout; only its indeterminate
                    // drawable is used, as the button icon.
                    materialButton.setIcon(circularProgressIndicator.getIndeterminateDrawable());
                    com.revenuecat.purchases.Package rcPackage = selectedPlan.getRcPackage();
                    // Without a package the purchase cannot start, so a toast is shown and the
                    // button is restored. The toast is skipped when the fragment has no context.
                    if (rcPackage == null) {
                        Context context = paywallDialogFragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "No package selected");
                        }
                        paywallDialogFragment.resetPurchaseButton();
                    } else {
                        FragmentActivity activity = paywallDialogFragment.getActivity();
                        if (activity != null) {
                            // The purchase flow needs the hosting Activity to present the store's
                            // purchase screen.
                            PurchaseParams build = new PurchaseParams.Builder(activity, rcPackage).build();
                            Purchases companion = Purchases.Companion.getSharedInstance();
                            // Results arrive through the two handlers: a PurchaseErrorHandler
                            // built with 7 and the fragment, and a PurchaseSuccessHandler given
                            // the plan being bought.
                            ListenerConversionsCommonKt.purchaseWith(companion, build, new PurchaseErrorHandler(7, paywallDialogFragment), new PurchaseSuccessHandler(paywallDialogFragment, selectedPlan));
                        } else {
                            // Without an Activity the purchase is abandoned, and the button is
                            // restored before the toast.
                            paywallDialogFragment.resetPurchaseButton();
                            Context context2 = paywallDialogFragment.getContext();
                            if (context2 != null) {
                                ApiHelper.showToast(context2, "Cannot process purchase - Activity not available");
                            }
                        }
                    }
                }
                return;
        }
    }
}
