/*
 * Copies slider values onto the 3D renderer fragment, with the mode selecting the field.
 * onValueChange sends every change, from the user or from code, to applySliderValue. Mode 0 sets
 * the guidance scale and any other mode sets the step count, and neither branch logs.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.slider.Slider;

public final class ThreeDRendererSliderListener implements Slider.OnChangeListener {
    public final int mode;
    /**
     * The fragment whose guidance scale or step count each value change overwrites.
     */
    public final ThreeDRendererFragment fragment;

    public ThreeDRendererSliderListener(ThreeDRendererFragment threeDRendererFragment, int mode) {
        this.mode = mode;
        this.fragment = threeDRendererFragment;
    }

    public final void applySliderValue(Slider slider, float val) {
        int mode = this.mode;
        ThreeDRendererFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // The slider float is assigned as is, with no rounding or clamping.
                fragment.guidanceScale = val;
                break;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                // Truncation toward zero turns a value of 49.8 into 49 steps.
                fragment.steps = (int) (val / 1);
                break;
        }
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (this.mode) {
            case 0:
                applySliderValue((Slider) slider, value);
                break;
            default:
                applySliderValue((Slider) slider, value);
                break;
        }
    }
}
