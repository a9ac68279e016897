/*
 * Builds the Pixel Art generation screen. onCreateView inflates the layout, makes a ContentFilter
 * and runs initBaseViews. A PixelArtChipGroupListener is installed on the chip group both before
 * and after the aspect-ratio chips are styled by subscription. Then the collector coroutine starts
 * and the two sliders, the max input and the apply button are wired. Every listener is given this
 * fragment, through which it can reach public fields such as prompt, width and height.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import app.databinding.SliderFormBindingBase;

import app.toolbox.PixelArtFragmentBase;
import app.toolbox.PixelArtSliderListener;
import app.toolbox.PixelArtChipGroupListener;
import app.toolbox.PixelArtCollectorKt;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import androidx.core.content.ContextCompat;

import app.ui.listeners.MultiTextWatcher;

import app.ui.lambda.FragmentActionLambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;


import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.Chip;
import com.evmerix.app.R;
import com.evmerix.app.model.AspectRatioOption;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class PixelArtFragment extends PixelArtFragmentBase {
    public static final int DEFAULT_INDEX;
    public int selectedIndex;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public SliderFormBindingBase binding;
    /**
     * Assigned in the constructor and never replaced. onCreateView styles one chip for each entry,
     * so every chip id here must be found in chipGroup.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    /**
     * Width and height start at 1024 by 1024, the dimensions of the 1:1 option.
     */
    public int width;
    public int height;
    public final String outputFormat;
    public final MultiTextWatcher promptWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    public PixelArtFragment() {
        SubscriptionTier subscriptionTier = SubscriptionTier.BASIC;
        SubscriptionTier subscriptionTier2 = SubscriptionTier.HOBBY;
        // 1:1 (1024x1024) and 4:3 (1024x768) require BASIC. 16:9 (1536x896), 3:4 (768x1024), 2:1
        // (1536x832) and 9:16 (896x1536) require HOBBY. Chips are styled in this order.
        this.aspectRatioOptions = CollectionsKt.listOf(new AspectRatioOption[]{new AspectRatioOption(R.id.chip_option_1, 1024, 1024, subscriptionTier, "1:1"), new AspectRatioOption(R.id.chip_option_2, 1024, 768, subscriptionTier, "4:3"), new AspectRatioOption(R.id.chip_option_3, 1536, 896, subscriptionTier2, "16:9"), new AspectRatioOption(R.id.chip_option_4, 768, 1024, subscriptionTier2, "3:4"), new AspectRatioOption(R.id.chip_option_5, 1536, 832, subscriptionTier2, "2:1"), new AspectRatioOption(R.id.chip_option_6, 896, 1536, subscriptionTier2, "9:16")});
        this.prompt = "";
        this.negativePrompt = "";
        this.width = 1024;
        this.height = 1024;
        this.outputFormat = "png";
        // Created once per fragment and attached to maxInput on each view creation.
        this.promptWatcher = new MultiTextWatcher(13, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        SliderFormBindingBase sliderFormBindingBase;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated detached from its parent, and the fragment framework attaches the
        // returned root.
        SliderFormBindingBase sliderFormBindingBase2 = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pixel_art, viewGroup, false, null);
        this.binding = sliderFormBindingBase2;
        this.filter = new ContentFilter(23);
        initBaseViews();
        Intrinsics.checkNotNull(sliderFormBindingBase2);
        // This uses the freshly inflated local binding, and this listener takes argument 1. It is
        // installed before the chips are styled.
        sliderFormBindingBase2.chipGroup.setOnCheckedStateChangeListener(new PixelArtChipGroupListener(this, 1));
        Iterator it = this.aspectRatioOptions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Because this.binding is read on every pass, including the one that exits,
            // sliderFormBindingBase holds the binding once the loop ends.
            sliderFormBindingBase = this.binding;
            if (!hasNext) {
                break;
            }
            AspectRatioOption aspectRatioOption = (AspectRatioOption) it.next();
            Intrinsics.checkNotNull(sliderFormBindingBase);
            // findViewById gives null for an id that is not in chipGroup, and the next line's
            // check then throws.
            Chip chip = sliderFormBindingBase.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            // Options the subscription does not enable receive the lock icon and are made
            // non-checkable. For example, if HOBBY options are disabled, 16:9, 3:4, 2:1 and 9:16
            // are locked and only 1:1 and 4:3 can be chosen.
            boolean available = getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            Drawable load;
            if (!available) {
                Context context = requireContext();
                load = ContextCompat.getDrawable(context, R.drawable.ic_lock_chip);
            } else {
                load = resolveRatioIcon(aspectRatioOption.getDisplayRatio());
            }
            chip.setChipIcon(load);
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setCheckable(available);
        }
        Intrinsics.checkNotNull(sliderFormBindingBase);
        // This listener takes argument 0 and is installed after every chip has its icon, text and
        // checkable state.
        sliderFormBindingBase.chipGroup.setOnCheckedStateChangeListener(new PixelArtChipGroupListener(this, 0));
        // Bound to the view lifecycle's scope, so the collector stops when the view is destroyed
        // and a new one runs after the next onCreateView.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PixelArtCollectorKt.PixelArtCollector(this, cont));
        SliderFormBindingBase sliderFormBindingBase3 = this.binding;
        Intrinsics.checkNotNull(sliderFormBindingBase3);
        // The max slider's listener gets 1 and the min slider's gets 0, each holding this
        // fragment.
        sliderFormBindingBase3.maxSlider.addOnChangeListener(new PixelArtSliderListener(this, 1));
        SliderFormBindingBase sliderFormBindingBase4 = this.binding;
        Intrinsics.checkNotNull(sliderFormBindingBase4);
        sliderFormBindingBase4.minSlider.addOnChangeListener(new PixelArtSliderListener(this, 0));
        updateActivityTitle("Pixel Art");
        bindViews();
        SliderFormBindingBase sliderFormBindingBase5 = this.binding;
        Intrinsics.checkNotNull(sliderFormBindingBase5);
        sliderFormBindingBase5.maxInput.addTextChangedListener(this.promptWatcher);
        // Logs the field default false on a first creation, or the value carried over when the
        // fragment outlives an earlier view.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        View view = dataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void bindViews() {
        SliderFormBindingBase sliderFormBindingBase = this.binding;
        Intrinsics.checkNotNull(sliderFormBindingBase);
        Button generateBtn = sliderFormBindingBase.applyButton;
        Intrinsics.checkNotNullExpressionValue(generateBtn, "binding.applyButton");
        // Clicks on the apply button reach an action lambda holding this fragment through
        // ApiHelper.setDebouncedClickListener.
        ApiHelper.setDebouncedClickListener(generateBtn, new FragmentActionLambda(27, this));
    }

    /**
     * Returns the drawable for a ratio label used in aspectRatioOptions. Other labels return null,
     * so the chip shows no icon. requireContext throws if the fragment is not attached, which
     * holds during onCreateView.
     */
    public final Drawable resolveRatioIcon(String str) {
        switch (str) {
            case "1:1": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_b);
            }
            case "2:1": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_a);
            }
            case "3:4": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_e);
            }
            case "4:3": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_i);
            }
            case "16:9": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_e);
            }
            case "9:16": {
                Context context = requireContext();
                return ContextCompat.getDrawable(context, R.drawable.ic_ratio_g);
            }
            default:
                return null;
        }
    }
}
