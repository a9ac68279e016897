/*
 * Binds a card layout whose views are found in one scan of the view tree. The constructor asks
 * mapBindings for a ten-slot array laid out by viewIndexes and hands five of those views to the
 * base class. It then clears the root's tag, registers this binding on the root and marks one bind
 * pass as pending. No variables or observed fields exist, so executeBindings only resets
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 extends AbstractImageCardBinding {
  /**
   * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root, so
   * numbering starts at 1.
   */
  public static final SparseIntArray viewIndexes;

  /**
   * Bit 1 means a bind pass is pending; the constructor replaces the -1 start value with 1, and
   * every method here touches it under this object's lock.
   */
  public long dirtyFlags = -1;

  public CardItemBinding2(View root) {
    // The count 10 is the highest slot in viewIndexes, 9, plus one; an id added with a higher slot
    // needs a larger count.
    this(root, mapBindings(null, root, 10, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private CardItemBinding2(View root, Object[] bindings) {
    // Slots follow viewIndexes: bindings[6] is cover_image, bindings[9] is action_button, and
    // bindings[5] is preview_image; slots 1, 2, 3 and 8 are located but not passed on.
    super(root, (ImageView) bindings[6], (Button) bindings[9], (ImageView) bindings[5], (MaterialCardView) bindings[4], (TextView) bindings[7]);
    Object tag = bindings[0];
    ((ConstraintLayout)tag).setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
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
    viewIndexes.put(R.id.item_card, 1);
    viewIndexes.put(R.id.item_detail, 2);
    viewIndexes.put(R.id.item_favorite, 3);
    viewIndexes.put(R.id.preview_card, 4);
    viewIndexes.put(R.id.preview_image, 5);
    viewIndexes.put(R.id.cover_image, 6);
    viewIndexes.put(R.id.status_text, 7);
    viewIndexes.put(R.id.action_text, 8);
    viewIndexes.put(R.id.action_button, 9);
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
