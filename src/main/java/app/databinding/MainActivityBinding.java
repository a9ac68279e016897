/*
 * Binds a view tree rooted in a ConstraintLayout. mapBindings fills nine slots by id, six of them
 * go to the MainNavBinding constructor (an image, a bottom navigation view, two text views, a
 * linear layout and a toolbar), and a fragment container and an image button stay in locals. With
 * no variables, the dirty flag is the only state: the constructor and invalidateAll() set it to 2,
 * and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding extends MainNavBinding {

    /**
     * Id-to-slot table shared by every instance. The static block maps eight ids to slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public MainActivityBinding(View view) {
        // Asks for 9 slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private MainActivityBinding(View view, Object[] _properties) {
        // The slots are passed in the order 2, 8, 3, 5, 1, 6, which follows the MainNavBinding
        // constructor parameters rather than the slot numbers.
        super(view, (ImageView) _properties[2], (BottomNavigationView) _properties[8], (TextView) _properties[3], (LinearLayout) _properties[5], (Toolbar) _properties[1], (TextView) _properties[6]);
        // Views with ids that get no field of their own
        FragmentContainerView fragmentContainer = (FragmentContainerView) _properties[7];
        ImageButton imageButton = (ImageButton) _properties[4];

        ((ConstraintLayout) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            // The pending bit here is 2, not 1. hasPendingBindings() only tests for nonzero, so either value marks
            // a pass as due.
            this.mDirtyFlags = 2L;
        }
        // Schedules the first pass rather than running it in the constructor.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to a view; clearing the flag is what makes hasPendingBindings()
            // return false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    // View ids mapped to their index in the bound views array
    static {
        sViewsWithIds.put(2131362769, 1);
        sViewsWithIds.put(2131361995, 2);
        sViewsWithIds.put(2131362247, 3);
        sViewsWithIds.put(2131362627, 4);
        sViewsWithIds.put(2131362713, 5);
        sViewsWithIds.put(2131362801, 6);
        sViewsWithIds.put(2131362427, 7);
        sViewsWithIds.put(2131362034, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same bit 2 as the constructor, so a rebind requested here is handled like
            // the first pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base observes no fields, so there is nothing to handle.
        return false;
    }
}
