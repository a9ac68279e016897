/*
 * Sets up the Sketch generation screen. onCreateView inflates the layout into binding, creates a
 * ContentFilter and starts a coroutine on the view lifecycle. It then configures six aspect-ratio
 * chips according to the subscription tier and attaches chip, slider, text and button listeners,
 * each of which is handed this fragment. The public fields hold the screen's generation settings
 * and are reachable from those listeners and from the coroutine through that reference. binding is
 * assigned first, and every later step, including bindViews, reads it.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;

import filter.ContentFilter;

import app.databinding.RangeFilterBindingBase;

import app.toolbox.SketchChipListener;
import app.toolbox.SketchFragmentBase;
import app.toolbox.SketchObserveCoroutine;
import app.toolbox.SketchSliderListener;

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

public final class SketchFragment extends SketchFragmentBase {
    public static final int STATE = 0;
    /**
     * steps and guidanceScale keep Java's defaults of 0 and 0.0 until code outside the constructor
     * assigns them.
     */
    public int steps;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public RangeFilterBindingBase binding;
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    public int width;
    public int height;
    public final String imageFormat;
    public final MultiTextWatcher promptWatcher;

    public SketchFragment() {
        // Both sides of every size are multiples of 64; for example, 1536 by 896 is 24 by 14
        // blocks of 64. BASIC gates the first two entries and HOBBY gates the last four.
        aspectRatioOptions = ArraysKt.asList(new AspectRatioOption[]{
                new AspectRatioOption(2131362009, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 768, SubscriptionTier.BASIC, "4:3"),
                new AspectRatioOption(2131362011, 1536, 896, SubscriptionTier.HOBBY, "16:9"),
                new AspectRatioOption(2131362012, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
                new AspectRatioOption(2131362013, 1536, 832, SubscriptionTier.HOBBY, "2:1"),
                new AspectRatioOption(2131362014, 896, 1536, SubscriptionTier.HOBBY, "9:16")});
        prompt = "";
        negativePrompt = "";
        // 1024 by 1024 equals the size of the 1:1 option.
        width = 1024;
        height = 1024;
        imageFormat = "png";
        promptWatcher = new MultiTextWatcher(14, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        this.binding = (RangeFilterBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558493, container, false, null);
        this.filter = new ContentFilter(23);
        launchInitialLoad();

        // The block runs in the view lifecycle scope, so it is cancelled when this view is
        // destroyed, and a recreated view launches a fresh one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SketchObserveCoroutine(this).run(cont));

        for (AspectRatioOption option : aspectRatioOptions) {
            // Every option's chip id must exist inside chipGroup; otherwise findViewById returns
            // null and the calls below throw.
            Chip chip = binding.chipGroup.findViewById(option.getChipId());

            // For example, if this returns true for BASIC and false for HOBBY, then 1:1 and 4:3
            // get their ratio icons and stay checkable, while the other four chips get the fixed
            // drawable and become uncheckable.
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
                new SketchChipListener(this, 1));
        binding.chipGroup.setOnCheckedStateChangeListener(
                new SketchChipListener(this, 0));
        // The second argument tells the listener instances apart: 1 goes with maxSlider and 0 with
        // minSlider.
        binding.maxSlider.addOnChangeListener(
                new SketchSliderListener(this, 1));
        binding.minSlider.addOnChangeListener(
                new SketchSliderListener(this, 0));

        updateActivityTitle("Sketch");
        // This must come after binding is assigned, because bindViews reads actionButton from it.
        bindViews();

        // Only maxInput gets the watcher. The same promptWatcher instance, built once in the
        // constructor, is attached again whenever the view is recreated.
        binding.maxInput.addTextChangedListener(promptWatcher);
        Timber.Forest.d("hasBadWords: " + hasBadWords);

        // The layout was inflated with attachToParent set to false, so the fragment machinery
        // attaches this root to container.
        return binding.getRoot();
    }

    @Override
    public final void bindViews() {
        // Relies on onCreateView having assigned binding, which it does before calling this
        // method.
        assert binding != null;
        Button generateButton = binding.actionButton;
        ApiHelper.setDebouncedClickListener(
                generateButton,
                new FragmentActionLambda(28, this)
        );
    }

    /**
     * Returns the drawable for a display ratio, with 16:9 and 3:4 sharing one. Any other string
     * returns null, which leaves the chip with no icon. A null ratio makes the String switch throw
     * NullPointerException.
     */
    public final Drawable getRatioIcon(String ratio) {
        switch (ratio) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), 2131230915);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), 2131230922);
            case "16:9":
            case "3:4":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "2:1":
                return ContextCompat.getDrawable(requireContext(), 2131230914);
            case "9:16":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            default:
                return null;
        }
    }
}
