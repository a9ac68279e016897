/*
 * Exposes four controls of a chip-based form as public final fields: a chip group, a button, a
 * slider and a text input. A concrete subclass's constructor fills them once, and this class has
 * no inflate() of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractChipBinding extends ViewDataBinding {
   public final Button button;
   public final ChipGroup chipGroup;
   public final Slider slider;
   public final TextInputEditText input;
   public static final int noFlags = 0;
   public AbstractChipBinding(View rootView, ChipGroup chipGroup, Button button, Slider slider, TextInputEditText input) {
      super(null, rootView, 0);
      this.chipGroup = chipGroup;
      this.button = button;
      this.slider = slider;
      this.input = input;
   }
}
