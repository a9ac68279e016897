/*
 * A coroutine body, invoked with a SubscriptionState, that restyles every aspect-ratio chip on the
 * ControlNet screen to match the user's access. For each option it finds the chip by id and
 * decides access from the option's required tier. Then it either shows the ratio icon, sized by
 * the option's list position, or shows a fixed icon and locks the chip. Access is read from the
 * fragment's subscription view model at the moment the body runs.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import databinding.ControlNetBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ControlNetChipsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ControlNetFragment fragment;

    public ControlNetChipsUpdater(ControlNetFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new ControlNetChipsUpdater(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create, so nothing carries over between
        // runs.
        return ((ControlNetChipsUpdater) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ControlNetFragment controlNetFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : controlNetFragment.aspectRatioOptions) {
            ControlNetBinding slidersBinding = controlNetFragment.binding;
            // The binding must still exist and every option's chip id must be in aspectRatioChips;
            // otherwise these checks throw NullPointerException.
            Intrinsics.checkNotNull(slidersBinding);
            Chip chip = slidersBinding.aspectRatioChips.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // the first tier is always available
            boolean hasAccess = requiredFeature.ordinal() == 0 ? true : controlNetFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // indexOf compares by equality and returns the first match, so equal options would
            // share the smaller index.
            int index = controlNetFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (hasAccess) {
                chip.setChipIcon(controlNetFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Icon size is the base dimension plus one step per list position: index 0 gets
                // the base size, and index 2 gets the base plus two steps.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + dimensionPixelSize);
            } else {
                Context context = controlNetFragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                // A locked chip is both disabled and non-checkable, so it can be neither tapped
                // nor selected.
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }
}
