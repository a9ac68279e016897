/*
 * Copies a Material slider's value into a field of the pixel-art fragment and logs it through
 * Timber. The mode fixed at construction chooses the field on every change.
 */
package app.toolbox;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment;

import timber.log.Timber;

/**
 * Slider listener for the pixel-art screen. Mode 0 stores the guidance value; any other mode
 * stores the steps value.
 */
public final class PixelArtSliderListener implements Slider.OnChangeListener {
    public final int mode;
    public final PixelArtFragment fragment;

    public PixelArtSliderListener(PixelArtFragment pixelArtFragment, int mode) {
        this.mode = mode;
        this.fragment = pixelArtFragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is ignored, so values set from code are stored just like user drags.
        applySliderValue((Slider) slider, value);
    }

    public final void applySliderValue(Slider slider, float value) {
        switch (this.mode) {
            case 0:
                PixelArtFragment pixelArtFragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(pixelArtFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(slider, "slider");
                // The chained assignment stores the slider value in guidanceScale and logs that
                // field's value, widened to double.
                double guidance = pixelArtFragment.guidanceScale = value;
                Timber.Forest.d("value of guidance: " + guidance, new Object[0]);
                break;
            default:
                PixelArtFragment pixelArtFragment2 = this.fragment;
                Intrinsics.checkParameterIsNotNull(pixelArtFragment2, "this$0");
                Intrinsics.checkParameterIsNotNull(slider, "slider");
                double divisor = 1;
                // Dividing by 1 keeps the value, and the int cast truncates toward zero, so 30.9
                // becomes 30. That result is written to the fragment's selectedIndex field.
                int steps = (int) (value / divisor);
                pixelArtFragment2.selectedIndex = steps;
                Timber.Forest.d("value of steps slider: " + steps, new Object[0]);
                break;
        }
    }
}
