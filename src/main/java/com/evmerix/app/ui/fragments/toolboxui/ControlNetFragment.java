/*
 * Builds a generation form with a prompt, three sliders for strength, conditioning scale and
 * steps, an aspect-ratio chip group, a user-chosen source image and a generate button. The
 * settings live in public fields shared with the slider, chip, watcher, result-handler and
 * collector objects that are handed this fragment. onCreateView wires these views and gates ratio
 * chips by subscription tier. It also starts a collector on the view lifecycle and seeds the
 * fields from the sliders' start values. Picking an image goes through a permission request; when
 * a gallery pick comes back, the image is previewed and passed to a loader coroutine.
 */
package com.evmerix.app.ui.fragments.toolboxui;

import app.ui.lambda.FragmentActionLambda;
import filter.ContentFilter;

import com.google.android.material.chip.Chip;
import com.evmerix.app.R;
import com.evmerix.app.model.AspectRatioOption;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.ControlNetBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.listeners.MultiTextWatcher;


import app.subscription.ApiHelper;
import app.subscription.SubscriptionTier;

import app.toolbox.ActivityResultHandler;
import app.toolbox.ControlNetChipListener;
import app.toolbox.ControlNetFlowCollectorKt;
import app.toolbox.ControlNetSliderListener;
import app.toolbox.ControlNetUriLoaderKt;
import app.toolbox.InjectableFragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public final class ControlNetFragment extends InjectableFragment {
    public String prompt = "";
    public String negativePrompt = "";
    public String controlMode;
    /**
     * Start at the 1:1 option's 512 by 512, so they match the first chip before any selection is
     * made.
     */
    public int width =512;
    public int height = 512;
    public int steps;
    /**
     * These are boxed types, so they hold null until assigned; onCreateView seeds them through the
     * slider listeners before it returns.
     */
    public Float strength;
    public Double conditioningScale;
    public boolean hasBadWords;
    public ContentFilter filter;
    public ControlNetBinding binding;

    public static final int DEFAULT_FLAG = 0;

    public final List<AspectRatioOption> aspectRatioOptions = Arrays.asList(
            new AspectRatioOption(R.id.chip_option_1, 512, 512, SubscriptionTier.BASIC, "1:1"),
            new AspectRatioOption(R.id.chip_option_2, 512, 768, SubscriptionTier.BASIC, "2:3"),
            new AspectRatioOption(R.id.chip_option_3, 768, 512, SubscriptionTier.HOBBY, "3:2"),
            new AspectRatioOption(R.id.chip_option_4, 512, 640, SubscriptionTier.HOBBY, "4:5"),
            new AspectRatioOption(R.id.chip_option_5, 640, 512, SubscriptionTier.HOBBY, "5:4"),
            new AspectRatioOption(R.id.chip_option_6, 1024, 768, SubscriptionTier.HOBBY, "4:3")
    );

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = ControlNetBinding.inflate(inflater, container, false);
        filter = new ContentFilter(23);
        // The permission request is launched whether or not CAMERA permission is already granted.
        binding.pickImageButton.setOnClickListener(view ->
                cameraPicker.launch(app.toolbox.PhotoPermissionClickListener.photoPermissions()));
        setupViews();
        // Modes 1, 0 and 2 are given per slider here and reused in the seeding calls below, so a
        // slider's change listener and its initial seed take the same path.
        binding.conditioningSlider.addOnChangeListener(new ControlNetSliderListener(this,1));
        binding.strengthSlider.addOnChangeListener(new ControlNetSliderListener(this,0));
        for (AspectRatioOption option : aspectRatioOptions) {
            Chip chip = binding.aspectRatioChips.findViewById(option.getChipId());
            // Locked ratios keep their label but show the lock icon and cannot be checked, so only
            // ratios whose tier is reported enabled can become the selection.
            boolean isAvailable = getSubscriptionViewModel().isFeatureEnabled(option.getRequiredFeature());
            chip.setChipIcon(isAvailable ? getRatioIcon(option.getDisplayRatio()) : ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_chip));
            chip.setText(option.getDisplayRatio());
            chip.setCheckable(isAvailable);
        }
        binding.aspectRatioChips.setOnCheckedStateChangeListener(new ControlNetChipListener(this,1));
        // ChipGroup holds one checked-state listener, so this replaces the mode-1 listener set on
        // the line above and mode 0 stays active.
        binding.aspectRatioChips.setOnCheckedStateChangeListener(new ControlNetChipListener(this,0));
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ControlNetFlowCollectorKt.ControlNetFlowCollector(this, cont));
        binding.stepsSlider.addOnChangeListener(new ControlNetSliderListener(this,2));
        // The fields take the sliders' start values, so a generate without touching them sends those.
        new ControlNetSliderListener(this, 0).handleSliderChange(binding.strengthSlider, binding.strengthSlider.getValue());
        new ControlNetSliderListener(this, 1).handleSliderChange(binding.conditioningSlider, binding.conditioningSlider.getValue());
        new ControlNetSliderListener(this, 2).handleSliderChange(binding.stepsSlider, binding.stepsSlider.getValue());
        updateActivityTitle("Control Net");
        bindViews();
        binding.promptInput.addTextChangedListener(promptWatcher);
        Timber.Forest.d("hasBadWords: " + hasBadWords);
        return binding.getRoot();
    }

    public final MultiTextWatcher promptWatcher = new MultiTextWatcher(5, this);

    /**
     * The launcher is registered in a field initializer because registerForActivityResult must run
     * before the fragment passes CREATED; registering later, for example from a click, throws
     * IllegalStateException.
     */
    public final androidx.activity.result.ActivityResultLauncher imagePicker = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            new ActivityResultHandler(DEFAULT_FLAG,this)
    );

    /**
     * Results of the permission request launched from the pick button go to ActivityResultHandler
     * with mode 1, while the photo picker above uses DEFAULT_FLAG, so one handler class can tell
     * the two callbacks apart.
     */
    public final androidx.activity.result.ActivityResultLauncher cameraPicker = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultHandler(1,this)
    );

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.Forest.d(String.valueOf(grantResults));
        // Only request code 2 is handled; the length check covers an empty result array from an
        // interrupted request, and only the first permission's result decides whether the gallery
        // opens.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Timber.Forest.d(String.valueOf(grantResults));
                Intent galleryIntent = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                );
                // Request code 1 is the code onActivityResult checks, so the picked image is
                // delivered there.
                startActivityForResult(galleryIntent, 1);
            }
        }
    }

    @Override
    public void bindViews() {
        // bindViews runs near the end of onCreateView, after the binding exists, so the generate
        // button is present when the debounced listener is installed.
        ApiHelper.setDebouncedClickListener(this.binding.generateBtn, new FragmentActionLambda(18, this));
    }

    /**
     * Returns null for any label not listed, leaving that chip without an icon.
     */
    public Drawable getRatioIcon(String ratio) {
        switch (ratio) {
            case "1:1":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_b);
            case "2:3":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_c);
            case "3:2":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_d);
            case "4:5":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_g);
            case "5:4":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_c);
            case "4:3":
                return ContextCompat.getDrawable(requireContext(), R.drawable.ic_ratio_c);
            default:
                return null;
        }
    }

    /**
     * Swaps the placeholder for the image and also hides previewControls; it is called right after
     * a gallery pick is set on imagePreview.
     */
    public void showImagePreview() {
        binding.imagePreview.setVisibility(View.VISIBLE);
        binding.placeholderView.setVisibility(View.GONE);
        binding.previewControls.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the gallery pick started from onRequestPermissionsResult is handled; a cancelled
        // pick, missing data or a null URI leaves the form unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    // The load is launched in the fragment's own lifecycle scope rather than the
                    // view's, and the preview below is set at once without waiting for it to
                    // finish.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ControlNetUriLoaderKt.ControlNetUriLoader(this,selectedImage, cont));

                    binding.imagePreview.setImageURI(selectedImage);
                    showImagePreview();
                }
            }
        }
    }
}
