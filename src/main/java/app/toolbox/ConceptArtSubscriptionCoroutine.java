package app.toolbox;

import android.content.Context;

import app.compat.IconLoader;
import app.compat.IconResources;
import app.continuation.SuspendContinuation;
import app.coroutine.ContinuationImpl2;
import app.databinding.ChipSliderFormBinding;
import app.functions.SuspendFunction2;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.suspension.SuspensionState;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;

/** Refreshes the aspect-ratio chips of the concept-art screen for each new subscription state. */
public final class ConceptArtSubscriptionCoroutine extends ContinuationImpl2 implements SuspendFunction2 {
    public final ConceptArtFragment fragment;

    public ConceptArtSubscriptionCoroutine(ConceptArtFragment conceptArtFragment, SuspendContinuation continuation) {
        super(2, continuation);
        this.fragment = conceptArtFragment;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ConceptArtSubscriptionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs once per subscription state with a new instance; only the fragment is used, not the
        // emitted state.
        return ((ConceptArtSubscriptionCoroutine) create((SubscriptionState) obj, (SuspendContinuation) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, leaving every chip unchanged.
        KotlinIntrinsics.throwOnFailure(obj);
        ConceptArtFragment conceptArtFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : conceptArtFragment.aspectRatioOptions) {
            // Requires a live binding on each iteration; a null binding throws.
            ChipSliderFormBinding chipSliderFormBinding = conceptArtFragment.binding;
            KotlinIntrinsics.checkNotNull(chipSliderFormBinding);
            // The chip for each option must exist in this group, or the check below throws.
            Chip chip = (Chip) chipSliderFormBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            KotlinIntrinsics.checkExpressionValueIsNotNull(chip, "chip");
            // A table entry of 1 skips the view model; any other tier asks hasFeature.
            boolean unlocked = FeatureSwitchMapConceptArt.$SwitchMap$app$subscription$SubscriptionTier[aspectRatioOption.getRequiredFeature().ordinal()] == 1 ? true : conceptArtFragment.getSubscriptionViewModel().hasFeature(aspectRatioOption.getRequiredFeature());
            // Equal options resolve to the same first index and so the same size.
            int index = conceptArtFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (unlocked) {
                chip.setChipIcon(conceptArtFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Size = base + index × step, so later chips get larger icons; index 1 adds one
                // step.
                chip.setChipIconSize((chip.getResources().getDimensionPixelSize(2131165273) * index) + dimensionPixelSize);
            } else {
                Context context = conceptArtFragment.requireContext();
                Object lock = IconResources.LOCK;
                chip.setChipIcon(IconLoader.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                // Locked chips show the lock at a fixed size and refuse presses and checks.
                chip.setCheckable(false);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
