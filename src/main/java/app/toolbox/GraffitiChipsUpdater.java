/*
 * Runs as a coroutine body on each SubscriptionState and brings every aspect-ratio chip on the
 * graffiti screen in line with current access. It walks the fragment's option list and looks each
 * chip up in chipGroup. Options the user may use get the icon from resolveRatioIcon, grown by list
 * position, and stay selectable. Locked options get a fixed icon and size and are switched off.
 * Whether an option is open is decided through the fragment's subscription view model when the
 * body runs.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment;

import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import app.databinding.FilterFormBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.subscription.SubscriptionTier;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class GraffitiChipsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GraffitiFragment fragment;

    public GraffitiChipsUpdater(GraffitiFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new GraffitiChipsUpdater(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance is created for every invocation, so runs share no state.
        return ((GraffitiChipsUpdater) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GraffitiFragment graffitiFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : graffitiFragment.aspectRatioOptions) {
            FilterFormBinding slidersBinding = graffitiFragment.binding;
            // Throws NullPointerException if the view binding is gone or if an option's chip id is
            // missing from chipGroup.
            Intrinsics.checkNotNull(slidersBinding);
            Chip chip = slidersBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // the first tier is always available
            boolean hasAccess = requiredFeature.ordinal() == 0 ? true : graffitiFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            // With equal options in the list, indexOf returns the first one's position for all of
            // them.
            int index = graffitiFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (hasAccess) {
                chip.setChipIcon(graffitiFragment.resolveRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // The size grows linearly with position: option 0 uses only the base dimension,
                // and option 3 adds three steps to it.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + dimensionPixelSize);
            } else {
                Context context = graffitiFragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                // Making the chip non-checkable as well as disabled keeps a locked ratio from ever
                // becoming the checked chip.
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }
}
