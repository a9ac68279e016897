/*
 * Builds a concept-art generation form with a prompt field, two sliders, an aspect-ratio chip
 * group and a generate button. The chosen settings are kept in public fields, open to the
 * listener, watcher and collector objects that are handed this fragment. onCreateView inflates the
 * binding and attaches the slider listeners. It then labels each ratio chip, locking any whose
 * subscription tier is not enabled, and starts a collector coroutine tied to the view lifecycle.
 * Last, it wires the generate button and the prompt watcher.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import app.ui.lambda.FragmentActionLambda;
import filter.ContentFilter;

import com.google.android.material.chip.Chip;
import com.evmerix.app.R;
import com.evmerix.app.model.AspectRatioOption;

import app.databinding.ChipSliderFormBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.listeners.MultiTextWatcher;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.BaseHiltFragment;
import app.toolbox.ConceptArtChipGroupListener;
import app.toolbox.ConceptArtFluxSliderListener;
import app.toolbox.ConceptArtLifecycleCollectorKt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public final class ConceptArtFragment extends BaseHiltFragment {
    public String prompt = "";
    public String negativePrompt = "";
    public double guidanceScale;
    /**
     * Start at the 1:1 option's 1024 by 1024, so they agree with the first chip before any
     * selection is made.
     */
    public int width = 1024;
    public int height = 1024;
    public int steps;
    public final String outputFormat = "png";
    public ChipSliderFormBinding binding;
    public boolean hasBadWords;
    public ContentFilter filter;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Each entry ties a chip id to a pixel size, a required subscription tier and the label shown
     * on the chip; chips are looked up by id, so list order does not decide which chip an entry
     * configures.
     */
    public final List<AspectRatioOption> aspectRatioOptions = Arrays.asList(
            new AspectRatioOption(R.id.chip_option_1, 1024, 1024, SubscriptionTier.BASIC, "1:1"),
            new AspectRatioOption(R.id.chip_option_2, 1024, 768, SubscriptionTier.BASIC, "4:3"),
            new AspectRatioOption(R.id.chip_option_3, 1536, 896, SubscriptionTier.HOBBY, "16:9"),
            new AspectRatioOption(R.id.chip_option_4, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
            new AspectRatioOption(R.id.chip_option_5, 1536, 832, SubscriptionTier.HOBBY, "2:1"),
            new AspectRatioOption(R.id.chip_option_6, 896, 1536, SubscriptionTier.HOBBY, "9:16")
    );

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = ChipSliderFormBinding.inflate(inflater, container, false);
        filter = new ContentFilter(23);
        setupViews();

        binding.slider2.addOnChangeListener(new ConceptArtFluxSliderListener(this,1));

            binding.chipGroup.setOnCheckedStateChangeListener(new ConceptArtChipGroupListener(this,1));
            for (AspectRatioOption option : aspectRatioOptions) {
                Chip chip = binding.chipGroup.findViewById(option.getChipId());
                // A chip whose tier is not enabled keeps its ratio label but gets the lock icon
                // and cannot be checked; for example, if isFeatureEnabled is true only for BASIC,
                // 1:1 and 4:3 stay selectable and the four HOBBY ratios are locked.
                boolean isAvailable = getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature());
                chip.setChipIcon(isAvailable ? getRatioIcon(option.getDisplayRatio()) : ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_chip));
                chip.setText(option.getDisplayRatio());
                chip.setCheckable(isAvailable);
            }
            // ChipGroup keeps a single checked-state listener, so this registration replaces the
            // one made before the loop and mode 0 is the one left active.
            binding.chipGroup.setOnCheckedStateChangeListener(new ConceptArtChipGroupListener(this,0));
            // The collector runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and started afresh with each new view.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConceptArtLifecycleCollectorKt.ConceptArtLifecycleCollector(this, cont));
            binding.slider.addOnChangeListener(new ConceptArtFluxSliderListener(this,0));
        updateActivityTitle("Concept Art");
        bindViews();
        binding.textInput2.addTextChangedListener(promptWatcher);
        Timber.Forest.d("hasBadWords: " + hasBadWords);
        return binding.getRoot();
    }


    /**
     * Field initializers run during construction, so the watcher exists before onCreateView
     * attaches it to the prompt input, wherever it is declared in the class.
     */
    public final MultiTextWatcher promptWatcher = new MultiTextWatcher(4, this);

    @Override
    public void bindViews() {
        // bindViews is called near the end of onCreateView, after the binding is inflated, so the
        // generate button exists when the debounced listener is installed.
        ApiHelper.setDebouncedClickListener(this.binding.generateBtn, new FragmentActionLambda(17, this));
    }

    /**
     * Maps a chip label to its icon drawable; any label not listed returns null, which leaves that
     * chip without an icon.
     */
    public Drawable getRatioIcon(String ratio) {
        switch (ratio) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_b);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_e);
            case "16:9":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_g);
            case "3:4":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_g);
            case "2:1":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_a);
            case "9:16":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_c);
            default:
                return null;
        }
    }
}
