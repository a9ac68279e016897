/*
 * A suspend lambda run with a subscription state that updates every aspect ratio chip on the
 * text-to-image fragment. For each option it finds the chip by id in the binding's chip group and
 * decides from the required tier whether the option is available. Available chips get the ratio
 * icon, become enabled and checkable, and grow in icon size with their position. The others get
 * one fixed drawable and size and are disabled. The state argument is never read, and availability
 * comes from the fragment's subscription view model.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;

import androidx.core.content.ContextCompat;
import app.databinding.AbstractFilterBinding;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TextToImageChipUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextToImageSDXLFragment fragment;

    public TextToImageChipUpdateCoroutine(TextToImageSDXLFragment textToImageSDXLFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = textToImageSDXLFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (AspectRatioOption aspectRatioOption : this.fragment.aspectRatioOptions) {
            AbstractFilterBinding binding = this.fragment.binding;
            // Throws if the binding is null, so this must only run while the fragment's view is
            // alive.
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Throws when an option's chip id is missing from the chip group, so the layout must
            // hold a chip for every option.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            boolean available;
            // A table value of 1 for the tier's ordinal means the option is always available. Any
            // other value asks isFeatureEnabled for that tier.
            switch (TextToImageFeatureSwitchMap.$SwitchMap$app$subscription$SubscriptionTier[requiredFeature.ordinal()]) {
                case 1:
                    available = true;
                    break;
                default:
                    available = this.fragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
                    break;
            }
            // The size is base plus step times index, so the option at index 2 gets the base
            // dimension plus two steps. indexOf finds the first equal entry, so equal options get
            // equal sizes.
            int index = this.fragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (available) {
                chip.setChipIcon(this.fragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165271) + chip.getResources().getDimensionPixelSize(2131165273) * index);
            } else {
                // requireContext throws if the fragment has been detached by the time this runs.
                Context context = this.fragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                // Every unavailable chip gets the same icon size, not one based on position, and
                // becomes uncheckable so the group cannot select it.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextToImageChipUpdateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        // Only a cast; the body does not use the subscription state value.
        return ((TextToImageChipUpdateCoroutine) create((SubscriptionState) subscriptionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
