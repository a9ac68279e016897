/*
 * Binds a row containing a MaterialDivider by walking its ConstraintLayout tree once through
 * mapBindings. It keeps slot 1 as DividerBaseBinding's anchorView and only cast-checks six more
 * views. Having no variables and no observed fields, its work is the dirty-flag cycle: the
 * constructor leaves bit 0 set and requests a rebind, executeBindings() clears the flags,
 * hasPendingBindings() reports them, and invalidateAll() sets bit 0 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;

public final class DividerItemBinding extends DividerBaseBinding  {

    /**
     * Keys are view ids and values are slots 1 to 7 in the array mapBindings fills; no id maps to
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362164, 1);
        sViewsWithIds.put(2131362352, 2);
        sViewsWithIds.put(2131362165, 3);
        sViewsWithIds.put(2131362008, 4);
        sViewsWithIds.put(2131362345, 5);
        sViewsWithIds.put(2131362049, 6);
        sViewsWithIds.put(2131362353, 7);
    }

    public DividerItemBinding(android.view.View root) {
        // Eight slots, one past the highest index 7 in sViewsWithIds.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private DividerItemBinding(android.view.View root, Object[] bindings) {
        // The cast is to plain View, so any view type at slot 1 is accepted as anchorView.
        super(root, (android.view.View) bindings[1]);
        // views without fields are still type-checked
        TextView boundView4 = (TextView) bindings[4];
        Button boundView6 = (Button) bindings[6];
        MaterialDivider boundView3 = (MaterialDivider) bindings[3];
        LinearLayout boundView5 = (LinearLayout) bindings[5];
        TextView boundView2 = (TextView) bindings[2];
        Button boundView7 = (Button) bindings[7];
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
