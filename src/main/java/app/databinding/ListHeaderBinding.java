/*
 * Concrete binding for a list screen under a ConstraintLayout. mapBindings fills a seven-slot
 * array, and four of those views go to ListProgressBinding: the empty text, the progress
 * indicator, the retry button and the list. The root's tag is cleared, and the binding is stored
 * on the root before one pass is requested. That pass, like any later one, only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListHeaderBinding extends ListProgressBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public ListHeaderBinding(View root) {
    // Seven slots: the root plus ids numbered 1 to 6.
    this(root, mapBindings(null, root, 7, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private ListHeaderBinding(View root, Object[] bindings) {
    // Trace: emptyText is slot 6, loadingIndicator is slot 2 (progress_indicator), retryButton is
    // slot 5 and itemList is slot 1 (item_list); header title and icon, slots 3 and 4, are located
    // but not kept.
    super(root, (TextView) bindings[6], (CircularProgressIndicator) bindings[2], (Button) bindings[5], (RecyclerView) bindings[1]);
    Object tag = bindings[0];
    ((ConstraintLayout)tag).setTag(null);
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
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.item_list, 1);
    viewIndexes.put(R.id.progress_indicator, 2);
    viewIndexes.put(R.id.list_header_title, 3);
    viewIndexes.put(R.id.list_header_icon, 4);
    viewIndexes.put(R.id.retry_button, 5);
    viewIndexes.put(R.id.empty_text, 6);
  }

  @Override
  public void invalidateAll() {
    // Setting bit 1 under the lock makes hasPendingBindings true until the scheduled pass clears
    // it.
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
