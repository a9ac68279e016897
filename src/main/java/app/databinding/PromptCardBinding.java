/*
 * Loads a prompt's image into an ImageView that has a shimmer placeholder. setPrompt stores the
 * document and sets dirty bit 1, while the constructor and invalidateAll() set bit 2. Each
 * executeBindings() takes and clears the flags under the lock. It then hands the prompt's image
 * URL, or null, to ImageBindingAdapters.loadImage together with the image view and the shimmer
 * layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evmerix.app.model.PromptDocument;
import adapters.ImageBindingAdapters;

public final class PromptCardBinding extends PromptShimmerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public PromptCardBinding(View view) {
        // Asks for 4 slots. Slots 2 and 3 come from the id table; slot 1 has no entry there and
        // holds the image view whose tag the constructor clears.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private PromptCardBinding(View view, Object[] _properties) {
        // Slot 1 becomes imageView and slot 2 becomes shimmerLayout; slot 3 stays in a local.
        super(view, (ImageView) _properties[1], (ShimmerFrameLayout) _properties[2]);
        // View with an id that gets no field of its own
        MaterialCardView card = (MaterialCardView) _properties[3];

        this.imageView.setTag(null);

        ((ConstraintLayout) _properties[0]).setTag(null);

        this.setRootTag(view);
        synchronized (this) {
            // Bit 2 marks the first pass. Because executeBindings() masks with 3, the load runs even if
            // setPrompt is never called, with a null URL.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setPrompt that lands after this
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the null check and getImageUrl() use the same object.
        PromptDocument promptValue = this.prompt;

        // Keeps bits 1 and 2. For example, flags 1 after setPrompt give 1, flags 3 give 3, and
        // flags 0 give 0, which skips the load.
        long bits = dirtyFlags & 3L;
        // A null prompt gives a null URL, and that null is still passed to loadImage.
        String imageUrl = 0L != bits && promptValue != null ? promptValue.getImageUrl() : null;

        if (0L != bits) {
            ImageBindingAdapters.loadImage(this.imageView, imageUrl, this.shimmerLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void setPrompt(PromptDocument prompt) {
        // Stored before the bit is set, so the pass scheduled below reads this value.
        this.prompt = prompt;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        synchronized (this) {
        }
        // Calls before the pass runs OR the same bit, and the pass loads whichever prompt was
        // stored last.
        this.requestRebind();
    }

    // View ids mapped to their index in the bound views array
    static {
        // Only slots 2 and 3 are found by id.
        sViewsWithIds.put(2131362637, 2);
        sViewsWithIds.put(2131362592, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3, so invalidateAll() reloads the image of the
            // current prompt.
            mDirtyFlags = 2L;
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
