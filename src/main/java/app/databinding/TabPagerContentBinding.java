/*
 * Concrete binding for a tabbed screen under a ConstraintLayout. One mapBindings pass fills a
 * ten-slot array from viewIndexes. Six of those views go to TabPagerBinding's constructor, and the
 * three header texts are assigned right after it returns. The root's tag is then cleared, the
 * binding is stored on the root, and one pass is requested. That pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerContentBinding extends TabPagerBinding {
  public static final SparseIntArray viewIndexes;

  public long dirtyFlags = -1;

  public TabPagerContentBinding(View root) {
    // Ten slots: the root plus ids numbered 1 to 9.
    this(root, mapBindings(null, root, 10, null, viewIndexes));
  }

  // Receives the views found by a single mapBindings pass.
  private TabPagerContentBinding(View root, Object[] bindings) {
    // Trace: actionButton is slot 5 (tab_action), avatarImage is slot 2, progressIndicator is slot
    // 3, tabLayout is slot 6, titleText is slot 4 (tab_title) and viewPager is slot 9.
    super(root, (Button) bindings[5], (ShapeableImageView) bindings[2], (CircularProgressIndicator) bindings[3], (TabLayout) bindings[6], (TextView) bindings[4], (ViewPager2) bindings[9]);
    // These assignments run only after super returns, so during the base constructor all three
    // fields are still null.
    this.emailAdress = (TextView) bindings[1];
    this.phoneNumber = (TextView) bindings[7];
    this.balanceText = (TextView) bindings[8];
    Object tag = bindings[0];
    ((ConstraintLayout)tag).setTag(null);
    setRootTag(root);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Until the requested pass runs, hasPendingBindings returns true.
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
    viewIndexes.put(R.id.tab_header, 1);
    viewIndexes.put(R.id.tab_avatar, 2);
    viewIndexes.put(R.id.progress_indicator, 3);
    viewIndexes.put(R.id.tab_title, 4);
    viewIndexes.put(R.id.tab_action, 5);
    viewIndexes.put(R.id.tab_layout, 6);
    viewIndexes.put(R.id.tab_item, 7);
    viewIndexes.put(R.id.tab_usdt, 8);
    viewIndexes.put(R.id.tab_view_pager, 9);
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
    // Returns false because zero observed fields were registered, so no change can trigger a
    // rebind.
    return false;
  }
}
