/*
 * Binds a pager screen by mapping five ids in its ConstraintLayout tree to slots. It hands a
 * DotsIndicator, two Buttons and a ViewPager2 to PagerBaseBinding and cast-checks one
 * LinearLayout. No variables or observed fields exist, so setVariable and onFieldChange decline
 * everything, and the dirty flags only move between 1 (after construction or invalidateAll()) and
 * 0 (after executeBindings()).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotsPagerBinding extends PagerBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362817, 1);
        sViewsWithIds.put(2131362168, 2);
        sViewsWithIds.put(2131362345, 3);
        sViewsWithIds.put(2131362659, 4);
        sViewsWithIds.put(2131362447, 5);
    }

    public DotsPagerBinding(android.view.View root) {
        // Six slots cover root slot 0 plus indices 1 to 5.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private DotsPagerBinding(android.view.View root, Object[] bindings) {
        // Slots go in as 2, 5, 4, 1. Slots 5 and 4 are both Button, so exchanging them would
        // compile yet wire the wrong views.
        super(root, (DotsIndicator) bindings[2], (Button) bindings[5], (Button) bindings[4], (ViewPager2) bindings[1]);
        // views without fields are still type-checked
        LinearLayout boundView3 = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This lock matches the one in executeBindings() and hasPendingBindings(), so the 64-bit write is whole and seen by other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that no variable was set here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
