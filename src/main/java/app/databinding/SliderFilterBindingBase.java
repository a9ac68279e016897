/*
 * Holds six filter views as public final fields that are set once in the constructor: a chip
 * group, an action button, and a minimum and a maximum slider, each with a text input. Fields and
 * constructor parameters follow the same order as RangeFilterBindingBase.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class SliderFilterBindingBase extends ViewDataBinding {
    
    /**
     * Used as the number of locally observed fields passed to ViewDataBinding, which is zero.
     */
    public static final int FLAG_NONE = 0;
    
    /**
     * Final fields, so each keeps the view given at construction.
     */
    public final com.google.android.material.chip.ChipGroup chipGroup;
    public final android.widget.Button actionButton;
    public final com.google.android.material.slider.Slider minSlider;
    public final com.google.android.material.textfield.TextInputEditText minInput;
    public final com.google.android.material.slider.Slider maxSlider;
    public final com.google.android.material.textfield.TextInputEditText maxInput;
    
    public SliderFilterBindingBase(
        android.view.View view,
        com.google.android.material.chip.ChipGroup chipGroup,
        android.widget.Button actionButton,
        com.google.android.material.slider.Slider minSlider,
        com.google.android.material.textfield.TextInputEditText minInput,
        com.google.android.material.slider.Slider maxSlider,
        com.google.android.material.textfield.TextInputEditText maxInput) {
        // Constructor parameters are assigned in declaration order after the superclass is set up
        // without a binding component.
        super(null, view, FLAG_NONE);
        this.chipGroup = chipGroup;
        this.actionButton = actionButton;
        this.minSlider = minSlider;
        this.minInput = minInput;
        this.maxSlider = maxSlider;
        this.maxInput = maxInput;
    }
    
}
