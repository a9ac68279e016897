/*
 * A suspend lambda run with a subscription state that updates every aspect ratio chip on the LEGO
 * fragment. For each option it finds the chip in the binding's chip group and decides from the
 * option's required tier whether the option is available. Available chips are enabled and
 * checkable, with the ratio icon and a size that grows with list position. Unavailable chips get a
 * fixed drawable and size and are disabled. Availability is read from the fragment's subscription
 * view model, not from the state argument.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;

import androidx.core.content.ContextCompat;
import app.databinding.ChipSliderBaseBinding;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LegoChipUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LEGOFragment fragment;

    public LegoChipUpdateCoroutine(LEGOFragment legoFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = legoFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (AspectRatioOption aspectRatioOption : this.fragment.aspectRatioOptions) {
            ChipSliderBaseBinding binding = this.fragment.binding;
            // Throws if the fragment's binding is null, so this must run while the view exists.
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Throws if an option's chip id is not found in the chip group, so every option needs
            // a matching chip in the layout.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            boolean available;
            // The switch map turns the tier's ordinal into a case number. A value of 1 makes the
            // option available without asking, and any other value defers to isFeatureEnabled.
            switch (LegoFeatureSwitchMap.$SwitchMap$app$subscription$SubscriptionTier[requiredFeature.ordinal()]) {
                case 1:
                    available = true;
                    break;
                default:
                    available = this.fragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
                    break;
            }
            // Icon size is base plus step times index. The first option gets the base dimension
            // and each later option one more step. indexOf returns the first equal entry, so equal
            // options get the same size.
            int index = this.fragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (available) {
                chip.setChipIcon(this.fragment.resolveRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165271) + chip.getResources().getDimensionPixelSize(2131165273) * index);
            } else {
                // requireContext throws if the fragment has been detached before this runs.
                Context context = this.fragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                // Unavailable chips all share one fixed icon size whatever their position, and are
                // made uncheckable so the group cannot select them.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LegoChipUpdateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        // The subscription state is only cast here. The body never reads it.
        return ((LegoChipUpdateCoroutine) create((SubscriptionState) subscriptionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
