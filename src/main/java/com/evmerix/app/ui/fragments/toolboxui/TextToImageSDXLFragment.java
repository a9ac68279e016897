/*
 * Drives the SDLX text-to-image screen. onCreateView inflates the layout into binding, creates a
 * ContentFilter, configures six aspect-ratio chips against the subscription tier, launches a
 * session coroutine on the view lifecycle, and attaches chip, slider, text and button listeners.
 * Each listener and the launcher object are given this fragment, so the public fields such as
 * prompt, negativePrompt, width, height, steps, guidanceScale and hasBadWords form the state they
 * share. binding must be assigned before the chip loop and bindViews, and onCreateView does that
 * first.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;

import filter.ContentFilter;

import app.databinding.AbstractFilterBinding;

import app.toolbox.FragmentCallbackLambda;
import app.toolbox.TextToImageChipListener;
import app.toolbox.TextToImageSDXLFragmentBase;
import app.toolbox.TextToImageSessionLauncher;
import app.toolbox.TextToImageSliderListener;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import androidx.core.content.ContextCompat;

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

public final class TextToImageSDXLFragment extends TextToImageSDXLFragmentBase {
    public static final int DEFAULT_FLAG = 0;
    /**
     * The constructor does not set these, so they stay 0 and 0.0 until other code assigns them.
     */
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public AbstractFilterBinding binding;
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    public int width;
    public int height;
    public final String imageFormat;
    public final MultiTextWatcher promptWatcher;

    public TextToImageSDXLFragment() {
        // All six sizes are multiples of 64; 1536 by 832, for example, is 24 by 13 blocks of 64.
        // The first two entries need BASIC and the rest need HOBBY.
        aspectRatioOptions = ArraysKt.asList(new AspectRatioOption[]{
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 768, SubscriptionTier.BASIC, "4:3"),
                new AspectRatioOption(2131362011, 1536, 896, SubscriptionTier.HOBBY, "16:9"),
                new AspectRatioOption(2131362012, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
                new AspectRatioOption(2131362013, 1536, 832, SubscriptionTier.HOBBY, "2:1"),
                new AspectRatioOption(2131362014, 896, 1536, SubscriptionTier.HOBBY, "9:16")});
        prompt = "";
        negativePrompt = "";
        // 1024 by 1024 is the same size as the 1:1 entry.
        width = 1024;
        height = 1024;
        imageFormat = "png";
        // The first argument, 16, is what sets this watcher apart from the ones on the sibling
        // toolbox screens.
        promptWatcher = new MultiTextWatcher(16, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        // With attachToParent false, the view is not added to container here; the returned root is
        // attached by the fragment.
        this.binding = (AbstractFilterBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558497, container, false, null);
        this.filter = new ContentFilter(23);
        launchInitialLoad();

        for (AspectRatioOption option : aspectRatioOptions) {
            // findViewById returns null if chipGroup has no chip with this id, and the next calls
            // would then throw.
            Chip chip = binding.chipGroup.findViewById(option.getChipId());

            // Suppose HOBBY is not enabled: then the 16:9, 3:4, 2:1 and 9:16 chips get the fixed
            // drawable and cannot be checked, while 1:1 and 4:3 keep their ratio icons.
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
                new TextToImageChipListener(this, 1));

        // Here the coroutine body is a launcher object rather than a lambda; it runs in the view
        // lifecycle scope and is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextToImageSessionLauncher(this));

        binding.chipGroup.setOnCheckedStateChangeListener(
                new TextToImageChipListener(this, 0));
        // The second argument separates the two sliders: 0 for primarySlider and 1 for
        // secondarySlider.
        binding.primarySlider.addOnChangeListener(new TextToImageSliderListener(this, 0));
        binding.secondarySlider.addOnChangeListener(new TextToImageSliderListener(this, 1));

        updateActivityTitle("SDLX");
        // Runs after inflation because bindViews reads binding.button.
        bindViews();

        // Only secondaryInput is watched, and the watcher is the single instance built in the
        // constructor.
        binding.secondaryInput.addTextChangedListener(promptWatcher);
        Timber.Forest.d("hasBadWords: " + hasBadWords);

        return binding.getRoot();
    }

    @Override
    public final void bindViews() {
        // Depends on binding having been assigned by onCreateView, which calls this method only
        // after that.
        assert binding != null;
        Button generateButton = binding.button;
        ApiHelper.setDebouncedClickListener(
                generateButton,
                new FragmentCallbackLambda(0, this)
        );
    }

    /**
     * Returns the drawable for a display ratio, with 3:4 and 2:1 sharing one resource. Unknown
     * strings return null, giving a chip with no icon, and a null argument throws
     * NullPointerException in the String switch.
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
