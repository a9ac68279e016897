/*
 * Binds a card-style item by mapping five ids under a ConstraintLayout root. It passes two
 * ImageViews, a TextView and a Button to ImageButtonBaseBinding and cast-checks a CardView. The
 * binding holds no variables and observes no fields; the dirty flags are its only state, set to 1
 * in the constructor and by invalidateAll() and zeroed by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemImageCardBinding extends ImageButtonBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362547, 1);
        sViewsWithIds.put(2131362005, 2);
        sViewsWithIds.put(2131362006, 3);
        sViewsWithIds.put(2131362790, 4);
        sViewsWithIds.put(2131362082, 5);
    }

    public ItemImageCardBinding(android.view.View root) {
        // Six slots: the root at 0 and the ids at 1 to 5.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ItemImageCardBinding(android.view.View root, Object[] bindings) {
        // The order is slot 2, 3, 5, 4, so slot 5 comes before slot 4. The two ImageViews at slots
        // 2 and 5 could be swapped without a compile error.
        super(root, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (Button) bindings[4]);
        // views without fields are still type-checked
        CardView boundView1 = (CardView) bindings[1];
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
        // Returns false for any id, so nothing passed to it is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
