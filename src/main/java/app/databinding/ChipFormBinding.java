/*
 * Abstract holder for a form made of a chip group, a row, a submit button and a text input. The
 * constructor stores each of these once in a final field. inflate builds the layout and returns
 * the binding object that the library creates for it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ChipFormBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ChipGroup chipGroup;

  public final LinearLayout chipRow;

  public final Button submitButton;

  public final TextInputEditText inputField;

  static {
    ZERO = 0;
  }

  public ChipFormBinding(View _root,
      ChipGroup chipGroup, LinearLayout chipRow, Button submitButton, TextInputEditText inputField) {
    // A null component and zero observed fields mean that subclasses bind no variables through
    // ViewDataBinding.
    super(null, _root, 0);
    this.chipGroup = chipGroup;
    this.chipRow = chipRow;
    this.submitButton = submitButton;
    this.inputField = inputField;
  }

  /** Inflates layout/fragment_image_generator (2131558475) into its binding through DataBindingUtil's mapper. */
  public static ChipFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding is
    // typed as ChipFormBinding through inflateInternal's generic result.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558475, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
