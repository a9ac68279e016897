/*
 * Builds the Graffiti Style generation screen. onCreateView inflates the layout, makes a
 * ContentFilter and lets the base class set up its views. It then starts a state-collecting
 * coroutine and styles one chip per aspect-ratio option by what the subscription allows. Last it
 * wires the sliders, the prompt input and the save button. Every listener is handed this fragment,
 * which is how it can reach public fields such as prompt, width and height.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import kotlin.collections.CollectionsKt;

import filter.ContentFilter;

import app.databinding.FilterFormBinding;

import app.toolbox.GraffitiHiltBase;
import app.toolbox.GraffitiSliderListener;
import app.toolbox.GraffitiStateCollectorKt;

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

public final class GraffitiFragment extends GraffitiHiltBase {
    public static final int DEFAULT_INDEX;
    public int selectedIndex;
    public double guidanceScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public FilterFormBinding binding;
    /**
     * Built once in the constructor and never replaced. onCreateView styles one chip per entry, so
     * every chip id listed must exist in the layout's chipGroup.
     */
    public final List<AspectRatioOption> aspectRatioOptions;
    public String prompt;
    public String negativePrompt;
    /**
     * The current output size starts at 1024 by 1024, the size of the 1:1 option.
     */
    public int width;
    public int height;
    public final String outputFormat;
    public final MultiTextWatcher promptWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    public GraffitiFragment() {
        SubscriptionTier subscriptionTier = SubscriptionTier.BASIC;
        SubscriptionTier subscriptionTier2 = SubscriptionTier.HOBBY;
        // Two options need BASIC: 1:1 at 1024x1024 and 4:3 at 1024x768. The other four need HOBBY:
        // 16:9 at 1536x896, 3:4 at 768x1024, 2:1 at 1536x832 and 9:16 at 896x1536. List order is
        // the order in which chips are styled.
        this.aspectRatioOptions = CollectionsKt.listOf(new AspectRatioOption[]{new AspectRatioOption(R.id.chip_option_1, 1024, 1024, subscriptionTier, "1:1"), new AspectRatioOption(R.id.chip_option_2, 1024, 768, subscriptionTier, "4:3"), new AspectRatioOption(R.id.chip_option_3, 1536, 896, subscriptionTier2, "16:9"), new AspectRatioOption(R.id.chip_option_4, 768, 1024, subscriptionTier2, "3:4"), new AspectRatioOption(R.id.chip_option_5, 1536, 832, subscriptionTier2, "2:1"), new AspectRatioOption(R.id.chip_option_6, 896, 1536, subscriptionTier2, "9:16")});
        this.prompt = "";
        this.negativePrompt = "";
        this.width = 1024;
        this.height = 1024;
        this.outputFormat = "png";
        // Only one watcher exists per fragment instance, and onCreateView attaches it to maxInput
        // each time the view is created.
        this.promptWatcher = new MultiTextWatcher(9, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        FilterFormBinding filterFormBinding;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FilterFormBinding filterFormBinding2 = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_graffiti, viewGroup, false, null);
        this.binding = filterFormBinding2;
        // A new ContentFilter is built on every view creation and replaces any earlier one.
        this.filter = new ContentFilter(23);
        initBaseViews();
        // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and started again by the next onCreateView.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> GraffitiStateCollectorKt.GraffitiStateCollector(this, cont));
        Iterator it = this.aspectRatioOptions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // this.binding is read on every pass, including the one that breaks. After the loop,
            // filterFormBinding therefore holds the binding for the setup below.
            filterFormBinding = this.binding;
            if (!hasNext) {
                break;
            }
            AspectRatioOption aspectRatioOption = (AspectRatioOption) it.next();
            Intrinsics.checkNotNull(filterFormBinding);
            // findViewById returns null for an id that is not in chipGroup, and the check on the
            // next line then throws.
            Chip chip = filterFormBinding.chipGroup.findViewById(aspectRatioOption.getChipId());
            Intrinsics.checkNotNullExpressionValue(chip, "chip");
            // An option the subscription does not enable gets the lock icon and is made
            // non-checkable, so it cannot be selected. For example, if only the BASIC options are
            // enabled, 1:1 and 4:3 show ratio icons and the four HOBBY chips show locks.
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
        Intrinsics.checkNotNull(filterFormBinding);
        // This is registered after every chip is styled. Selection changes go to a
        // ToolChipGateListener that holds this fragment.
        filterFormBinding.chipGroup.setOnCheckedStateChangeListener(new ToolChipGateListener(15, this));
        FilterFormBinding filterFormBinding3 = this.binding;
        Intrinsics.checkNotNull(filterFormBinding3);
        filterFormBinding3.maxSlider.addOnChangeListener(new GraffitiSliderListener(this, 1));
        FilterFormBinding filterFormBinding4 = this.binding;
        Intrinsics.checkNotNull(filterFormBinding4);
        filterFormBinding4.minSlider.addOnChangeListener(new GraffitiSliderListener(this, 0));
        updateActivityTitle("Graffiti Style");
        bindViews();
        FilterFormBinding filterFormBinding5 = this.binding;
        Intrinsics.checkNotNull(filterFormBinding5);
        filterFormBinding5.maxInput.addTextChangedListener(this.promptWatcher);
        // On a first creation the flag still holds its default false. If the fragment outlives its
        // view, the log shows the value set earlier.
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        View view = dataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void bindViews() {
        FilterFormBinding filterFormBinding = this.binding;
        Intrinsics.checkNotNull(filterFormBinding);
        Button generateBtn = filterFormBinding.saveButton;
        Intrinsics.checkNotNullExpressionValue(generateBtn, "binding.saveButton");
        // Clicks on the save button run the generate action through
        // ApiHelper.setDebouncedClickListener, and the lambda receives this fragment.
        ApiHelper.setDebouncedClickListener(generateBtn, new FragmentActionLambda(23, this));
    }

    /**
     * Maps each ratio label used in aspectRatioOptions to its icon. Any other label returns null,
     * which leaves the chip without an icon. requireContext throws when the fragment is not
     * attached, so call this only while it is, as during onCreateView.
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
