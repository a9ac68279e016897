package app.toolbox;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import app.compat.IconLoader;
import app.compat.IconResources;
import app.continuation.Continuation;
import app.databinding.ControlNetFormBinding;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.subscription.SubscriptionTier;
import app.suspension.ContinuationImpl2;

public final class ControlNetChipsUpdater extends ContinuationImpl2 implements SuspendFunction2 {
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
        return ((ControlNetChipsUpdater) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        ControlNetFragment controlNetFragment = this.fragment;
        for (AspectRatioOption aspectRatioOption : controlNetFragment.aspectRatioOptions) {
            ControlNetFormBinding slidersBinding = controlNetFragment.binding;
            KotlinIntrinsics.checkNotNull(slidersBinding);
            Chip chip = (Chip) slidersBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            KotlinIntrinsics.checkExpressionNotNull(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // the first tier is always available
            boolean hasAccess = requiredFeature.ordinal() == 0 ? true : controlNetFragment.getSubscriptionViewModel().hasFeature(aspectRatioOption.getRequiredFeature());
            int index = controlNetFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (hasAccess) {
                chip.setChipIcon(controlNetFragment.getRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + dimensionPixelSize);
            } else {
                Context context = controlNetFragment.requireContext();
                Object lock = IconResources.lock;
                chip.setChipIcon(IconLoader.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
