/*
 * Binds a card list layout: four ids in a ConstraintLayout tree are mapped to slots and cast to a
 * ConstraintLayout, two MaterialCardViews and a LinearLayout, none of which are kept. The ids at
 * slots 1 and 4 also appear at the same slots in MaterialCardItemBinding's table. The dirty-flag
 * cycle is the class's only behaviour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardListBinding extends CardBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361796, 1);
        sViewsWithIds.put(2131362773, 2);
        sViewsWithIds.put(2131362033, 3);
        sViewsWithIds.put(2131362346, 4);
    }

    public MaterialCardListBinding(android.view.View root) {
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private MaterialCardListBinding(android.view.View root, Object[] bindings) {
        super(null, root, 0);
        // views without fields are still type-checked
        ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
        MaterialCardView boundView3 = (MaterialCardView) bindings[3];
        LinearLayout boundView4 = (LinearLayout) bindings[4];
        MaterialCardView boundView2 = (MaterialCardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Java runs the field initializer after super() returns, so mDirtyFlags holds all ones
        // only until this block sets it to 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears every dirty bit under the same lock that hasPendingBindings() reads with.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending until executeBindings() stores 0.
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
            // Stores 1 rather than OR-ing it in, so any other bits set directly on the public
            // field are dropped.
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
