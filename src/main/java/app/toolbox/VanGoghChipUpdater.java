/*
 * A suspend lambda that takes a SubscriptionState and restyles every aspect ratio chip of a
 * VanGoghFragment. It looks up each chip in the fragment's ChipFilterFormBinding by the option's
 * chip id. invoke makes a new instance through create, bound to the same fragment, and runs
 * invokeSuspend immediately. The state argument is not read. Each pass asks the fragment's
 * subscription view model which tiers are enabled, and the chip's icon, size and checkability
 * follow from that.
 */
package app.toolbox;

import kotlin.ResultKt;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.R;
import app.databinding.ChipFilterFormBinding;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import app.subscription.SubscriptionTier;
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment;

public final class VanGoghChipUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the options list, binding, view model, ratio icons and context; shared by all
     * instances create makes.
     */
    public final VanGoghFragment fragment;

    public VanGoghChipUpdater(VanGoghFragment fragment, Continuation continuation) {
        // Arity 2: the state argument plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is discarded; the new instance keeps only the fragment and the continuation.
        return new VanGoghChipUpdater(fragment, continuation);
    }

    @Override
    public final Object invoke(Object subscriptionState, Object continuation) {
        return ((VanGoghChipUpdater) create((SubscriptionState) subscriptionState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Enables or locks each aspect ratio chip depending on the subscription.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result; a successful value is ignored.
        ResultKt.throwOnFailure(obj);
        VanGoghFragment vanGoghFragment = fragment;
        for (AspectRatioOption aspectRatioOption : vanGoghFragment.aspectRatioOptions) {
            ChipFilterFormBinding binding = vanGoghFragment.binding;
            // Throws if the binding is null, so the updater must run while the fragment's binding
            // exists.
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // Throws when findViewById found no chip with the option's id inside chipGroup.
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            boolean z = true;
            // BASIC options stay enabled without asking the view model. Every other tier goes
            // through isFeatureEnabled.
            switch (requiredFeature) {
                case BASIC:
                    break;
                default:
                    z = vanGoghFragment.getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
                    break;
            }
            // indexOf returns the first equal entry, so equal options get the same index and the
            // same icon size.
            int iIndexOf = vanGoghFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (z) {
                chip.setChipIcon(vanGoghFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                // Icon size = medium + spacing × index. Index 0 gets exactly medium, and index 3
                // gets medium plus three spacings.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(R.dimen.icon_size_medium) + (chip.getResources().getDimensionPixelSize(R.dimen.icon_spacing) * iIndexOf));
            } else {
                // requireContext throws if the fragment is not attached; only the locked branch
                // needs it.
                Context contextRequireContext = vanGoghFragment.requireContext();
                chip.setChipIcon(ContextCompat.getDrawable(contextRequireContext, R.drawable.ic_lock_chip));
                chip.setText(aspectRatioOption.getDisplayRatio());
                // Locked chips share the small size, regardless of their position.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(R.dimen.icon_size_small));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return Unit.INSTANCE;
    }
}
