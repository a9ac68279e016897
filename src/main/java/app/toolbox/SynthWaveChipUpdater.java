/*
 * Coroutine body that refreshes every aspect-ratio chip on the SynthWave generator each time it
 * runs for a subscription state. For each option in aspectRatioOptions, it finds the chip in the
 * bound chip group and decides availability from SynthWaveFeatureSwitchMap or the subscription
 * view model. An available chip is enabled with a ratio icon sized by its position; an unavailable
 * one is disabled with a fixed icon and size. invoke creates a fresh instance through create and
 * runs invokeSuspend immediately. With no suspension point, the update finishes within that call.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import app.databinding.SliderFilterBindingBase;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SynthWaveChipUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SynthWaveGenerator generator;

    public SynthWaveChipUpdater(SynthWaveGenerator synthWaveGenerator, Continuation continuation) {
        super(2, continuation);
        this.generator = synthWaveGenerator;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SynthWaveChipUpdater(this.generator, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A new instance per call holds only the generator, so no state survives between runs.
        return ((SynthWaveChipUpdater) this.create((SubscriptionState) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failure result, before any chip changes.
        ResultKt.throwOnFailure(object);
        for (AspectRatioOption aspectRatioOption : this.generator.aspectRatioOptions) {
            SliderFilterBindingBase binding = this.generator.binding;
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Throws when an option's chip id has no view in the group, so each option needs a
            // matching chip in the layout.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            boolean available;
            // A TIER_CASES entry of 1 for the tier's ordinal makes the option available without
            // asking the view model. Every other entry defers to isFeatureEnabled.
            switch (SynthWaveFeatureSwitchMap.TIER_CASES[requiredFeature.ordinal()]) {
                case 1:
                    available = true;
                    break;
                default:
                    available = this.generator.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
                    break;
            }
            // indexOf searches linearly and returns the first equal option, so duplicate options
            // get the same icon size.
            int index = this.generator.aspectRatioOptions.indexOf(aspectRatioOption);
            if (available) {
                chip.setChipIcon(this.generator.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int baseSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Icon size grows linearly with the option's position as base + step × index.
                // Index 0 gets exactly the base dimension, and index 2 gets base + 2 × step.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + baseSize);
                continue;
            }
            Context context = this.generator.requireContext();
            chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
            chip.setEnabled(false);
            // A locked chip is both disabled and uncheckable, so it cannot be selected until a
            // later run finds its feature enabled.
            chip.setCheckable(false);
        }
        return Unit.INSTANCE;
    }
}
