/*
 * Prepares the 3D Renderer screen on top of HiltFragmentBase. onCreateView inflates the layout
 * into binding, creates a ContentFilter, decides for each of six aspect-ratio chips whether the
 * subscription allows it, and launches a collector coroutine bound to the view lifecycle. It also
 * registers chip-group, slider, text and generate-button listeners, each holding this fragment, so
 * the public fields such as prompt, width, height, steps and hasBadWords are shared state between
 * them. bindViews and the chip loop read binding, so both follow its assignment.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;

import filter.ContentFilter;

import app.databinding.AbstractSliderBinding;

import app.toolbox.FragmentCallbackLambda;
import app.toolbox.HiltFragmentBase;
import app.toolbox.ThreeDRendererChipGroupListener;
import app.toolbox.ThreeDRendererLifecycleCollectorKt;
import app.toolbox.ThreeDRendererSliderListener;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import androidx.core.content.ContextCompat;

import app.ui.listeners.MultiTextWatcher;

import android.graphics.drawable.Drawable;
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

public final class ThreeDRendererFragment extends HiltFragmentBase {

    public static final int DEFAULT_FLAG = 0;
    /**
     * The constructor leaves these at 0 and 0.0.
     */
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public AbstractSliderBinding binding;
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    public int width;
    public int height;
    public final String imageFormat;
    public final MultiTextWatcher promptWatcher;

    public ThreeDRendererFragment() {
        // Every size divides evenly by 64; 768 by 1024, for example, is 12 by 16 blocks. 1:1 and
        // 4:3 need BASIC, and the other four need HOBBY.
        aspectRatioOptions = ArraysKt.asList(new AspectRatioOption[]{
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 768, SubscriptionTier.BASIC, "4:3"),
                new AspectRatioOption(2131362011, 1536, 896, SubscriptionTier.HOBBY, "16:9"),
                new AspectRatioOption(2131362012, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
                new AspectRatioOption(2131362013, 1536, 832, SubscriptionTier.HOBBY, "2:1"),
                new AspectRatioOption(2131362014, 896, 1536, SubscriptionTier.HOBBY, "9:16")});
        prompt = "";
        negativePrompt = "";
        // Begins at 1024 by 1024, identical to the 1:1 option.
        width = 1024;
        height = 1024;
        imageFormat = "png";
        promptWatcher = new MultiTextWatcher(17, this);
    }

    @Override
    public final View onCreateView (
            LayoutInflater inflater,
            ViewGroup container, android.os.Bundle savedInstanceState
    ) {
        // Assigned first, because the chip loop, the listeners and bindViews all read binding.
        this.binding = (AbstractSliderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558498, container, false, null);
        this.filter = new ContentFilter(23);

        launchInitialLoad();
        // Setup aspect ratio chips
        for (AspectRatioOption option : this.aspectRatioOptions) {
            // If this option's id has no chip in chipGroup, findViewById yields null and the
            // setters below throw.
            Chip chip = binding.chipGroup.findViewById(option.getChipId());
            // For example, if BASIC is enabled and HOBBY is not, four chips get the fixed drawable
            // and setCheckable(false), and only 1:1 and 4:3 remain selectable.
            boolean isEnabled = this.getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature());
            // Options above the current tier show a lock icon and cannot be selected
            Drawable chipIcon = isEnabled
                    ? getRatioIcon(option.getDisplayRatio())
                    : ContextCompat.getDrawable(requireContext(), 2131230977);
            chip.setChipIcon(chipIcon);
            chip.setText(option.getDisplayRatio());
            chip.setCheckable(isEnabled);
        }

        binding.chipGroup.setOnCheckedStateChangeListener(new ThreeDRendererChipGroupListener(this, 1));

        // Runs in the view lifecycle scope, so the collector stops when the view is destroyed and
        // restarts with each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ThreeDRendererLifecycleCollectorKt.ThreeDRendererLifecycleCollector(this, cont));

        binding.chipGroup.setOnCheckedStateChangeListener(new ThreeDRendererChipGroupListener(this, 0));

        // Registered secondary first; the second argument, 1 for secondarySlider and 0 for
        // primarySlider, is what distinguishes them.
        binding.secondarySlider.addOnChangeListener(new ThreeDRendererSliderListener(this, 1));
        binding.primarySlider.addOnChangeListener(new ThreeDRendererSliderListener(this, 0));

        this.updateActivityTitle("3D Renderer");
        this.bindViews();
        // Only secondaryInput is watched, using the one promptWatcher instance created in the
        // constructor.
        binding.secondaryInput.addTextChangedListener(this.promptWatcher);
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);

        // The fragment attaches this root to container, since inflation did not attach it.
        return binding.getRoot();
    }

    @Override
    public final void bindViews() {
        // Valid only after onCreateView has assigned binding; the click handler is bound to
        // binding.button.
        assert binding != null;
        Button generateButton = binding.button;
        ApiHelper.setDebouncedClickListener(generateButton, new FragmentCallbackLambda(1, this));
    }

    /**
     * Looks up the drawable for a display ratio, with 3:4 and 2:1 sharing one resource. An
     * unlisted string returns null, so the chip shows no icon, and a null ratio throws from the
     * String switch.
     */
    public final Drawable getRatioIcon(String ratio) {

        switch (ratio) {
            case "16:9":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "3:4":
                return ContextCompat.getDrawable(requireContext(), 2131230914);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), 2131230922);
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), 2131230915);
            case "2:1":
                return ContextCompat.getDrawable(requireContext(), 2131230914);
            case "9:16":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            default:
                return (Drawable)null;
        }
    }
}
