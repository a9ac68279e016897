/*
 * Holds six views of a chip-and-slider form as public final fields, set once from the constructor
 * arguments. ChipFilterBinding2 supplies them from its id lookup, and this class has no bindable
 * variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ChipSliderBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ChipGroup chipGroup;

    public final Button actionButton;

    public final Slider primarySlider;

    public final TextInputEditText primaryInput;

    public final Slider secondarySlider;

    public final TextInputEditText secondaryInput;

    static {
        NONE = 0;
    }

    public ChipSliderBaseBinding(View view, ChipGroup chipGroup, Button actionButton, Slider primarySlider, TextInputEditText primaryInput, Slider secondarySlider, TextInputEditText secondaryInput) {
        // Passes no binding component to ViewDataBinding, and 0 as its count of observed local
        // fields.
        super(null, view, 0);
        this.chipGroup = chipGroup;
        this.actionButton = actionButton;
        this.primarySlider = primarySlider;
        this.primaryInput = primaryInput;
        this.secondarySlider = secondarySlider;
        this.secondaryInput = secondaryInput;
    }
}
