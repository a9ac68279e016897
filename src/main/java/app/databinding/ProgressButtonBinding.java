/*
 * Binds a LinearLayout holding a TextView, a ProgressBar and a Button, located by one mapBindings
 * walk over three ids and only cast-checked, so ProgressBaseBinding receives just the root. No
 * variables or observed fields exist. mDirtyFlags goes to 1 on construction and in
 * invalidateAll(), both of which also request a rebind, and back to 0 in executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressButtonBinding extends ProgressBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362207, 1);
        sViewsWithIds.put(2131362541, 2);
        sViewsWithIds.put(2131362582, 3);
    }

    public ProgressButtonBinding(android.view.View root) {
        // Four slots: the root at 0 and the ids at 1 to 3.
        this(root,
             androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private ProgressButtonBinding(android.view.View root, Object[] bindings) {
        super(null, root, 0);
        // views without fields are still type-checked
        TextView boundView1 = (TextView) bindings[1];
        ProgressBar boundView2 = (ProgressBar) bindings[2];
        Button boundView3 = (Button) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Marks root as belonging to this binding after its plain tag has been cleared.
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
