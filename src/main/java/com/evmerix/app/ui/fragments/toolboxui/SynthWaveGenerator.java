/*
 * Builds the Synthwave generation screen. onCreateView inflates the layout into binding, creates a
 * ContentFilter, sets the title, and then marks each of six aspect-ratio chips as usable or locked
 * for the current subscription tier. It attaches chip-group listeners, launches a collector
 * coroutine tied to the view lifecycle, and registers the slider, text and generate-button
 * handlers. Every listener and the coroutine receive this fragment, so the public fields such as
 * prompt, width, height, steps and hasBadWords are the state they share. bindViews reads binding,
 * so it runs only after inflation.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import app.toolbox.ChipGroupCheckListener;
import app.toolbox.SliderChangeListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;

import filter.ContentFilter;

import app.databinding.SliderFilterBindingBase;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import app.toolbox.SynthWaveCollectLauncherKt;
import app.toolbox.SynthWaveGeneratorBase;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import androidx.core.content.ContextCompat;

import app.ui.lambda.FragmentActionLambda;

import app.ui.listeners.MultiTextWatcher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.chip.Chip;
import com.evmerix.app.model.AspectRatioOption;

import java.util.List;

import androidx.databinding.ViewDataBinding;

import timber.log.Timber;

public final class SynthWaveGenerator extends SynthWaveGeneratorBase {
    public static final int STATE = 0;
    /**
     * Left at 0 and 0.0 by the constructor; only code outside it gives these values.
     */
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public SliderFilterBindingBase binding;
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    public int width;
    public int height;
    public final String imageFormat;
    public final MultiTextWatcher promptWatcher;

    public SynthWaveGenerator() {
        // Sizes are multiples of 64 on both sides, for example 896 by 1536 is 14 by 24 blocks.
        // BASIC gates 1:1 and 4:3, and HOBBY gates the remaining four.
        aspectRatioOptions = ArraysKt.asList(new AspectRatioOption[]{
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 768, SubscriptionTier.BASIC, "4:3"),
                new AspectRatioOption(2131362011, 1536, 896, SubscriptionTier.HOBBY, "16:9"),
                new AspectRatioOption(2131362012, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
                new AspectRatioOption(2131362013, 1536, 832, SubscriptionTier.HOBBY, "2:1"),
                new AspectRatioOption(2131362014, 896, 1536, SubscriptionTier.HOBBY, "9:16")});
        prompt = "";
        negativePrompt = "";
        // Starts at 1024 by 1024, the size of the 1:1 option.
        width = 1024;
        height = 1024;
        imageFormat = "png";
        // Shares its construction with the other toolbox screens except for the first argument,
        // which is 15 here.
        promptWatcher = new MultiTextWatcher(15, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before anything else in this method reads it.
        this.binding = (SliderFilterBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558495, container, false, null);
        this.filter = new ContentFilter(23);
        launchInitialLoad();

        updateActivityTitle("Synthwave");

        for (AspectRatioOption option : aspectRatioOptions) {
            // Each option's chip id must be present in chipGroup, or chip is null and the next
            // calls throw.
            Chip chip = binding.chipGroup.findViewById(option.getChipId());

            // For example, with BASIC enabled and HOBBY not, only the 1:1 and 4:3 chips keep their
            // ratio icons and stay checkable.
            boolean isFeatureEnabled = getSubscriptionViewModel()
                    .isFeatureEnabled(option.getRequiredFeature());

            // Options above the current tier show a lock icon and cannot be selected
            chip.setChipIcon(isFeatureEnabled
                    ? getRatioIcon(option.getDisplayRatio())
                    : ContextCompat.getDrawable(requireContext(), 2131230977));
            chip.setText(option.getDisplayRatio());
            chip.setCheckable(isFeatureEnabled);
        }

        binding.chipGroup.setOnCheckedStateChangeListener(
                new ChipGroupCheckListener(this, 0));
        binding.chipGroup.setOnCheckedStateChangeListener(
                new ChipGroupCheckListener(this, 1));

        // Started after the chip listeners and before the sliders. It is cancelled with the view
        // lifecycle scope when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SynthWaveCollectLauncherKt.SynthWaveCollectLauncher(this, cont));

        // The second argument, 1 for maxSlider and 0 for minSlider, lets the listener class tell
        // the two sliders apart.
        binding.maxSlider.addOnChangeListener(
                new SliderChangeListener(this, 1));
        binding.minSlider.addOnChangeListener(
                new SliderChangeListener(this, 0));

        bindViews();

        // The watcher is attached only to maxInput, and the same instance is reused for every view
        // this fragment creates.
        binding.maxInput.addTextChangedListener(promptWatcher);
        Timber.Forest.d("hasBadWords: " + hasBadWords);

        // The fragment attaches this root itself, because inflate was called with attachToParent
        // set to false.
        return binding.getRoot();
    }

    @Override
    public final void bindViews() {
        // Only valid once onCreateView has assigned binding; the generate button comes from
        // binding.actionButton.
        assert binding != null;
        Button generateButton = binding.actionButton;
        ApiHelper.setDebouncedClickListener(
                generateButton,
                new FragmentActionLambda(29, this)
        );
    }

    /**
     * Maps a display ratio to its drawable, with 3:4 and 2:1 using the same resource. An unmatched
     * string returns null and leaves the chip without an icon, while a null argument throws from
     * the String switch.
     */
    public final Drawable getRatioIcon(String ratio) {
        switch (ratio) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), 2131230915);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), 2131230922);
            case "16:9":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "3:4":
                return ContextCompat.getDrawable(requireContext(), 2131230914);
            case "2:1":
                return ContextCompat.getDrawable(requireContext(), 2131230914);
            case "9:16":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            default:
                return null;
        }
    }
}
