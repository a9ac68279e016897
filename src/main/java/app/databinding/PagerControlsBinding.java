/*
 * Binds a paged screen to ActionButtonsBaseBinding: one mapBindings walk fills eleven slots from
 * ten ids. Six of them become the base's pager, toggle group, retry, previous, next and progress
 * views, while an ImageView, two TextViews and another MaterialButton are only cast-checked. No
 * data flows in; the dirty flags are set to 1 by the constructor and invalidateAll() and cleared
 * by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PagerControlsBinding extends ActionButtonsBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362281, 1);
        sViewsWithIds.put(2131362282, 2);
        sViewsWithIds.put(2131362522, 3);
        sViewsWithIds.put(2131362286, 4);
        sViewsWithIds.put(2131362536, 5);
        sViewsWithIds.put(2131362714, 6);
        sViewsWithIds.put(2131362080, 7);
        sViewsWithIds.put(2131362545, 8);
        sViewsWithIds.put(2131362523, 9);
        sViewsWithIds.put(2131362107, 10);
    }

    public PagerControlsBinding(android.view.View root) {
        // Eleven slots: the root at 0 and the mapped ids at 1 to 10.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private PagerControlsBinding(android.view.View root, Object[] bindings) {
        // Following ActionButtonsBaseBinding's parameter order, retry is slot 7, prev is slot 10,
        // next is slot 4, group is slot 3, pager is slot 9 and progress is slot 8.
        super(root, (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]);
        // views without fields are still type-checked
        ImageView boundView1 = (ImageView) bindings[1];
        TextView boundView2 = (TextView) bindings[2];
        // Slot 5 is also a MaterialButton, so it could be passed as prev or next without a compile
        // error.
        MaterialButton boundView5 = (MaterialButton) bindings[5];
        TextView boundView6 = (TextView) bindings[6];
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
        // Returns false for any id; this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
