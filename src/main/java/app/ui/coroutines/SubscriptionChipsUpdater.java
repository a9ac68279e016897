/*
 * Suspend block run for each SubscriptionState that updates the home fragment's aspect-ratio
 * chips. For every option in the fragment's aspectRatioOptions it finds the chip by id. The chip
 * is enabled when the option's required tier is the one that needs no check, or when the
 * subscription view model reports that feature enabled. Enabled chips get the option's icon, text
 * and an icon size that grows with the option's position. Other chips get a fixed icon and size
 * and cannot be clicked or checked. The emitted state itself is not read; chips are rebuilt from
 * the view model each time.
 */
package app.ui.coroutines;

import android.content.Context;

import com.google.android.material.chip.Chip;
import app.databinding.ChipFormBinding;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import app.subscription.SubscriptionTier;
import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.viewmodels.SubscriptionViewModel;

import java.util.List;

public final class SubscriptionChipsUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public SubscriptionChipsUpdater(HomeFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubscriptionChipsUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SubscriptionChipsUpdater) create((SubscriptionState) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // The binding is checked for null per option, so running after the view is gone throws on
        // the first chip.
        for (AspectRatioOption aspectRatioOption : (List<AspectRatioOption>) homeFragment.aspectRatioOptions) {
            ChipFormBinding chipFormBinding = homeFragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(chipFormBinding);
            Chip chip =
                    (Chip)
                            chipFormBinding
                                    .chipGroup.findViewById(aspectRatioOption.getChipId());
            // A chip id missing from chipGroup throws here and stops the rest of the loop.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            boolean z = false;
            // The tier's ordinal is mapped through TIER_CASES; only a mapped value of 1 enables
            // the chip without asking the view model.
            switch (app.toolbox.SubscriptionTierSwitchMap.TIER_CASES[requiredFeature.ordinal()]) {
                case 1:
                    z = true;
                    break;
                default:
                    if ((homeFragment.getSubscriptionViewModel())
                            .isFeatureEnabled(aspectRatioOption.getRequiredFeature())) {
                        z = true;
                        break;
                    }
                    break;
            }
            // indexOf gives the first matching position, so equal options share the first one's
            // index.
            int index = homeFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (z) {
                chip.setChipIcon(
                        homeFragment.getAspectRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                // Size is the first dimension times the index plus the second dimension; for index
                // 2 that is twice the first plus the second, and index 0 gives just the second.
                chip.setChipIconSize(
                        (chip.getResources().getDimensionPixelSize(2131165273)
                                        * index)
                                + chip.getResources()
                                        .getDimensionPixelSize(2131165271));
            } else {
                Context context = homeFragment.requireContext();
                Object iconResources = null;
                // Disabled chips show the option's text but use a single fixed icon and size,
                // regardless of position.
                chip.setChipIcon(androidx.core.content.ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(
                        chip.getResources()
                                .getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
