/*
 * Concrete binding for two cards under a ConstraintLayout. mapBindings fills a three-slot array,
 * and the two card slots go to DualCardBinding. The root's tag is then cleared, and the binding
 * registers on the root and requests its first pass, which only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.google.android.material.card.MaterialCardView;

public final class DualCardContentBinding extends DualCardBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public DualCardContentBinding(View root) {
    // Three slots: the root plus item_first and item_second.
    this(root, mapBindings(null, root, 3, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private DualCardContentBinding(View root, Object[] bindings) {
    // firstCard receives slot 2 (item_second) and secondCard receives slot 1 (item_first), as
    // viewIndexes numbers them.
    super(root, (MaterialCardView) bindings[2], (MaterialCardView) bindings[1]);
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
    // True from construction or invalidateAll until executeBindings sets the flags back to 0.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.item_first, 1);
    viewIndexes.put(R.id.item_second, 2);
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
