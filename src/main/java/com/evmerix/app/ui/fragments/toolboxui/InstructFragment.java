/*
 * Builds the Instruct screen, which works from a picked image instead of a size choice. The
 * constructor registers two activity-result launchers and the prompt watcher. onCreateView
 * inflates the layout, wires the preview card, three sliders and the note input, seeds fields from
 * slider values, and registers the generate action. onDestroyView drops the binding, so each view
 * creation needs a fresh onCreateView before any binding access.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import filter.ContentFilter;

import app.databinding.SettingsFormBinding;

import app.toolbox.InstructHiltBase;
import app.toolbox.InstructActivityResultListener;
import app.toolbox.InstructSliderListener;

import app.subscription.ApiHelper;

import app.ui.listeners.MultiTextWatcher;

import app.ui.lambda.FragmentActionLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;



import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

import timber.log.Timber;

public final class InstructFragment extends InstructHiltBase {
    public static final int DEFAULT_INDEX;
    public int steps;
    /**
     * guidance and strength are boxed and inputImage is a reference, so all three start null until
     * something assigns them. steps starts at 0.
     */
    public Float guidance;
    public Double strength;
    public String inputImage;
    public boolean hasBadWords;
    public ContentFilter filter;
    public SettingsFormBinding binding;
    public String prompt;
    public String negativePrompt;
    public final androidx.activity.result.ActivityResultLauncher pickImageLauncher;
    public final androidx.activity.result.ActivityResultLauncher pickDocumentLauncher;
    public final MultiTextWatcher promptWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    public InstructFragment() {
        // Both launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the fragment reaches the created state, and later
        // registration throws. The first opens the system visual-media picker. The second requests
        // several permissions at once. Each result goes to an InstructActivityResultListener
        // holding this fragment.
        this.pickImageLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new InstructActivityResultListener(this, 0));
        this.pickDocumentLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new InstructActivityResultListener(this, 1));
        this.prompt = "";
        this.negativePrompt = "";
        this.promptWatcher = new MultiTextWatcher(10, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated detached from the parent, and the cast assumes that layout's
        // generated binding is SettingsFormBinding.
        this.binding = (SettingsFormBinding) androidx.databinding.DataBindingUtil.inflate(inflater, 2131558476, viewGroup, false, null);
        this.filter = new ContentFilter(23);
        SettingsFormBinding settingsFormBinding = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding);
        // Tapping the preview card goes to a PhotoPermissionClickListener holding this fragment.
        settingsFormBinding.previewCard.setOnClickListener(new app.toolbox.PhotoPermissionClickListener(14, this));
        initBaseViews();
        SettingsFormBinding settingsFormBinding2 = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding2);
        // The opacity, brightness and volume sliders get listeners with arguments 0, 2 and 1. The
        // seeding calls below reuse 0 and 1 for the same sliders.
        settingsFormBinding2.opacitySlider.addOnChangeListener(new InstructSliderListener(this, 0));
        SettingsFormBinding settingsFormBinding3 = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding3);
        settingsFormBinding3.brightnessSlider.addOnChangeListener(new InstructSliderListener(this, 2));
        SettingsFormBinding settingsFormBinding4 = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding4);
        settingsFormBinding4.volumeSlider.addOnChangeListener(new InstructSliderListener(this, 1));
        // The fields take the sliders' start values, so a generate without touching them sends those.
        new InstructSliderListener(this, 0).applySliderValue(settingsFormBinding4.opacitySlider, settingsFormBinding4.opacitySlider.getValue());
        new InstructSliderListener(this, 1).applySliderValue(settingsFormBinding4.volumeSlider, settingsFormBinding4.volumeSlider.getValue());
        updateActivityTitle("Instruct");
        bindViews();
        SettingsFormBinding settingsFormBinding5 = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding5);
        // The watcher instance is created once per fragment and is re-attached to each new
        // noteInput.
        settingsFormBinding5.noteInput.addTextChangedListener(this.promptWatcher);
        Timber.Forest.d("hasBadWords: " + this.hasBadWords);
        ViewDataBinding dataBinding = this.binding;
        Intrinsics.checkNotNull(dataBinding);
        View view = dataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding releases the destroyed view hierarchy. Until onCreateView runs
        // again, bindViews or any other checkNotNull on binding would throw.
        this.binding = null;
    }

    @Override
    public final void bindViews() {
        SettingsFormBinding settingsFormBinding = this.binding;
        Intrinsics.checkNotNull(settingsFormBinding);
        Button generateBtn = settingsFormBinding.saveButton;
        Intrinsics.checkNotNullExpressionValue(generateBtn, "binding.saveButton");
        // Clicks on the save button go through ApiHelper.setDebouncedClickListener to an action
        // lambda holding this fragment. The binding must be non-null here.
        ApiHelper.setDebouncedClickListener(generateBtn, new FragmentActionLambda(24, this));
    }
}
