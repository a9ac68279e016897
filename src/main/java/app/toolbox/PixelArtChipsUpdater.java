package app.toolbox;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;
import com.evmerix.app.model.SubscriptionState;
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment;

import app.compat.IconLoader;
import app.compat.IconResources;
import app.continuation.Continuation;
import app.databinding.SliderFormBindingBase;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.runtime.KotlinIntrinsics;
import app.runtime.KotlinUnit;
import app.subscription.SubscriptionTier;
import app.suspension.ContinuationImpl2;

public final class PixelArtChipsUpdater extends ContinuationImpl2 implements SuspendFunction2 {
    public final PixelArtFragment fragment;

    public PixelArtChipsUpdater(PixelArtFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        return new PixelArtChipsUpdater(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh instance, so runs share no state beyond the fragment.
        return ((PixelArtChipsUpdater) create((SubscriptionState) p1, (Continuation) p2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        KotlinIntrinsics.throwOnFailure(obj);
        PixelArtFragment pixelArtFragment = this.fragment;
        // Runs once per emitted state. The binding and every chip must exist, so this may only run
        // while the view is alive or it throws.
        for (AspectRatioOption aspectRatioOption : pixelArtFragment.aspectRatioOptions) {
            SliderFormBindingBase slidersBinding = pixelArtFragment.binding;
            KotlinIntrinsics.checkNotNull(slidersBinding);
            Chip chip = (Chip) slidersBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            KotlinIntrinsics.checkExpressionNotNull(chip, "chip");
            SubscriptionTier requiredFeature = aspectRatioOption.getRequiredFeature();
            // the first tier is always available
            boolean hasAccess = requiredFeature.ordinal() == 0 ? true : pixelArtFragment.getSubscriptionViewModel().hasFeature(aspectRatioOption.getRequiredFeature());
            // indexOf is linear and returns the first equal option, so duplicate options get the
            // same icon size.
            int index = pixelArtFragment.aspectRatioOptions.indexOf(aspectRatioOption);
            if (hasAccess) {
                chip.setChipIcon(pixelArtFragment.resolveRatioIcon(aspectRatioOption.getDisplayRatio()));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setEnabled(true);
                chip.setCheckable(true);
                int dimensionPixelSize = chip.getResources().getDimensionPixelSize(2131165271);
                // Icon size grows with list position: base + step × index, e.g. index 2 gives base
                // + 2 × step.
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165273) * index + dimensionPixelSize);
            } else {
                Context context = pixelArtFragment.requireContext();
                Object lock = IconResources.lock;
                chip.setChipIcon(IconLoader.getDrawable(context, 2131230977));
                chip.setText(aspectRatioOption.getDisplayRatio());
                chip.setChipIconSize(chip.getResources().getDimensionPixelSize(2131165272));
                // Locked chips are both disabled and non-checkable, so they cannot become the
                // checked chip.
                chip.setEnabled(false);
                chip.setCheckable(false);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
