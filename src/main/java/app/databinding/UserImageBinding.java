/*
 * Loads a user-created image's URL into secondaryImage through ImageBindingAdapters.loadImage,
 * together with the shimmer layout. The constructor takes the three views directly and requests no
 * pass. A pass is due only after setUserImage (bit 1) or invalidateAll() (bit 2).
 * executeBindings() takes and clears the flags under the lock and loads when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evmerix.app.model.UserCreatedImageDocument;
import adapters.ImageBindingAdapters;

public final class UserImageBinding extends ImageShimmerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * There is no initializer and no constructor write, so this starts at 0. Until setUserImage
     * ORs in bit 1, hasPendingBindings() reports nothing pending and executeBindings() skips the load.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setUserImage after this
            // point raises a new bit for a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the null check and getImageUrl() see the same document.
        UserCreatedImageDocument userCreatedImageValue = this.userImage;

        // Mask 3 keeps bits 1 and 2. For example, flags 2 after invalidateAll() give 2 and still
        // load whatever userImage holds.
        long bits = dirtyFlags & 3L;
        // A null userImage yields a null URL, and loadImage is still called with it.
        String imageUrl = 0L != bits && userCreatedImageValue != null ? userCreatedImageValue.getImageUrl() : null;

        if (0L != bits) {
            // Only secondaryImage is loaded; this pass leaves primaryImage untouched.
            ImageBindingAdapters.loadImage(this.secondaryImage, imageUrl, this.shimmerLayout);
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
    public final void setUserImage(UserCreatedImageDocument userImage) {
        // Assigned before the bit is set, so the scheduled pass reads this document.
        this.userImage = userImage;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        synchronized (this) {
        }
        // Repeated calls before the pass OR the same bit, and the pass loads the last document
        // stored.
        this.requestRebind();
    }

    // View ids mapped to their index in the bound views array
    static {
        // Maps only slots 2 and 3. The constructor below takes its views as arguments and does not
        // consult this table.
        sViewsWithIds.put(2131362592, 2);
        sViewsWithIds.put(2131362137, 3);
    }

    public UserImageBinding(View view, ImageView primaryImage, ImageView secondaryImage, ShimmerFrameLayout shimmerLayout) {
        // Takes views that the caller has already found, and makes no requestRebind call here.
        super(view, primaryImage, secondaryImage, shimmerLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the mask of 3 just as bit 1 does, so this forces a reload of the
            // current image.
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

    /** mapBindings for com.evmerix.app.DataBinderMapperImpl, which builds this binding from the views itself. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Delegates to ViewDataBinding.mapBindings with no binding component and no included
        // layouts.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }
}
