/*
 * Concrete binding for a scrolling settings form. A single mapBindings pass fills a 23-slot array
 * from viewIndexes, and ten of those views go to SettingsFormBinding. The root ScrollView's tag is
 * then cleared, and the binding is stored on it. Bit 1 of dirtyFlags marks one pending pass, which
 * executeBindings clears without writing to any view, since no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsFormScrollBinding extends SettingsFormBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public SettingsFormScrollBinding(View root) {
    // 23 slots: the root in slot 0 plus ids numbered 1 to 22.
    this(root, mapBindings(null, root, 23, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private SettingsFormScrollBinding(View root, Object[] bindings) {
    // Trace: coverImage is slot 17, saveButton is slot 22 (action_button), volumeSlider is slot 12
    // (min_slider), brightnessSlider is slot 10, previewImage is slot 16, nameInput is slot 6
    // (min_input), opacitySlider is slot 8 (max_slider), noteInput is slot 3 (max_input),
    // previewCard is slot 15 and statusText is slot 18.
    super(root, (ImageView) bindings[17], (Button) bindings[22], (Slider) bindings[12], (Slider) bindings[10], (ImageView) bindings[16], (TextInputEditText) bindings[6], (Slider) bindings[8], (TextInputEditText) bindings[3], (MaterialCardView) bindings[15], (TextView) bindings[18]);
    Object tag = bindings[0];
    ((ScrollView)tag).setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules the first pass, which resets the flag set above.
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
    // Labels, layouts, the value text, the icon and the badge are mapped here, but no field keeps
    // them.
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.form_title, 1);
    viewIndexes.put(R.id.max_input_layout, 2);
    viewIndexes.put(R.id.max_input, 3);
    viewIndexes.put(R.id.min_input_label, 4);
    viewIndexes.put(R.id.min_input_layout, 5);
    viewIndexes.put(R.id.min_input, 6);
    viewIndexes.put(R.id.max_slider_label, 7);
    viewIndexes.put(R.id.max_slider, 8);
    viewIndexes.put(R.id.max_slider_value, 9);
    viewIndexes.put(R.id.brightness_slider, 10);
    viewIndexes.put(R.id.min_slider_label, 11);
    viewIndexes.put(R.id.min_slider, 12);
    viewIndexes.put(R.id.preview_label, 13);
    viewIndexes.put(R.id.preview_container, 14);
    viewIndexes.put(R.id.preview_card, 15);
    viewIndexes.put(R.id.preview_image, 16);
    viewIndexes.put(R.id.cover_image, 17);
    viewIndexes.put(R.id.status_text, 18);
    viewIndexes.put(R.id.status_icon, 19);
    viewIndexes.put(R.id.preview_badge, 20);
    viewIndexes.put(R.id.action_text, 21);
    viewIndexes.put(R.id.action_button, 22);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
