/*
 * A Kotlin suspend lambda that updates the 3D renderer fragment's aspect-ratio chips from current
 * feature access. It iterates the fragment's options, finds each chip by id in the binding's chip
 * group, and decides access from FeatureSwitchMapThreeDRenderer or the subscription view model.
 * Unlocked chips get getRatioIcon's drawable, a size growing with list position, and are enabled
 * and checkable. Locked chips get a fixed drawable and size and are disabled. The fragment's view
 * must exist while it runs.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.AbstractSliderBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;

/** Refreshes the aspect-ratio chips of the 3D renderer screen for each new subscription state. */
public final class ThreeDRendererSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThreeDRendererFragment fragment;

    public ThreeDRendererSubscriptionCoroutine(ThreeDRendererFragment threeDRendererFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = threeDRendererFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreeDRendererSubscriptionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a new instance on the given continuation and runs it at once. The state argument
        // is dropped by create, so every run reads the fragment's current data instead.
        return ((ThreeDRendererSubscriptionCoroutine) create((SubscriptionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result; otherwise the value is Unit and is ignored.
        ResultKt.throwOnFailure(obj);
        ThreeDRendererFragment threeDRendererFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : threeDRendererFragment.aspectRatioOptions) {
            AbstractSliderBinding abstractSliderBinding = threeDRendererFragment.binding;
            // Throws when the binding is null, which keeps the loop from running against a
            // destroyed view.
            Intrinsics.checkNotNull(abstractSliderBinding);
            Chip chip = abstractSliderBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Throws if no chip with the option's id exists in the group.
            Intrinsics.checkExpressionValueIsNotNull(chip, "chip");
            // An ordinal-table entry of 1 makes the option unlocked outright, and any other value
            // asks isFeatureEnabled on the view model.
            boolean unlocked = FeatureSwitchMapThreeDRenderer.$SwitchMap$app$subscription$SubscriptionTier[aspectRatioOption.getRequiredFeature().ordinal()] == 1 ? true : threeDRendererFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // List position drives the icon size below. indexOf gives the first match, so a
            // repeated option uses its first position.
            int index = threeDRendererFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (unlocked) {
                chip.setChipIcon(threeDRendererFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Computed as base plus step times index. Option 0 gets the base, and option 2
                // gets the base plus two steps.
                chip.setChipIconSize((chip.getResources().getDimensionPixelSize(2131165273) * index) + dimensionPixelSize);
            } else {
                Context context = threeDRendererFragment.requireContext();
                // The locked look is one fixed drawable and one fixed size for every position, and
                // the chip is disabled and made uncheckable.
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
