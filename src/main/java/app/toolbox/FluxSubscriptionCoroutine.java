/*
 * A Kotlin suspend lambda that walks the Flux fragment's aspect-ratio options and updates the chip
 * with each option's id. FeatureSwitchMapFlux and the subscription view model decide whether the
 * option is unlocked. Unlocked chips show the fragment's ratio icon at a position-dependent size
 * and can be checked; locked chips show a fixed drawable at a fixed size and are disabled. The
 * fragment's binding must be non-null for the whole loop.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.AbstractChipBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment;

/** Refreshes the aspect-ratio chips of the Flux screen for each new subscription state. */
public final class FluxSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FluxFragment fragment;

    public FluxSubscriptionCoroutine(FluxFragment fluxFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fluxFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FluxSubscriptionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy on the given continuation. The SubscriptionState argument is cast but
        // dropped by create, so the outcome depends only on current fragment and view model state.
        return ((FluxSubscriptionCoroutine) create((SubscriptionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FluxFragment fluxFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : fluxFragment.aspectRatioOptions) {
            AbstractChipBinding abstractChipBinding = fluxFragment.binding;
            // Throws if the view binding is gone, for example after the fragment's view was
            // destroyed.
            Intrinsics.checkNotNull(abstractChipBinding);
            Chip chip = abstractChipBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkExpressionValueIsNotNull(chip, "chip");
            // An entry of 1 in the ordinal table short-circuits to unlocked, and 0 asks the view
            // model through isFeatureEnabled.
            boolean unlocked = FeatureSwitchMapFlux.$SwitchMap$app$subscription$SubscriptionTier[aspectRatioOption.getRequiredFeature().ordinal()] == 1 ? true : fluxFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // indexOf returns the first matching position, so an option listed twice is sized by
            // its earlier slot.
            int index = fluxFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (unlocked) {
                chip.setChipIcon(fluxFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Size is the base dimension plus index times the step dimension; index 3, for
                // example, adds three steps to the base.
                chip.setChipIconSize((chip.getResources().getDimensionPixelSize(2131165273) * index) + dimensionPixelSize);
            } else {
                Context context = fluxFragment.requireContext();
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
