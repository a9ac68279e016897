/*
 * Binds a form rooted in a ScrollView. Of the 22 slots that mapBindings fills by id, six become
 * FilterSliderBaseBinding fields: the chip group, a button, two sliders and two text inputs. The
 * remaining chips, labels, input layouts and scroll view stay in constructor locals. Without
 * variables or observed fields, the dirty flag is the only state: the constructor and
 * invalidateAll() set it to 1, and executeBindings() resets it to 0 and touches no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChipFilterPanelBinding extends FilterSliderBaseBinding {

    /**
     * Shared id-to-slot table. The static block fills it once with slots 1 to 21, and slot 0 is
     * reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Accessed only inside synchronized (this). The constructor body overwrites the -1 start value
     * with 1.
     */
    public long mDirtyFlags = -1L;

    public ChipFilterPanelBinding(View view) {
        // The count 22 covers slot 0 plus the highest mapped slot, 21. Anything smaller would
        // leave slot 21 outside the array.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private ChipFilterPanelBinding(View view, Object[] _properties) {
        // Hands slots 9, 21, 19, 6, 17 and 3 to the base fields in parameter order. A mismatched
        // view type at any of those ids throws ClassCastException.
        super(view, (ChipGroup) _properties[9], (Button) _properties[21], (Slider) _properties[19], (TextInputEditText) _properties[6], (Slider) _properties[17], (TextInputEditText) _properties[3]);
        // Views with ids that get no field of their own
        Chip firstChip = (Chip) _properties[10];
        Chip secondChip = (Chip) _properties[11];
        Chip thirdChip = (Chip) _properties[12];
        Chip fourthChip = (Chip) _properties[13];
        Chip fifthChip = (Chip) _properties[14];
        Chip sixthChip = (Chip) _properties[15];
        HorizontalScrollView chipScroll = (HorizontalScrollView) _properties[8];
        TextView footerText = (TextView) _properties[20];
        TextView primarySliderLabel = (TextView) _properties[18];
        TextInputLayout primaryInputLayout = (TextInputLayout) _properties[5];
        TextView primaryInputLabel = (TextView) _properties[4];
        TextView secondarySliderLabel = (TextView) _properties[16];
        TextInputLayout secondaryInputLayout = (TextInputLayout) _properties[2];
        TextView secondaryInputLabel = (TextView) _properties[1];
        TextView sectionText = (TextView) _properties[7];

        ((ScrollView) _properties[0]).setTag(null);

        this.setRootTag(view);
        // Set under the same lock that executeBindings() and hasPendingBindings() take, so hasPendingBindings() reports a pending pass right after
        // construction.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests the first pass, which runs after construction.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Writes nothing to the views; resetting the flag is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. Nothing in this class sets a bit again after executeBindings() clears
            // them.
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    // View ids mapped to their index in the bound views array
    static {
        sViewsWithIds.put(2131362745, 1);
        sViewsWithIds.put(2131362738, 2);
        sViewsWithIds.put(2131362737, 3);
        sViewsWithIds.put(2131362441, 4);
        sViewsWithIds.put(2131362438, 5);
        sViewsWithIds.put(2131362440, 6);
        sViewsWithIds.put(2131362746, 7);
        sViewsWithIds.put(2131362016, 8);
        sViewsWithIds.put(2131362072, 9);
        sViewsWithIds.put(2131362009, 10);
        sViewsWithIds.put(2131362010, 11);
        sViewsWithIds.put(2131362011, 12);
        sViewsWithIds.put(2131362012, 13);
        sViewsWithIds.put(2131362013, 14);
        sViewsWithIds.put(2131362014, 15);
        sViewsWithIds.put(2131362700, 16);
        sViewsWithIds.put(2131362699, 17);
        sViewsWithIds.put(2131362276, 18);
        sViewsWithIds.put(2131362275, 19);
        sViewsWithIds.put(2131362112, 20);
        sViewsWithIds.put(2131362258, 21);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as the constructor uses, so a rebind requested here is handled like the
            // first pass.
            mDirtyFlags = 1L;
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
        // Zero observed fields are registered by the base, so nothing is ever handled here.
        return false;
    }
}
