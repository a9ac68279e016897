/*
 * Concrete binding for a scrolling filter form. One mapBindings pass fills a 22-slot array using
 * viewIndexes. Six of those views go to FilterFormBinding, and the rest stay unreferenced. After
 * the root ScrollView's tag is cleared and the binding is stored on it, bit 1 of dirtyFlags marks
 * a pending pass. executeBindings resets that bit without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import app.R;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public final class FilterFormScrollBinding extends FilterFormBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public FilterFormScrollBinding(View root) {
    // 22 slots: the root in slot 0 plus ids numbered 1 to 21.
    this(root, mapBindings(null, root, 22, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private FilterFormScrollBinding(View root, Object[] bindings) {
    // Trace: chipGroup is slot 9, saveButton is slot 21 (action_button), minSlider is slot 19,
    // minInput is slot 6, maxSlider is slot 17 and maxInput is slot 3, all as numbered in
    // viewIndexes.
    super(root, (ChipGroup) bindings[9], (Button) bindings[21], (Slider) bindings[19], (TextInputEditText) bindings[6], (Slider) bindings[17], (TextInputEditText) bindings[3]);
    Object tag = bindings[0];
    ((ScrollView)tag).setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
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
    // Labels, layouts and chip_option slots 10 to 15 are mapped here, but no field keeps them.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.form_title, 1);
    viewIndexes.put(R.id.max_input_layout, 2);
    viewIndexes.put(R.id.max_input, 3);
    viewIndexes.put(R.id.min_input_label, 4);
    viewIndexes.put(R.id.min_input_layout, 5);
    viewIndexes.put(R.id.min_input, 6);
    viewIndexes.put(R.id.chip_label, 7);
    viewIndexes.put(R.id.chip_scroll, 8);
    viewIndexes.put(R.id.chip_group, 9);
    viewIndexes.put(R.id.chip_option_1, 10);
    viewIndexes.put(R.id.chip_option_2, 11);
    viewIndexes.put(R.id.chip_option_3, 12);
    viewIndexes.put(R.id.chip_option_4, 13);
    viewIndexes.put(R.id.chip_option_5, 14);
    viewIndexes.put(R.id.chip_option_6, 15);
    viewIndexes.put(R.id.max_slider_label, 16);
    viewIndexes.put(R.id.max_slider, 17);
    viewIndexes.put(R.id.min_slider_label, 18);
    viewIndexes.put(R.id.min_slider, 19);
    viewIndexes.put(R.id.action_text, 20);
    viewIndexes.put(R.id.action_button, 21);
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
