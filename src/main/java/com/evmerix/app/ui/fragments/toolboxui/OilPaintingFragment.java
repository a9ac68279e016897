/*
 * Builds the Oil Painting generation screen. onCreateView inflates the layout, creates a
 * ContentFilter and calls the base class's initBaseViews. It then styles six aspect-ratio chips by
 * subscription and installs OilPaintingChipGroupListener instances on the chip group, with the
 * lifecycle collector coroutine started between the two installs. Next come the two sliders, the
 * secondary input and the action button. Every listener holds this fragment, so it can reach its
 * public fields.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import app.databinding.FilterSliderBaseBinding;

import app.toolbox.OilPaintingFragmentBase;
import app.toolbox.OilPaintingChipGroupListener;
import app.toolbox.OilPaintingSliderListener;
import app.toolbox.OilPaintingLifecycleCollectorKt;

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

public final class OilPaintingFragment extends OilPaintingFragmentBase {
    public static final int DEFAULT_INDEX;
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public FilterSliderBaseBinding binding;
    /**
     * Created in the constructor and final. Each entry drives one chip in onCreateView, so each
     * listed chip id has to be present in chipGroup.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    /**
     * The size starts at 1024 by 1024, the same as the first option, 1:1.
     */
    public int width;
    public int height;
    public final String outputFormat;
    public final MultiTextWatcher promptWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    public OilPaintingFragment() {
        SubscriptionTier subscriptionTier = SubscriptionTier.BASIC;
        SubscriptionTier subscriptionTier2 = SubscriptionTier.HOBBY;
        // BASIC covers 1:1 at 1024x1024 and 4:3 at 1024x768. HOBBY covers 16:9 at 1536x896, 3:4 at
        // 768x1024, 2:1 at 1536x832 and 9:16 at 896x1536. This order is the order in which chips
        // are styled.
        this.aspectRatioOptions = CollectionsKt.listOf(new AspectRatioOption[]{new AspectRatioOption(R.id.chip_option_1, 1024, 1024, subscriptionTier, "1:1"), new AspectRatioOption(R.id.chip_option_2, 1024, 768, subscriptionTier, "4:3"), new AspectRatioOption(R.id.chip_option_3, 1536, 896, subscriptionTier2, "16:9"), new AspectRatioOption(R.id.chip_option_4, 768, 1024, subscriptionTier2, "3:4"), new AspectRatioOption(R.id.chip_option_5, 1536, 832, subscriptionTier2, "2:1"), new AspectRatioOption(R.id.chip_option_6, 896, 1536, subscriptionTier2, "9:16")});
        this.prompt = "";
        this.negativePrompt = "";
        this.width = 1024;
        this.height = 1024;
        this.outputFormat = "png";
        // One watcher per fragment instance, attached to secondaryInput whenever the view is
        // created.
        this.promptWatcher = new MultiTextWatcher(12, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        FilterSliderBaseBinding filterSliderBaseBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the parent; the fragment framework adds the returned root
        // itself.
        FilterSliderBaseBinding filterSliderBaseBinding2 = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_oil_painting, viewGroup, false, null);
        this.binding = filterSliderBaseBinding2;
        // A fresh ContentFilter replaces the previous one on each view creation.
        this.filter = new ContentFilter(23);
        initBaseViews();
        Iterator it = this.aspectRatioOptions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Re-reading this.binding on every pass, the breaking one included, leaves
            // filterSliderBaseBinding set after the loop for the setup that follows.
            filterSliderBaseBinding = this.binding;
            if (!hasNext) {
                break;
            }
            AspectRatioOption aspectRatioOption = (AspectRatioOption) it.next();
            Intrinsics.checkNotNull(filterSliderBaseBinding);
            // If the id is not inside chipGroup, findViewById returns null and the following check
            // throws.
            Chip chip = filterSliderBaseBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            // When the subscription does not enable an option, its chip shows the lock icon and
            // setCheckable(false) keeps it from being selected. For example, with only BASIC
            // options enabled, just 1:1 and 4:3 show ratio icons and can be checked.
            boolean available = getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            Drawable load;
            if (!available) {
                Context context = requireContext();
                load = ContextCompat.getDrawable(context, R.drawable.ic_lock_chip);
            } else {
                load = resolveRatioIcon(aspectRatioOption.getDisplayRatio());
            }
            chip.setChipIcon(load);
            // The ratio label is always shown, whether the chip is locked or not.
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setCheckable(available);
        }
        Intrinsics.checkNotNull(filterSliderBaseBinding);
        // This listener takes argument 1 and is set before the collector coroutine starts.
        filterSliderBaseBinding.chipGroup.setOnCheckedStateChangeListener(new OilPaintingChipGroupListener(this, 1));
        // Uses the view lifecycle's scope, so the collector is cancelled with the view and
        // restarted by the next onCreateView.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OilPaintingLifecycleCollectorKt.OilPaintingLifecycleCollector(this, cont));
        FilterSliderBaseBinding filterSliderBaseBinding3 = this.binding;
        Intrinsics.checkNotNull(filterSliderBaseBinding3);
        filterSliderBaseBinding3.chipGroup.setOnCheckedStateChangeListener(new OilPaintingChipGroupListener(this, 0));
        FilterSliderBaseBinding filterSliderBaseBinding4 = this.binding;
        Intrinsics.checkNotNull(filterSliderBaseBinding4);
        // The secondary slider's listener takes 0 and the primary slider's takes 1; both hold this
        // fragment.
        filterSliderBaseBinding4.secondarySlider.addOnChangeListener(new OilPaintingSliderListener(this, 0));
        FilterSliderBaseBinding filterSliderBaseBinding5 = this.binding;
        Intrinsics.checkNotNull(filterSliderBaseBinding5);
        filterSliderBaseBinding5.primarySlider.addOnChangeListener(new OilPaintingSliderListener(this, 1));
        updateActivityTitle("Oil Painting");
        bindViews();
        FilterSliderBaseBinding filterSliderBaseBinding6 = this.binding;
        Intrinsics.checkNotNull(filterSliderBaseBinding6);
        filterSliderBaseBinding6.secondaryInput.addTextChangedListener(this.promptWatcher);
        // The flag is false on a first creation, because that is the field default. If the
        // fragment outlives its view, it keeps the value set earlier.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        View view = dataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void bindViews() {
        FilterSliderBaseBinding filterSliderBaseBinding = this.binding;
        Intrinsics.checkNotNull(filterSliderBaseBinding);
        Button generateBtn = filterSliderBaseBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(generateBtn, "binding.actionButton");
        // Clicks on the action button go through ApiHelper.setDebouncedClickListener to an action
        // lambda that holds this fragment.
        ApiHelper.setDebouncedClickListener(generateBtn, new FragmentActionLambda(26, this));
    }

    /**
     * Turns a ratio label from aspectRatioOptions into its icon. Anything else returns null, and
     * the chip then has no icon. requireContext throws on a detached fragment, so call this only
     * while attached, as during onCreateView.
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
