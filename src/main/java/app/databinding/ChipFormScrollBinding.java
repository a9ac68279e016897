/*
 * Concrete binding for a scrolling chip form. One mapBindings pass fills an 18-slot array from
 * viewIndexes, and four of those views go to ChipFormBinding. The root ScrollView then loses its
 * tag, and the binding registers itself on that root. dirtyFlags bit 1 marks a pending pass.
 * executeBindings clears that bit without touching any view, because setVariable and onFieldChange
 * accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class ChipFormScrollBinding extends ChipFormBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public ChipFormScrollBinding(View root) {
    // 18 slots cover the root in slot 0 plus ids numbered 1 to 17.
    this(root, mapBindings(null, root, 18, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private ChipFormScrollBinding(View root, Object[] bindings) {
    // Trace: chipGroup is slot 9 (chip_group), chipRow is slot 2 (input_row), submitButton is slot
    // 17 (action_button) and inputField is slot 6 (max_input); every other slot is located but not
    // kept.
    super(root, (ChipGroup) bindings[9], (LinearLayout) bindings[2], (Button) bindings[17], (TextInputEditText) bindings[6]);
    Object tag = bindings[0];
    ((ScrollView)tag).setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules the first pass, which clears the flag set just above.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  static {
    // Filled at class initialization, before any constructor can read it; the slot numbers here
    // decide which index each cast in the private constructor uses.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.form_title, 1);
    viewIndexes.put(R.id.input_row, 2);
    viewIndexes.put(R.id.input_row_text, 3);
    viewIndexes.put(R.id.input_row_icon, 4);
    viewIndexes.put(R.id.max_input_layout, 5);
    viewIndexes.put(R.id.max_input, 6);
    viewIndexes.put(R.id.chip_label, 7);
    viewIndexes.put(R.id.chip_scroll, 8);
    viewIndexes.put(R.id.chip_group, 9);
    viewIndexes.put(R.id.chip_option_1, 10);
    viewIndexes.put(R.id.chip_option_2, 11);
    viewIndexes.put(R.id.chip_option_3, 12);
    viewIndexes.put(R.id.chip_option_4, 13);
    viewIndexes.put(R.id.chip_option_5, 14);
    viewIndexes.put(R.id.chip_option_6, 15);
    viewIndexes.put(R.id.action_text, 16);
    viewIndexes.put(R.id.action_button, 17);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
