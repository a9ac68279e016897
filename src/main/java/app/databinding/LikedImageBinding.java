/*
 * Binds a liked-image item. setLikedImage stores a UserLikedImageDocument and marks bit 0x1 dirty,
 * and executeBindings reads its image URL and hands it, with the image view and shimmer layout, to
 * ImageBindingAdapters.loadImage. The views arrive ready made through the constructor, and a
 * static mapBindings lets a caller find them from a root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.ImageBindingAdapters;

public final class LikedImageBinding extends LikedImageBindingBase {
	public LikedImageBinding(View root, android.widget.ImageView image, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
		// The constructor sets no flags and requests no rebind, so mDirtyFlags stays 0 and nothing
		// loads until setLikedImage or invalidateAll runs.
		super(root, image, shimmerLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void setLikedImage(com.evmerix.app.model.UserLikedImageDocument likedImage) {
		super.mLikedImage = likedImage;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// empty block, acts only as a memory barrier
		synchronized (this) {
		}
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.evmerix.app.model.UserLikedImageDocument likedImage = mLikedImage;
		java.lang.String androidXAppModelUserLikedImageDocumentImageUrl = null;
		if ((dirtyFlags & 0x3L) != 0) {
			if (likedImage != null) {
				// read likedImage.imageUrl
				androidXAppModelUserLikedImageDocumentImageUrl = likedImage.getImageUrl();
			}
		}
		// invalidateAll sets 0x2, which also passes the 0x3 mask, so the image is reloaded from
		// whatever mLikedImage holds; a null item sends a null URL.
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImage(this.image, androidXAppModelUserLikedImageDocumentImageUrl, this.shimmerLayout);
		}
	}

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		viewIdIndex.put(2131362592, 2);
	}
	public long mDirtyFlags;

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// The five-argument call resolves to ViewDataBinding's protected method, not to this one,
		// so there is no recursion.
		return mapBindings(null, root, numBindings, null, viewsWithIds);
	}
}
