/*
 * Builds the LEGO Style generation screen from the layout, a ContentFilter, the base class's views
 * and a row of aspect-ratio chips gated by subscription. Once the chip group listener is in place,
 * a LegoSessionLauncher coroutine starts. The two sliders, the secondary text input and the action
 * button are then wired. Each listener holds this fragment, through which it can reach the public
 * fields such as prompt, width and height.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import app.databinding.ChipSliderBaseBinding;

import app.toolbox.LegoFragmentBase;
import app.toolbox.LegoSessionLauncher;
import app.toolbox.LEGOSliderListener;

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

import app.toolbox.ToolChipGateListener;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class LEGOFragment extends LegoFragmentBase {
    public static final int DEFAULT_INDEX;
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public ChipSliderBaseBinding binding;
    /**
     * Fixed at construction. Each entry becomes one styled chip in onCreateView, so each chip id
     * must exist in the layout's chipGroup or the lookup check throws.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    /**
     * The current output size starts at 1024 by 1024, matching the 1:1 option.
     */
    public int width;
    public int height;
    public final String outputFormat;
    public final MultiTextWatcher promptWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    public LEGOFragment() {
        SubscriptionTier subscriptionTier = SubscriptionTier.BASIC;
        SubscriptionTier subscriptionTier2 = SubscriptionTier.HOBBY;
        // The 1:1 (1024x1024) and 4:3 (1024x768) options need BASIC. The 16:9 (1536x896), 3:4
        // (768x1024), 2:1 (1536x832) and 9:16 (896x1536) options need HOBBY. Chips are styled in
        // this list order.
        this.aspectRatioOptions = CollectionsKt.listOf(new AspectRatioOption[]{new AspectRatioOption(R.id.chip_option_1, 1024, 1024, subscriptionTier, "1:1"), new AspectRatioOption(R.id.chip_option_2, 1024, 768, subscriptionTier, "4:3"), new AspectRatioOption(R.id.chip_option_3, 1536, 896, subscriptionTier2, "16:9"), new AspectRatioOption(R.id.chip_option_4, 768, 1024, subscriptionTier2, "3:4"), new AspectRatioOption(R.id.chip_option_5, 1536, 832, subscriptionTier2, "2:1"), new AspectRatioOption(R.id.chip_option_6, 896, 1536, subscriptionTier2, "9:16")});
        this.prompt = "";
        this.negativePrompt = "";
        this.width = 1024;
        this.height = 1024;
        this.outputFormat = "png";
        // This single watcher is reused: every onCreateView attaches it to the new secondaryInput.
        this.promptWatcher = new MultiTextWatcher(11, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ChipSliderBaseBinding chipSliderBaseBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated detached from the parent, and the fragment framework adds the
        // returned root.
        ChipSliderBaseBinding chipSliderBaseBinding2 = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_lego, viewGroup, false, null);
        this.binding = chipSliderBaseBinding2;
        this.filter = new ContentFilter(23);
        initBaseViews();
        Iterator it = this.aspectRatioOptions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // The binding is reloaded on each pass, including the final one that breaks, so after
            // the loop chipSliderBaseBinding is ready for the listener setup.
            chipSliderBaseBinding = this.binding;
            if (!hasNext) {
                break;
            }
            AspectRatioOption aspectRatioOption = (AspectRatioOption) it.next();
            Intrinsics.checkNotNull(chipSliderBaseBinding);
            // A chip id missing from chipGroup makes findViewById return null, and the next check
            // throws.
            Chip chip = chipSliderBaseBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            // A disabled option is shown with the lock icon and cannot be checked. For example,
            // with HOBBY options disabled, 16:9, 3:4, 2:1 and 9:16 carry locks while 1:1 and 4:3
            // keep their ratio icons and stay selectable.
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
        Intrinsics.checkNotNull(chipSliderBaseBinding);
        // This is set after the loop, once all chips are styled. Selection changes reach a
        // ToolChipGateListener holding this fragment.
        chipSliderBaseBinding.chipGroup.setOnCheckedStateChangeListener(new ToolChipGateListener(16, this));
        // The coroutine is tied to the view lifecycle's scope. It is cancelled when the view is
        // destroyed and a new one starts with the next onCreateView.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LegoSessionLauncher(this));
        ChipSliderBaseBinding chipSliderBaseBinding3 = this.binding;
        Intrinsics.checkNotNull(chipSliderBaseBinding3);
        chipSliderBaseBinding3.secondarySlider.addOnChangeListener(new LEGOSliderListener(this, 1));
        ChipSliderBaseBinding chipSliderBaseBinding4 = this.binding;
        Intrinsics.checkNotNull(chipSliderBaseBinding4);
        chipSliderBaseBinding4.primarySlider.addOnChangeListener(new LEGOSliderListener(this, 0));
        updateActivityTitle("LEGO Style");
        bindViews();
        ChipSliderBaseBinding chipSliderBaseBinding5 = this.binding;
        Intrinsics.checkNotNull(chipSliderBaseBinding5);
        chipSliderBaseBinding5.secondaryInput.addTextChangedListener(this.promptWatcher);
        // For a first creation this logs the field default false. A fragment that outlives its
        // view logs whatever was set earlier.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        View view = dataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void bindViews() {
        ChipSliderBaseBinding chipSliderBaseBinding = this.binding;
        Intrinsics.checkNotNull(chipSliderBaseBinding);
        Button generateBtn = chipSliderBaseBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(generateBtn, "binding.actionButton");
        // Clicks on the action button are routed through ApiHelper.setDebouncedClickListener to an
        // action lambda holding this fragment.
        ApiHelper.setDebouncedClickListener(generateBtn, new FragmentActionLambda(25, this));
    }

    /**
     * Returns the icon for a ratio label from aspectRatioOptions. Unknown labels yield null,
     * leaving the chip without an icon. requireContext throws if the fragment is detached, so this
     * is for use while attached, as in onCreateView.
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
