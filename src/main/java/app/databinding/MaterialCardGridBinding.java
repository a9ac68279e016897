/*
 * Binds a grid of six MaterialCardViews with a ConstraintLayout and a LinearLayout, all found in
 * one mapBindings walk and only cast-checked, so the binding keeps no view fields. With no
 * variables and no observed fields, the only state is mDirtyFlags: 1 after construction or
 * invalidateAll() and 0 once executeBindings() runs. hasPendingBindings() is true for any nonzero
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardGridBinding extends CardListBaseBinding  {

    /**
     * Each id maps to one slot. An id absent from the inflated tree leaves its slot null, and
     * casting null still succeeds.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362052, 1);
        sViewsWithIds.put(2131362053, 2);
        sViewsWithIds.put(2131362054, 3);
        sViewsWithIds.put(2131362055, 4);
        sViewsWithIds.put(2131362669, 5);
        sViewsWithIds.put(2131362667, 6);
        sViewsWithIds.put(2131362668, 7);
        sViewsWithIds.put(2131362346, 8);
    }

    public MaterialCardGridBinding(android.view.View root) {
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private MaterialCardGridBinding(android.view.View root, Object[] bindings) {
        // Only the root reaches the base class; no other view is stored.
        super(null, root, 0);
        // views without fields are still type-checked
        MaterialCardView boundView1 = (MaterialCardView) bindings[1];
        MaterialCardView boundView2 = (MaterialCardView) bindings[2];
        MaterialCardView boundView3 = (MaterialCardView) bindings[3];
        MaterialCardView boundView4 = (MaterialCardView) bindings[4];
        LinearLayout boundView8 = (LinearLayout) bindings[8];
        MaterialCardView boundView6 = (MaterialCardView) bindings[6];
        MaterialCardView boundView7 = (MaterialCardView) bindings[7];
        ConstraintLayout boundView5 = (ConstraintLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
