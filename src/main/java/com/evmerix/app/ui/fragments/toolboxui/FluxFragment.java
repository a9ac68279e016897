/*
 * Builds the Flux generation screen entirely inside onCreateView. It inflates the layout, creates
 * the content filter, restores defaults, locks the ratio chips the subscription does not allow,
 * attaches chip and slider listeners, starts a state collector, wires the generate button and adds
 * the prompt watcher, then returns the root. Unlike the other model screens it has no style cards,
 * keeps style fixed at an empty string, and adds a slider and a batchCount. The listeners,
 * collector, lambda and watcher are given this fragment and share its public fields.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import androidx.core.content.ContextCompat;

import app.databinding.AbstractChipBinding;

import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.ConceptArtFluxSliderListener;
import app.toolbox.FluxChipGroupListener;
import app.toolbox.FluxHiltBase;
import app.toolbox.FluxLifecycleCollectorKt;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import timber.log.Timber;

public final class FluxFragment extends FluxHiltBase {
    /** Static marker the chip and card listeners read. */
    public static final int DEFAULT_OFFSET = 0;
    public AbstractChipBinding binding;
    /**
     * Six options: two on BASIC and four on HOBBY. Width comes first, so "4:3" is 1024 by 768 and
     * "3:4" is 768 by 1024.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    public boolean hasBadWords;
    public ContentFilter filter;

    /**
     * Final and set to "" in the constructor, so this screen never carries a style.
     */
    public final String style;
    public String prompt;
    /**
     * Starts at 1 before the slider listener is attached.
     */
    public int batchCount = 1;
    public int width;
    public int height;
    public final String outputFormat = "png";
    public final MultiTextWatcher promptWatcher;

    public FluxFragment() {
        List options;
        options = kotlin.collections.CollectionsKt.listOf(
                new AspectRatioOption(2131362009, 1024, 1024,  SubscriptionTier.BASIC, "1:1"),
                new AspectRatioOption(2131362010, 1024, 1280,  SubscriptionTier.BASIC, "4:5"),
                new AspectRatioOption(2131362011, 1280, 1024, SubscriptionTier.HOBBY , "5:4"),
                new AspectRatioOption(2131362012, 1024, 768, SubscriptionTier.HOBBY, "4:3"),
                new AspectRatioOption(2131362013, 768, 1024, SubscriptionTier.HOBBY, "3:4"),
                new AspectRatioOption(2131362014, 1024, 1536, SubscriptionTier.HOBBY, "2:3")
        );
        this.aspectRatioOptions = options;
        this.style = "";
        this.prompt = "";
        // The default of 1024 by 1024 equals the first option, "1:1".
        this.width = 1024;
        this.height = 1024;
        this.promptWatcher = new MultiTextWatcher(8, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        this.binding = (AbstractChipBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, 2131558472, viewGroup, false, null);
        // Created here, so each new view gets its own filter.
        this.filter = new ContentFilter(23);
        // Runs before any chip listener is attached, so any chip change it makes reaches no
        // listener.
        restoreDefaults();
        // Each chip is looked up by id. A chip whose tier is not enabled gets the fallback icon
        // and setCheckable(false); without HOBBY, only "1:1" and "4:5" stay selectable.
        for (AspectRatioOption aspectRatioOption : (List<AspectRatioOption>) this.aspectRatioOptions) {
            AbstractChipBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            Chip chip = binding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");

            boolean available = getSubscriptionViewModel().isFeatureEnabled(aspectRatioOption.getRequiredFeature());
            Drawable ratioIcon = available ? getRatioIcon(aspectRatioOption.getDisplayRatio()) : ContextCompat.getDrawable(requireContext(), 2131230977);
            chip.setChipIcon(ratioIcon);
            chip.setText(aspectRatioOption.getDisplayRatio());
            chip.setCheckable(available);
        }
        AbstractChipBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.chipGroup.setOnCheckedStateChangeListener(new FluxChipGroupListener(this, 1));
        // The collector is tied to the view lifecycle's scope, so it is cancelled with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> FluxLifecycleCollectorKt.FluxLifecycleCollector(this, cont));
        AbstractChipBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // The slider listener receives this fragment and the argument 2.
        binding3.slider.addOnChangeListener(new ConceptArtFluxSliderListener(this, 2));
        // The first chip listener is replaced once setup is done.
        AbstractChipBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.chipGroup.setOnCheckedStateChangeListener(new FluxChipGroupListener(this, 0));
        updateActivityTitle("Flux");
        bindViews();
        AbstractChipBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // The watcher is added last among the listeners, after defaults and chips are set up.
        binding5.input.addTextChangedListener(this.promptWatcher);
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding rootBinding = this.binding;
        Intrinsics.checkNotNull(rootBinding);
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }


    @Override
    public final void bindViews() {
        AbstractChipBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Button button = binding.button;
        Intrinsics.checkNotNullExpressionValue(button, "binding.button");
        // This layout has no style cards, so the only view wired here is the generate button,
        // through ApiHelper.setDebouncedClickListener.
        ApiHelper.setDebouncedClickListener(button, new FragmentActionLambda(22, this));

    }

    /**
     * Covers all six labels in the options list. "3:4" shares a drawable with "4:5", and "4:3"
     * shares one with "5:4". Any other label returns null.
     */
    public final Drawable getRatioIcon(String str) {
        switch (str) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), 2131230915);
            case "2:3":
                return ContextCompat.getDrawable(requireContext(), 2131230916);
            case "3:4":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            case "4:5":
                return ContextCompat.getDrawable(requireContext(), 2131230918);
            case "5:4":
                return ContextCompat.getDrawable(requireContext(), 2131230920);
            default:
                return null;
        }
    }

}
