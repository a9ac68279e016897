/*
 * A suspend lambda that takes a SubscriptionState, walks an EssentialV1Fragment's
 * aspectRatioOptions and restyles the matching chip in the binding's chipGroup. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, so each call gets its own instance
 * bound to the same fragment. The state argument itself is never read. Whether a chip is usable is
 * decided anew on each pass by the fragment's subscription view model.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.R;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.databinding.EssentialBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import app.subscription.SubscriptionTier;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment;

public final class EssentialV1ChipUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the options, binding, view model, icons and context, and is shared by every
     * instance that create makes.
     */
    public final EssentialV1Fragment fragment;

    public EssentialV1ChipUpdater(EssentialV1Fragment essentialV1Fragment, Continuation continuation) {
        // Arity 2 covers the state argument plus the continuation.
        super(2, continuation);
        fragment = essentialV1Fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value obj is dropped; only the fragment and the continuation carry over.
        return new EssentialV1ChipUpdater(fragment, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        return ((EssentialV1ChipUpdater) create((SubscriptionState) subscriptionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Enables or locks each aspect ratio chip depending on the subscription.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure; otherwise the value is unused.
        ResultKt.throwOnFailure(obj);
        EssentialV1Fragment essentialV1Fragment = fragment;
        for (AspectRatioOption aspectRatioOption : essentialV1Fragment.aspectRatioOptions) {
            EssentialBinding binding = essentialV1Fragment.binding;
            // Throws if the fragment's binding is null, so this must run while the binding is set.
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // findViewById returns null for an id that is not inside chipGroup, and this check
            // then throws.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            boolean z = true;
            // Only BASIC skips the view model lookup.
            switch (requiredFeature) {
                case BASIC:
                    break;
                default:
                    z = essentialV1Fragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
                    break;
            }
            // indexOf scans the list again and returns the first equal entry, so duplicate options
            // share one index.
            int iIndexOf = essentialV1Fragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (z) {
                chip.setChipIcon(essentialV1Fragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                // Icon size grows with position as medium + spacing × index. The first option
                // (index 0) gets plain medium, and the third (index 2) gets medium plus twice the
                // spacing.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(R.dimen.icon_size_medium) + (chip.getResources().getDimensionPixelSize(R.dimen.icon_spacing) * iIndexOf));
            } else {
                // requireContext throws if the fragment has no context; only locked chips need it.
                Context contextRequireContext = essentialV1Fragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(contextRequireContext, R.drawable.ic_lock_chip));
                chip.setText(aspectRatioOption.getDisplayRatio());
                // Every locked chip gets the small size, whatever its index.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(R.dimen.icon_size_small));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }
}
