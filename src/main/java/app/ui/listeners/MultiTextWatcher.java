package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.evmerix.app.ui.fragments.ExplorePromptFragment;
import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV1Fragment;
import com.evmerix.app.ui.fragments.toolboxui.EssentialV2Fragment;
import com.evmerix.app.ui.fragments.toolboxui.FluxFragment;
import com.evmerix.app.ui.fragments.toolboxui.GraffitiFragment;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment;
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment;
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator;
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.AbstractChipBinding;
import app.databinding.AbstractFilterBinding;
import app.databinding.AbstractSliderBinding;
import app.databinding.CardListItemBindingBase;
import app.databinding.ChipFormBinding;
import app.databinding.ChipSliderBaseBinding;
import app.databinding.ChipSliderFormBinding;
import databinding.ControlNetBinding;
import app.databinding.EssentialBinding;
import app.databinding.FilterFormBinding;
import app.databinding.FilterSliderBaseBinding;
import app.databinding.RangeFilterBindingBase;
import app.databinding.SettingsFormBinding;
import app.databinding.SliderFilterBindingBase;
import app.databinding.SliderFormBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import app.ui.coroutines.SearchQueryDebouncerKt;

/**
 * One TextWatcher serving several unrelated targets; kind picks the branch in each callback, and
 * target must be the type that branch casts to. Kinds 3 to 16 and the default are prompt checks
 * for the fragments; kinds 1 and 2 act only after the change; kind 0 acts only during it.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Any value not matched in onTextChanged, including 17 and above, falls into the
     * ThreeDRendererFragment branch, so a target of another type throws ClassCastException there.
     */
    public final int kind;
    public final Object target;

    /**
     * The kind and target pair is fixed at construction; a watcher cannot be retargeted later.
     */
    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Starts as View.GONE (8); only the kind-0 branch can switch it to View.VISIBLE (0).
        int visibility = 8;
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                // The text is read from V rather than from charSequence, and stored in E0 before
                // any of the checks below use it.
                CharSequence text = searchView.V.getText();
                searchView.E0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.x(!isEmpty);
                // f0 becomes visible, and d0 is hidden, only when D0 is set, w0 is not, and the
                // text is empty; in every other case f0 ends up GONE and d0 is left as it was.
                if (searchView.D0 && !searchView.w0 && isEmpty) {
                    visibility = 0;
                    searchView.d0.setVisibility(8);
                }
                searchView.f0.setVisibility(visibility);
                searchView.t();
                searchView.w();
                charSequence.toString();
                searchView.getClass();
                return;
            // Kinds 1 and 2 do their work in afterTextChanged, so nothing happens here.
            case 1:
                return;
            case 2:
                return;
            case 3:
                // String.valueOf turns a null sequence into the text "null" instead of throwing,
                // so the filter always receives a String.
                String homePrompt = String.valueOf(charSequence);
                HomeFragment homeFragment = (HomeFragment) this.target;
                // filter behaves as a late-initialised property: reaching this before the fragment
                // sets it throws instead of treating the prompt as clean.
                if (homeFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                // The whole current text is re-checked on every change, so deleting the flagged
                // word clears the error and re-enables the button on the next keystroke.
                if (homeFragment.filter.isInappropriate(homePrompt)) {
                    ChipFormBinding chipFormBinding = homeFragment.binding;
                    // binding must still be attached; a change arriving after the view binding is
                    // cleared fails this null check.
                    Intrinsics.checkNotNull(chipFormBinding);
                    // The error text, the disabled button and hasBadWords are always set together,
                    // so the flag can be read later as the state of the button.
                    chipFormBinding.inputField.setError("Inappropriate content detected");
                    ChipFormBinding chipFormBinding2 = homeFragment.binding;
                    Intrinsics.checkNotNull(chipFormBinding2);
                    chipFormBinding2.submitButton.setEnabled(false);
                    homeFragment.hasBadWords = true;
                } else {
                    ChipFormBinding chipFormBinding3 = homeFragment.binding;
                    Intrinsics.checkNotNull(chipFormBinding3);
                    // Passing null removes the error shown on the field.
                    chipFormBinding3.inputField.setError(null);
                    ChipFormBinding chipFormBinding4 = homeFragment.binding;
                    Intrinsics.checkNotNull(chipFormBinding4);
                    chipFormBinding4.submitButton.setEnabled(true);
                    homeFragment.hasBadWords = false;
                }
                return;
            case 4:
                // Same check as kind 3; the message goes on textInput2 and the button blocked is
                // button.
                String conceptArtPrompt = String.valueOf(charSequence);
                ConceptArtFragment conceptArtFragment = (ConceptArtFragment) this.target;
                if (conceptArtFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (conceptArtFragment.filter.isInappropriate(conceptArtPrompt)) {
                    ChipSliderFormBinding chipSliderFormBinding = conceptArtFragment.binding;
                    Intrinsics.checkNotNull(chipSliderFormBinding);
                    chipSliderFormBinding.textInput2.setError("Inappropriate content detected");
                    ChipSliderFormBinding chipSliderFormBinding2 = conceptArtFragment.binding;
                    Intrinsics.checkNotNull(chipSliderFormBinding2);
                    chipSliderFormBinding2.generateBtn.setEnabled(false);
                    conceptArtFragment.hasBadWords = true;
                } else {
                    ChipSliderFormBinding chipSliderFormBinding3 = conceptArtFragment.binding;
                    Intrinsics.checkNotNull(chipSliderFormBinding3);
                    chipSliderFormBinding3.textInput2.setError(null);
                    ChipSliderFormBinding chipSliderFormBinding4 = conceptArtFragment.binding;
                    Intrinsics.checkNotNull(chipSliderFormBinding4);
                    chipSliderFormBinding4.generateBtn.setEnabled(true);
                    conceptArtFragment.hasBadWords = false;
                }
                return;
            case 5:
                // Same check as kind 3; the message goes on promptInputLayout and the button
                // blocked is generateButton.
                String controlNetPrompt = String.valueOf(charSequence);
                ControlNetFragment controlNetFragment = (ControlNetFragment) this.target;
                if (controlNetFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (controlNetFragment.filter.isInappropriate(controlNetPrompt)) {
                    ControlNetBinding controlNetBinding = controlNetFragment.binding;
                    Intrinsics.checkNotNull(controlNetBinding);
                    controlNetBinding.promptInputLayout.setError("Inappropriate content detected");
                    ControlNetBinding controlNetBinding2 = controlNetFragment.binding;
                    Intrinsics.checkNotNull(controlNetBinding2);
                    controlNetBinding2.generateBtn.setEnabled(false);
                    controlNetFragment.hasBadWords = true;
                } else {
                    ControlNetBinding controlNetBinding3 = controlNetFragment.binding;
                    Intrinsics.checkNotNull(controlNetBinding3);
                    controlNetBinding3.promptInputLayout.setError(null);
                    ControlNetBinding controlNetBinding4 = controlNetFragment.binding;
                    Intrinsics.checkNotNull(controlNetBinding4);
                    controlNetBinding4.generateBtn.setEnabled(true);
                    controlNetFragment.hasBadWords = false;
                }
                return;
            case 6:
                // Same check as kind 3, using promptInputLayout and generateButton of
                // EssentialBinding.
                String essentialV1Prompt = String.valueOf(charSequence);
                EssentialV1Fragment essentialV1Fragment = (EssentialV1Fragment) this.target;
                if (essentialV1Fragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (essentialV1Fragment.filter.isInappropriate(essentialV1Prompt)) {
                    EssentialBinding essentialBinding = essentialV1Fragment.binding;
                    Intrinsics.checkNotNull(essentialBinding);
                    essentialBinding.textInput.setError("Inappropriate content detected");
                    EssentialBinding essentialBinding2 = essentialV1Fragment.binding;
                    Intrinsics.checkNotNull(essentialBinding2);
                    essentialBinding2.generateBtn.setEnabled(false);
                    essentialV1Fragment.hasBadWords = true;
                } else {
                    EssentialBinding essentialBinding3 = essentialV1Fragment.binding;
                    Intrinsics.checkNotNull(essentialBinding3);
                    essentialBinding3.textInput.setError(null);
                    EssentialBinding essentialBinding4 = essentialV1Fragment.binding;
                    Intrinsics.checkNotNull(essentialBinding4);
                    essentialBinding4.generateBtn.setEnabled(true);
                    essentialV1Fragment.hasBadWords = false;
                }
                return;
            case 7:
                // Same check as kind 3, using promptInputLayout and generateButton of
                // CardListItemBindingBase.
                String essentialV2Prompt = String.valueOf(charSequence);
                EssentialV2Fragment essentialV2Fragment = (EssentialV2Fragment) this.target;
                if (essentialV2Fragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (essentialV2Fragment.filter.isInappropriate(essentialV2Prompt)) {
                    CardListItemBindingBase cardListItemBindingBase = essentialV2Fragment.binding;
                    Intrinsics.checkNotNull(cardListItemBindingBase);
                    cardListItemBindingBase.textInput.setError("Inappropriate content detected");
                    CardListItemBindingBase cardListItemBindingBase2 = essentialV2Fragment.binding;
                    Intrinsics.checkNotNull(cardListItemBindingBase2);
                    cardListItemBindingBase2.generateBtn.setEnabled(false);
                    essentialV2Fragment.hasBadWords = true;
                } else {
                    CardListItemBindingBase cardListItemBindingBase3 = essentialV2Fragment.binding;
                    Intrinsics.checkNotNull(cardListItemBindingBase3);
                    cardListItemBindingBase3.textInput.setError(null);
                    CardListItemBindingBase cardListItemBindingBase4 = essentialV2Fragment.binding;
                    Intrinsics.checkNotNull(cardListItemBindingBase4);
                    cardListItemBindingBase4.generateBtn.setEnabled(true);
                    essentialV2Fragment.hasBadWords = false;
                }
                return;
            case 8:
                // Same check as kind 3; the message goes on input and the button blocked is
                // button.
                String fluxPrompt = String.valueOf(charSequence);
                FluxFragment fluxFragment = (FluxFragment) this.target;
                if (fluxFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (fluxFragment.filter.isInappropriate(fluxPrompt)) {
                    AbstractChipBinding abstractChipBinding = fluxFragment.binding;
                    Intrinsics.checkNotNull(abstractChipBinding);
                    abstractChipBinding.input.setError("Inappropriate content detected");
                    AbstractChipBinding abstractChipBinding2 = fluxFragment.binding;
                    Intrinsics.checkNotNull(abstractChipBinding2);
                    abstractChipBinding2.button.setEnabled(false);
                    fluxFragment.hasBadWords = true;
                } else {
                    AbstractChipBinding abstractChipBinding3 = fluxFragment.binding;
                    Intrinsics.checkNotNull(abstractChipBinding3);
                    abstractChipBinding3.input.setError(null);
                    AbstractChipBinding abstractChipBinding4 = fluxFragment.binding;
                    Intrinsics.checkNotNull(abstractChipBinding4);
                    abstractChipBinding4.button.setEnabled(true);
                    fluxFragment.hasBadWords = false;
                }
                return;
            case 9:
                // Same check as kind 3; the message goes on maxInput and the button blocked is
                // saveButton.
                String graffitiPrompt = String.valueOf(charSequence);
                GraffitiFragment graffitiFragment = (GraffitiFragment) this.target;
                if (graffitiFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (graffitiFragment.filter.isInappropriate(graffitiPrompt)) {
                    FilterFormBinding filterFormBinding = graffitiFragment.binding;
                    Intrinsics.checkNotNull(filterFormBinding);
                    filterFormBinding.maxInput.setError("Inappropriate content detected");
                    FilterFormBinding filterFormBinding2 = graffitiFragment.binding;
                    Intrinsics.checkNotNull(filterFormBinding2);
                    filterFormBinding2.saveButton.setEnabled(false);
                    graffitiFragment.hasBadWords = true;
                } else {
                    FilterFormBinding filterFormBinding3 = graffitiFragment.binding;
                    Intrinsics.checkNotNull(filterFormBinding3);
                    filterFormBinding3.maxInput.setError(null);
                    FilterFormBinding filterFormBinding4 = graffitiFragment.binding;
                    Intrinsics.checkNotNull(filterFormBinding4);
                    filterFormBinding4.saveButton.setEnabled(true);
                    graffitiFragment.hasBadWords = false;
                }
                return;
            case 10:
                // Same check as kind 3; the message goes on noteInput and the button blocked is
                // saveButton.
                String instructPrompt = String.valueOf(charSequence);
                InstructFragment instructFragment = (InstructFragment) this.target;
                if (instructFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (instructFragment.filter.isInappropriate(instructPrompt)) {
                    SettingsFormBinding settingsFormBinding = instructFragment.binding;
                    Intrinsics.checkNotNull(settingsFormBinding);
                    settingsFormBinding.noteInput.setError("Inappropriate content detected");
                    SettingsFormBinding settingsFormBinding2 = instructFragment.binding;
                    Intrinsics.checkNotNull(settingsFormBinding2);
                    settingsFormBinding2.saveButton.setEnabled(false);
                    instructFragment.hasBadWords = true;
                } else {
                    SettingsFormBinding settingsFormBinding3 = instructFragment.binding;
                    Intrinsics.checkNotNull(settingsFormBinding3);
                    settingsFormBinding3.noteInput.setError(null);
                    SettingsFormBinding settingsFormBinding4 = instructFragment.binding;
                    Intrinsics.checkNotNull(settingsFormBinding4);
                    settingsFormBinding4.saveButton.setEnabled(true);
                    instructFragment.hasBadWords = false;
                }
                return;
            case 11:
                // Same check as kind 3; the message goes on secondaryInput and the button blocked
                // is actionButton.
                String legoPrompt = String.valueOf(charSequence);
                LEGOFragment lEGOFragment = (LEGOFragment) this.target;
                if (lEGOFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (lEGOFragment.filter.isInappropriate(legoPrompt)) {
                    ChipSliderBaseBinding chipSliderBaseBinding = lEGOFragment.binding;
                    Intrinsics.checkNotNull(chipSliderBaseBinding);
                    chipSliderBaseBinding.secondaryInput.setError("Inappropriate content detected");
                    ChipSliderBaseBinding chipSliderBaseBinding2 = lEGOFragment.binding;
                    Intrinsics.checkNotNull(chipSliderBaseBinding2);
                    chipSliderBaseBinding2.actionButton.setEnabled(false);
                    lEGOFragment.hasBadWords = true;
                } else {
                    ChipSliderBaseBinding chipSliderBaseBinding3 = lEGOFragment.binding;
                    Intrinsics.checkNotNull(chipSliderBaseBinding3);
                    chipSliderBaseBinding3.secondaryInput.setError(null);
                    ChipSliderBaseBinding chipSliderBaseBinding4 = lEGOFragment.binding;
                    Intrinsics.checkNotNull(chipSliderBaseBinding4);
                    chipSliderBaseBinding4.actionButton.setEnabled(true);
                    lEGOFragment.hasBadWords = false;
                }
                return;
            case 12:
                // Same check as kind 3, using secondaryInput and actionButton of
                // FilterSliderBaseBinding.
                String oilPaintingPrompt = String.valueOf(charSequence);
                OilPaintingFragment oilPaintingFragment = (OilPaintingFragment) this.target;
                if (oilPaintingFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (oilPaintingFragment.filter.isInappropriate(oilPaintingPrompt)) {
                    FilterSliderBaseBinding filterSliderBaseBinding = oilPaintingFragment.binding;
                    Intrinsics.checkNotNull(filterSliderBaseBinding);
                    filterSliderBaseBinding.secondaryInput.setError("Inappropriate content detected");
                    FilterSliderBaseBinding filterSliderBaseBinding2 = oilPaintingFragment.binding;
                    Intrinsics.checkNotNull(filterSliderBaseBinding2);
                    filterSliderBaseBinding2.actionButton.setEnabled(false);
                    oilPaintingFragment.hasBadWords = true;
                } else {
                    FilterSliderBaseBinding filterSliderBaseBinding3 = oilPaintingFragment.binding;
                    Intrinsics.checkNotNull(filterSliderBaseBinding3);
                    filterSliderBaseBinding3.secondaryInput.setError(null);
                    FilterSliderBaseBinding filterSliderBaseBinding4 = oilPaintingFragment.binding;
                    Intrinsics.checkNotNull(filterSliderBaseBinding4);
                    filterSliderBaseBinding4.actionButton.setEnabled(true);
                    oilPaintingFragment.hasBadWords = false;
                }
                return;
            case 13:
                // Same check as kind 3; the message goes on maxInput and the button blocked is
                // applyButton.
                String pixelArtPrompt = String.valueOf(charSequence);
                PixelArtFragment pixelArtFragment = (PixelArtFragment) this.target;
                if (pixelArtFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (pixelArtFragment.filter.isInappropriate(pixelArtPrompt)) {
                    SliderFormBindingBase sliderFormBindingBase = pixelArtFragment.binding;
                    Intrinsics.checkNotNull(sliderFormBindingBase);
                    sliderFormBindingBase.maxInput.setError("Inappropriate content detected");
                    SliderFormBindingBase sliderFormBindingBase2 = pixelArtFragment.binding;
                    Intrinsics.checkNotNull(sliderFormBindingBase2);
                    sliderFormBindingBase2.applyButton.setEnabled(false);
                    pixelArtFragment.hasBadWords = true;
                } else {
                    SliderFormBindingBase sliderFormBindingBase3 = pixelArtFragment.binding;
                    Intrinsics.checkNotNull(sliderFormBindingBase3);
                    sliderFormBindingBase3.maxInput.setError(null);
                    SliderFormBindingBase sliderFormBindingBase4 = pixelArtFragment.binding;
                    Intrinsics.checkNotNull(sliderFormBindingBase4);
                    sliderFormBindingBase4.applyButton.setEnabled(true);
                    pixelArtFragment.hasBadWords = false;
                }
                return;
            case 14:
                // Same check as kind 3, using maxInput and actionButton of RangeFilterBindingBase.
                String sketchPrompt = String.valueOf(charSequence);
                SketchFragment sketchFragment = (SketchFragment) this.target;
                if (sketchFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (sketchFragment.filter.isInappropriate(sketchPrompt)) {
                    RangeFilterBindingBase rangeFilterBindingBase = sketchFragment.binding;
                    Intrinsics.checkNotNull(rangeFilterBindingBase);
                    rangeFilterBindingBase.maxInput.setError("Inappropriate content detected");
                    RangeFilterBindingBase rangeFilterBindingBase2 = sketchFragment.binding;
                    Intrinsics.checkNotNull(rangeFilterBindingBase2);
                    rangeFilterBindingBase2.actionButton.setEnabled(false);
                    sketchFragment.hasBadWords = true;
                } else {
                    RangeFilterBindingBase rangeFilterBindingBase3 = sketchFragment.binding;
                    Intrinsics.checkNotNull(rangeFilterBindingBase3);
                    rangeFilterBindingBase3.maxInput.setError(null);
                    RangeFilterBindingBase rangeFilterBindingBase4 = sketchFragment.binding;
                    Intrinsics.checkNotNull(rangeFilterBindingBase4);
                    rangeFilterBindingBase4.actionButton.setEnabled(true);
                    sketchFragment.hasBadWords = false;
                }
                return;
            case 15:
                // Same check as kind 3, using maxInput and actionButton of
                // SliderFilterBindingBase.
                String synthWavePrompt = String.valueOf(charSequence);
                SynthWaveGenerator synthWaveGenerator = (SynthWaveGenerator) this.target;
                if (synthWaveGenerator.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (synthWaveGenerator.filter.isInappropriate(synthWavePrompt)) {
                    SliderFilterBindingBase sliderFilterBindingBase = synthWaveGenerator.binding;
                    Intrinsics.checkNotNull(sliderFilterBindingBase);
                    sliderFilterBindingBase.maxInput.setError("Inappropriate content detected");
                    SliderFilterBindingBase sliderFilterBindingBase2 = synthWaveGenerator.binding;
                    Intrinsics.checkNotNull(sliderFilterBindingBase2);
                    sliderFilterBindingBase2.actionButton.setEnabled(false);
                    synthWaveGenerator.hasBadWords = true;
                } else {
                    SliderFilterBindingBase sliderFilterBindingBase3 = synthWaveGenerator.binding;
                    Intrinsics.checkNotNull(sliderFilterBindingBase3);
                    sliderFilterBindingBase3.maxInput.setError(null);
                    SliderFilterBindingBase sliderFilterBindingBase4 = synthWaveGenerator.binding;
                    Intrinsics.checkNotNull(sliderFilterBindingBase4);
                    sliderFilterBindingBase4.actionButton.setEnabled(true);
                    synthWaveGenerator.hasBadWords = false;
                }
                return;
            case 16:
                // Same check as kind 3; the message goes on secondaryInput and the button blocked
                // is button.
                String sdxlPrompt = String.valueOf(charSequence);
                TextToImageSDXLFragment textToImageSDXLFragment = (TextToImageSDXLFragment) this.target;
                if (textToImageSDXLFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (textToImageSDXLFragment.filter.isInappropriate(sdxlPrompt)) {
                    AbstractFilterBinding abstractFilterBinding = textToImageSDXLFragment.binding;
                    Intrinsics.checkNotNull(abstractFilterBinding);
                    abstractFilterBinding.secondaryInput.setError("Inappropriate content detected");
                    AbstractFilterBinding abstractFilterBinding2 = textToImageSDXLFragment.binding;
                    Intrinsics.checkNotNull(abstractFilterBinding2);
                    abstractFilterBinding2.button.setEnabled(false);
                    textToImageSDXLFragment.hasBadWords = true;
                } else {
                    AbstractFilterBinding abstractFilterBinding3 = textToImageSDXLFragment.binding;
                    Intrinsics.checkNotNull(abstractFilterBinding3);
                    abstractFilterBinding3.secondaryInput.setError(null);
                    AbstractFilterBinding abstractFilterBinding4 = textToImageSDXLFragment.binding;
                    Intrinsics.checkNotNull(abstractFilterBinding4);
                    abstractFilterBinding4.button.setEnabled(true);
                    textToImageSDXLFragment.hasBadWords = false;
                }
                return;
            // Catch-all branch for ThreeDRendererFragment; every kind not listed above lands here.
            default:
                // Same check as kind 3, using secondaryInput and button of AbstractSliderBinding.
                String threeDPrompt = String.valueOf(charSequence);
                ThreeDRendererFragment threeDRendererFragment = (ThreeDRendererFragment) this.target;
                if (threeDRendererFragment.filter == null) {
                    Intrinsics.throwUninitializedProperty("filter");
                    throw null;
                }
                if (threeDRendererFragment.filter.isInappropriate(threeDPrompt)) {
                    AbstractSliderBinding abstractSliderBinding = threeDRendererFragment.binding;
                    Intrinsics.checkNotNull(abstractSliderBinding);
                    abstractSliderBinding.secondaryInput.setError("Inappropriate content detected");
                    AbstractSliderBinding abstractSliderBinding2 = threeDRendererFragment.binding;
                    Intrinsics.checkNotNull(abstractSliderBinding2);
                    abstractSliderBinding2.button.setEnabled(false);
                    threeDRendererFragment.hasBadWords = true;
                } else {
                    AbstractSliderBinding abstractSliderBinding3 = threeDRendererFragment.binding;
                    Intrinsics.checkNotNull(abstractSliderBinding3);
                    abstractSliderBinding3.secondaryInput.setError(null);
                    AbstractSliderBinding abstractSliderBinding4 = threeDRendererFragment.binding;
                    Intrinsics.checkNotNull(abstractSliderBinding4);
                    abstractSliderBinding4.button.setEnabled(true);
                    threeDRendererFragment.hasBadWords = false;
                }
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only kinds 1 and 2 act here; every other kind returns without effect.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Runs on every edit; n and v are then called only when Q and b0 are set, each
                // receiving the edited text.
                textInputLayout.u(!textInputLayout.f1, false);
                if (textInputLayout.Q) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.b0) {
                    textInputLayout.v(editable);
                    return;
                }
                return;
            case 2:
                ExplorePromptFragment explorePromptFragment = (ExplorePromptFragment) this.target;
                // The previous search is cancelled before a new one starts, so at most one
                // SearchQueryDebouncer is live and only the latest text is searched; typing
                // quickly restarts the wait each time.
                Job job = explorePromptFragment.searchJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The job is stored so that the next edit can cancel it; a null searchJob just
                // means no earlier search is pending.
                explorePromptFragment.searchJob = BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(explorePromptFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SearchQueryDebouncerKt.searchQueryDebouncer(explorePromptFragment, editable, cont));
                return;
            default:
                return;
        }
    }
}
