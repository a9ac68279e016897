/*
 * Concrete binding for an image list under a ConstraintLayout. One mapBindings pass fills a
 * five-slot array, and four of those views are handed to ListImageBinding. The root's tag is then
 * cleared, and the binding registers on the root. Bit 1 of dirtyFlags marks a pending pass, and
 * executeBindings clears it without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListImageItemBinding extends ListImageBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public ListImageItemBinding(View root) {
    // Five slots: the root plus ids numbered 1 to 4.
    this(root, mapBindings(null, root, 5, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private ListImageItemBinding(View root, Object[] bindings) {
    // Trace: titleText is slot 3 (topup_list_title), iconImage is slot 4 (topup_list_usdt),
    // loadingIndicator is slot 2 and itemList is slot 1 (topup_list_layout), which must be a
    // RecyclerView or this cast throws.
    super(root, (TextView) bindings[3], (ImageView) bindings[4], (CircularProgressIndicator) bindings[2], (RecyclerView) bindings[1]);
    Object tag = bindings[0];
    ((ConstraintLayout)tag).setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules the pending pass; until it runs, hasPendingBindings returns true.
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
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.topup_list_layout, 1);
    viewIndexes.put(R.id.progress_indicator, 2);
    viewIndexes.put(R.id.topup_list_title, 3);
    viewIndexes.put(R.id.topup_list_usdt, 4);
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
