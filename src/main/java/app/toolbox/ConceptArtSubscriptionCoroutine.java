/*
 * A Kotlin suspend lambda that restyles every aspect-ratio chip of a concept-art fragment each
 * time it runs. For each option it finds the chip with the option's id in the binding's chip
 * group. It then decides whether the option is unlocked, either from FeatureSwitchMapConceptArt or
 * by asking the fragment's subscription view model. Unlocked chips get a ratio icon sized by list
 * position and stay selectable, and locked chips get a fixed drawable and cannot be checked. It
 * reads the fragment's binding, options list and view model, so it may only run while the
 * fragment's view exists.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.ChipSliderFormBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;

/** Refreshes the aspect-ratio chips of the concept-art screen for each new subscription state. */
public final class ConceptArtSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConceptArtFragment fragment;

    public ConceptArtSubscriptionCoroutine(ConceptArtFragment conceptArtFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = conceptArtFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConceptArtSubscriptionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance bound to the new continuation and runs its body at
        // once. create ignores its state argument, so the chips are rebuilt from the fragment and
        // view model, not from the emitted value.
        return ((ConceptArtSubscriptionCoroutine) create((SubscriptionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; on the normal path it is Unit and is
        // not otherwise used.
        ResultKt.throwOnFailure(obj);
        ConceptArtFragment conceptArtFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : conceptArtFragment.aspectRatioOptions) {
            ChipSliderFormBinding chipSliderFormBinding = conceptArtFragment.binding;
            // Throws if the binding has been cleared, so the loop fails instead of touching a
            // destroyed view.
            Intrinsics.checkNotNull(chipSliderFormBinding);
            Chip chip = chipSliderFormBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkExpressionValueIsNotNull(chip, "chip");
            // A table entry of 1 at the feature's ordinal unlocks the option without consulting
            // the view model. Any other entry, 0 by default, defers to isFeatureEnabled.
            boolean unlocked = FeatureSwitchMapConceptArt.$SwitchMap$app$subscription$SubscriptionTier[aspectRatioOption.getRequiredFeature().ordinal()] == 1 ? true : conceptArtFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            int index = conceptArtFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (unlocked) {
                chip.setChipIcon(conceptArtFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // The icon grows linearly with list position: the base dimension plus the step
                // dimension times index. Index 0 gets just the base size, and index 2 gets the
                // base plus twice the step.
                chip.setChipIconSize((chip.getResources().getDimensionPixelSize(2131165273) * index) + dimensionPixelSize);
            } else {
                Context context = conceptArtFragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }
}
