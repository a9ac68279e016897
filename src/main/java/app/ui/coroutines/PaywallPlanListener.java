/*
 * Reacts to the paywall's plan toggle. When a button becomes checked, it moves the pager to the
 * matching page, clears the fragment's selected plan and sets the purchase button's enabled state
 * from that plan.
 */
package app.ui.coroutines;

import com.evmerix.app.ui.fragments.PaywallDialogFragment;

import app.button.CheckedChangeListener;
import app.databinding.ActionButtonsBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PaywallPlanListener implements CheckedChangeListener {
    public final PaywallDialogFragment fragment;

    public PaywallPlanListener(PaywallDialogFragment paywallDialogFragment) {
        this.fragment = paywallDialogFragment;
    }

    @Override
    public final void onCheckedChanged(int buttonId, boolean isChecked) {
        int marker = PaywallDialogFragment.INIT_MARKER;
        PaywallDialogFragment paywallDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paywallDialogFragment, "this$0");
        // Unchecked events are ignored, so each switch acts once, for the newly checked button.
        if (isChecked) {
            // One button id moves the pager to page 0 and another to page 1, both with a smooth
            // scroll. Any other id leaves the pager alone but still clears the plan below.
            if (buttonId != 2131362286) {
                if (buttonId == 2131362536) {
                    ActionButtonsBaseBinding actionButtonsBaseBinding = paywallDialogFragment.getBinding();
                    Intrinsics.checkNotNull(actionButtonsBaseBinding);
                    actionButtonsBaseBinding.pager.setCurrentItem(1, true);
                }
            } else {
                ActionButtonsBaseBinding actionButtonsBaseBinding2 = paywallDialogFragment.getBinding();
                Intrinsics.checkNotNull(actionButtonsBaseBinding2);
                actionButtonsBaseBinding2.pager.setCurrentItem(0, true);
            }
            // Because selectedPlan has just been set to null, the purchase button always ends up
            // disabled here until something sets a plan again.
            paywallDialogFragment.selectedPlan = null;
            ActionButtonsBaseBinding actionButtonsBaseBinding3 = paywallDialogFragment.getBinding();
            Intrinsics.checkNotNull(actionButtonsBaseBinding3);
            actionButtonsBaseBinding3.prevButton.setEnabled(paywallDialogFragment.selectedPlan != null);
        }
    }
}
