/*
 * Builds the Van Gogh style form. It inflates a chip-group layout and marks each aspect-ratio chip
 * as usable or locked by asking the subscription view model about the option's tier. It then wires
 * chip, slider and apply-button listeners back to this fragment. The public fields hold the form's
 * state: selected index, strength, content filter, prompt texts and output size. The listeners and
 * the state collector receive this fragment, so they can reach those fields. onCreateView runs
 * setupViews, then the chip loop, the listener and collector setup, and finally bindViews, which
 * attaches the debounced apply handler.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import app.databinding.ChipFilterFormBinding;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.FragmentCallbackLambda;
import app.toolbox.VanGoghChipListener;
import app.toolbox.VanGoghHiltBase;
import app.toolbox.VanGoghSliderListener;
import app.toolbox.VanGoghStateCollectorKt;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;

import java.util.List;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class VanGoghFragment extends VanGoghHiltBase {
    // View binding
    public ChipFilterFormBinding binding;

    // State
    public static final int DEFAULT_INDEX = 0;
    public int selectedIndex = DEFAULT_INDEX;
    public double strength;
    /**
     * Null until onCreateView creates it, and replaced with a new instance each time the view is
     * rebuilt.
     */
    public ContentFilter filter;

    // Aspect ratio options
    public final List<AspectRatioOption> aspectRatioOptions =
            kotlin.collections.CollectionsKt.listOf(new AspectRatioOption[]{
                    new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),   // Square
                    new AspectRatioOption(2131362010, 1024, 768, SubscriptionTier.BASIC, "4:3"),    // Standard
                    new AspectRatioOption(2131362011, 1536, 896, SubscriptionTier.HOBBY, "16:9"),   // Landscape
                    new AspectRatioOption(2131362012, 768, 1024, SubscriptionTier.HOBBY, "3:4"),    // Portrait
                    new AspectRatioOption(2131362013, 1536, 832, SubscriptionTier.HOBBY, "2:1"),    // Wide
                    new AspectRatioOption(2131362014, 896, 1536, SubscriptionTier.HOBBY, "9:16")    // Tall
            });

    public String prompt = "";
    public String negativePrompt = "";
    /**
     * The 1024 by 1024 defaults equal the size of the first option in aspectRatioOptions, the 1:1
     * entry.
     */
    public int width = 1024;
    public int height = 1024;
    public final String outputFormat = "png";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (ChipFilterFormBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558503, container, false, null);
        filter = new ContentFilter(23);

        setupViews();
        // Setup chips based on subscription tier
        for (AspectRatioOption option : aspectRatioOptions) {
            // Each option only decorates a chip that already exists in the inflated layout, found
            // by the option's chip id.
            Chip chip = binding.chipGroup.findViewById(option.getChipId());

            // The tier check reads the subscription view model's feature map as it stands when the
            // view is built.
            boolean isFeatureEnabled = getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature());

            Drawable icon;
            // A locked option shows one fixed drawable whatever its ratio, and setCheckable(false)
            // below keeps it from being selected.
            if (!isFeatureEnabled) {
                icon = ContextCompat.getDrawable(requireContext(), 2131230977);
            } else {
                // Unlocked options get a per-ratio icon. A label that getRatioIcon does not know
                // yields null, which leaves the chip with no icon.
                icon = getRatioIcon(option.getDisplayRatio());
            }
            chip.setChipIcon(icon);
            chip.setText(option.getDisplayRatio());
            // A non-checkable chip never enters the checked state, so the chip group's listener
            // never reports it as selected.
            chip.setCheckable(isFeatureEnabled);
        }

        VanGoghChipListener chipListener = new VanGoghChipListener(this, 1);
        binding.chipGroup.setOnCheckedStateChangeListener(chipListener);

        // The collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and launched again by the next onCreateView.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VanGoghStateCollectorKt.VanGoghStateCollector(this, cont));

        VanGoghChipListener chipListener2 = new VanGoghChipListener(this, 0);
        binding.chipGroup.setOnCheckedStateChangeListener(chipListener2);

        VanGoghSliderListener maxSliderListener = new VanGoghSliderListener(this, 0);
        // Each slider gets its own listener instance, told apart by the int: 0 here and 1 for
        // minSlider.
        binding.maxSlider.addOnChangeListener(maxSliderListener);

        VanGoghSliderListener minSliderListener = new VanGoghSliderListener(this, 1);
        binding.minSlider.addOnChangeListener(minSliderListener);
        updateActivityTitle("Van Gogh Style");
        bindViews();

        View t = binding.getRoot();
        return t;
    }

    /**
     * Clicks on applyButton pass through ApiHelper's debounce before reaching
     * FragmentCallbackLambda, which is built with selector 3 and this fragment.
     */
    @Override
    public void bindViews() {
        // Set up button click listeners
        ApiHelper.setDebouncedClickListener(binding.applyButton, new FragmentCallbackLambda(3, this));
    }


    /**
     * Maps each display label used in aspectRatioOptions to a drawable, and returns null for any
     * other label. It calls requireContext, which throws IllegalStateException if the fragment is
     * not attached, so it is only safe to call while the view exists, as onCreateView does.
     */
    public final Drawable getRatioIcon(String ratio) {
        switch(ratio) {
            case "1:1":  return ContextCompat.getDrawable(
                    requireContext(), 2131230915);
            case "16:9": return ContextCompat.getDrawable(
                    requireContext(), 2131230918);
            case "9:16": return ContextCompat.getDrawable(
                    requireContext(), 2131230920);
            case "3:4":  return ContextCompat.getDrawable(
                    requireContext(), 2131230918);
            case "4:3":  return ContextCompat.getDrawable(
                    requireContext(), 2131230922);
            case "2:1":  return ContextCompat.getDrawable(
                    requireContext(), 2131230914);
            default: return null;
        }
    }

}
