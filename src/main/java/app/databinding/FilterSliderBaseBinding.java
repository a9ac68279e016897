/*
 * Holds six views of a chip-and-slider form as public final fields, assigned once in the
 * constructor. ChipFilterPanelBinding passes them in from its id table, and no bindable variables
 * are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FilterSliderBaseBinding extends androidx.databinding.ViewDataBinding {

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

    public FilterSliderBaseBinding(View view, ChipGroup chipGroup, Button actionButton, Slider primarySlider, TextInputEditText primaryInput, Slider secondarySlider, TextInputEditText secondaryInput) {
        // Gives ViewDataBinding a null binding component and 0 observed local fields.
        super(null, view, 0);
        this.chipGroup = chipGroup;
        this.actionButton = actionButton;
        this.primarySlider = primarySlider;
        this.primaryInput = primaryInput;
        this.secondarySlider = secondarySlider;
        this.secondaryInput = secondaryInput;
    }
}
