/*
 * Exposes the controls of a form as public final fields: one chip group, one button and two
 * slider/text-input pairs. A concrete subclass maps them from the view tree and hands them to the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFilterBinding extends ViewDataBinding {
   public final Button button;
   public final TextInputEditText secondaryInput;
   public final TextInputEditText primaryInput;
   public final Slider primarySlider;
   public final ChipGroup chipGroup;
   public final Slider secondarySlider;
   public static final int noFlags = 0;
   /**
    * Argument order differs from field order. Each slider comes just before its input, with the
    * primary pair first.
    */
   public AbstractFilterBinding(View rootView, ChipGroup chipGroup, Button button, Slider primarySlider, TextInputEditText primaryInput, Slider secondarySlider, TextInputEditText secondaryInput) {
      super(null, rootView, 0);
      this.chipGroup = chipGroup;
      this.button = button;
      this.primarySlider = primarySlider;
      this.primaryInput = primaryInput;
      this.secondarySlider = secondarySlider;
      this.secondaryInput = secondaryInput;
   }
}
