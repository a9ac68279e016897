/*
 * A Kotlin suspend lambda that restyles each aspect-ratio chip of the oil-painting fragment from
 * the current feature access. For every option it looks up the chip by id in the binding's chip
 * group. It checks FeatureSwitchMapOilPainting at the feature's ordinal and, failing that, the
 * subscription view model. Unlocked chips get the icon from resolveRatioIcon and a size growing
 * with list position, while locked chips get a fixed drawable and size and are disabled and
 * uncheckable.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.databinding.FilterSliderBaseBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;

/** Refreshes the aspect-ratio chips of the oil-painting screen for each new subscription state. */
public final class OilPaintingSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OilPaintingFragment fragment;

    public OilPaintingSubscriptionCoroutine(OilPaintingFragment oilPaintingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oilPaintingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OilPaintingSubscriptionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation creates a new instance on the supplied continuation and runs it
        // immediately. The emitted state is not stored, because create ignores it.
        return ((OilPaintingSubscriptionCoroutine) create((SubscriptionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure Result; otherwise the argument is Unit.
        ResultKt.throwOnFailure(obj);
        OilPaintingFragment oilPaintingFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : oilPaintingFragment.aspectRatioOptions) {
            FilterSliderBaseBinding filterSliderBaseBinding = oilPaintingFragment.binding;
            // The binding is re-read and checked on every pass, so clearing it mid-loop throws
            // rather than writing to a stale view.
            Intrinsics.checkNotNull(filterSliderBaseBinding);
            Chip chip = filterSliderBaseBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            // Fails fast if the chip group has no chip with the option's id.
            Intrinsics.checkExpressionValueIsNotNull(chip, "chip");
            // A table entry of 1 marks the feature as open to everyone, and any other entry falls
            // back to the view model's isFeatureEnabled answer.
            boolean unlocked = FeatureSwitchMapOilPainting.$SwitchMap$app$subscription$SubscriptionTier[aspectRatioOption.getRequiredFeature().ordinal()] == 1 ? true : oilPaintingFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            int index = oilPaintingFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (unlocked) {
                // This screen gets its icon from resolveRatioIcon keyed by the display ratio text,
                // which is also used as the label.
                chip.setChipIcon(oilPaintingFragment.resolveRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Icon size is the base dimension plus the step dimension times the option's
                // position. The first option gets the base, and the fourth gets the base plus
                // three steps.
                chip.setChipIconSize((chip.getResources().getDimensionPixelSize(2131165273) * index) + dimensionPixelSize);
            } else {
                Context context = oilPaintingFragment.requireContext();
                // Locked chips are drawn with one fixed drawable and one fixed size regardless of
                // position, and are disabled so they cannot be selected.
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
