/*
 * Copies a slider's value into a SketchFragment field as it changes, and logs it through Timber:
 * kind 0 sets guidanceScale, and any other kind sets steps.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment;

import com.google.android.material.slider.Slider;
import timber.log.Timber;

public final class SketchSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final SketchFragment fragment;

    public SketchSliderListener(SketchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean z) {
        // All change events go through applyValue; the third flag is ignored.
        applyValue((Slider) slider, value);
    }

    public final void applyValue(Slider slider, float value) {
        switch (this.kind) {
            case 0: {
                double guidance = fragment.guidanceScale = value;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
            default: {
                // Dividing by 1 keeps the value, and the int cast truncates toward zero, so 7.9
                // stores 7 steps.
                int steps = fragment.steps = (int) (value / 1);
                Timber.Forest.d("value of steps slider: " + steps);
                return;
            }
        }
    }

}
