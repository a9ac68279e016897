/*
 * Coroutine body that refreshes every aspect-ratio chip on the fragment each time it runs for a
 * subscription state. For each option in aspectRatioOptions, it finds the chip by id and decides
 * availability from the tier switch map or the subscription view model. An available chip is
 * enabled with a ratio icon sized by its position; an unavailable one is disabled with a fixed
 * icon and size. invoke builds a fresh instance through create and runs invokeSuspend immediately.
 * The body has no suspension point, so it finishes within that call.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import androidx.core.content.ContextCompat;
import app.databinding.CardListItemBindingBase;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EssentialChipUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EssentialV2Fragment fragment;

    public EssentialChipUpdater(EssentialV2Fragment essentialV2Fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = essentialV2Fragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new EssentialChipUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call gets its own instance holding only the fragment, so nothing carries over
        // between runs.
        return ((EssentialChipUpdater) this.create((SubscriptionState) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure result, before any view is touched.
        ResultKt.throwOnFailure(object);
        for (AspectRatioOption option : this.fragment.aspectRatioOptions) {
            CardListItemBindingBase binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(option.getChipId());
            // Throws if an option's chip id is absent from the group, so every option needs a
            // matching chip in the bound layout.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = option.getRequiredFeature();
            boolean available;
            // EssentialFeatureSwitchMap stores 1 only at ordinal 0. Options needing that tier are
            // therefore available without querying the view model.
            switch (EssentialFeatureSwitchMap.TIER_CASES[requiredFeature.ordinal()]) {
                case 1:
                    available = true;
                    break;
                default:
                    available = this.fragment.getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature());
                    break;
            }
            // indexOf is a linear search that returns the first equal option, so duplicate options
            // share one size.
            int index = this.fragment.aspectRatioOptions.indexOf(option);
            if (available) {
                chip.setChipIcon(this.fragment.getRatioIcon(option.getDisplayRatio()));
                chip.setText(option.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int baseSize = chip.getResources().getDimensionPixelSize(2131165271);
                // The icon grows linearly with position: size = base + step × index. Index 0 gets
                // the base dimension, and index 3 gets base + 3 × step.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + baseSize);
                continue;
            }
            Context context = this.fragment.requireContext();
            chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
            chip.setText(option.getDisplayRatio());
            chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
            // Disabled and uncheckable, so a locked chip cannot be selected until a later run
            // finds its feature enabled.
            chip.setEnabled(false);
            chip.setCheckable(false);
        }
        return Unit.INSTANCE;
    }
}
