/*
 * Copies a slider's value into a VanGoghFragment field as it changes, and logs it through Timber:
 * kind 0 sets selectedIndex, and any other kind sets strength.
 */
package app.toolbox;

import com.google.android.material.slider.Slider;
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment;

import com.google.android.material.slider.Slider;
import timber.log.Timber;

public final class VanGoghSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final VanGoghFragment fragment;

    public VanGoghSliderListener(VanGoghFragment fragment, int kind) {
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
                // The int cast truncates toward zero, so a value of 3.6 stores index 3.
                int steps = fragment.selectedIndex = (int) (value / 1);
                Timber.Forest.d("value of steps slider: " + steps);
                return;
            }
            default: {
                // The stored value is logged under the guidance label, and the kind 0 branch logs
                // under the steps label.
                double guidance = fragment.strength = value;
                Timber.Forest.d("value of guidance: " + guidance);
                return;
            }
        }
    }

}
