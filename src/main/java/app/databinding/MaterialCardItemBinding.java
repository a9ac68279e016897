/*
 * Binds a card item whose ConstraintLayout root holds a ConstraintLayout, two MaterialCardViews
 * and a LinearLayout. These are found by one mapBindings walk over four id-to-slot pairs and
 * cast-checked but not stored. Nothing is bound to data: setVariable and onFieldChange return
 * false, and executeBindings() only zeroes the dirty flags that the constructor and
 * invalidateAll() set to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardItemBinding extends CardBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361796, 1);
        sViewsWithIds.put(2131362334, 2);
        sViewsWithIds.put(2131362587, 3);
        sViewsWithIds.put(2131362346, 4);
    }

    public MaterialCardItemBinding(android.view.View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private MaterialCardItemBinding(android.view.View root, Object[] bindings) {
        // Gives the base a null component and zero observed fields; no view besides the root is
        // passed up.
        super(null, root, 0);
        // views without fields are still type-checked
        ConstraintLayout boundView1 = (ConstraintLayout) bindings[1];
        MaterialCardView boundView2 = (MaterialCardView) bindings[2];
        LinearLayout boundView4 = (LinearLayout) bindings[4];
        MaterialCardView boundView3 = (MaterialCardView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // mDirtyFlags is already 1 when invalidateAll() runs, and hasPendingBindings() returns true from then until executeBindings() zeroes
        // it.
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
