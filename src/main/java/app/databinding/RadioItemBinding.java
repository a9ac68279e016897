/*
 * Binds an item under a ConstraintLayout: four ids are mapped to slots. The TextView at slot 3 and
 * the Button at slot 4 become TitleButtonBaseBinding's titleView and actionButton, and an
 * ImageView and a second TextView are only cast-checked. Nothing is bound from data, so the
 * class's behaviour is the dirty-flag cycle driven by requestRebind().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioItemBinding extends TitleButtonBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362205, 1);
        sViewsWithIds.put(2131362208, 2);
        sViewsWithIds.put(2131362206, 3);
        sViewsWithIds.put(2131362582, 4);
    }

    public RadioItemBinding(android.view.View root) {
        // Five slots: the root at 0 and the ids at 1 to 4.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private RadioItemBinding(android.view.View root, Object[] bindings) {
        // Slot 2 is also a TextView, so passing it here instead of slot 3 would compile but bind
        // the wrong view as the title.
        super(root, (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]);
        // views without fields are still type-checked
        ImageView boundView1 = (ImageView) bindings[1];
        TextView boundView2 = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The dirty flags start with bit 0 only. executeBindings() clears them, and hasPendingBindings() reports any bit left
        // set.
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
            // Overwrites the flags with exactly 1 before asking for a rebind.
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
