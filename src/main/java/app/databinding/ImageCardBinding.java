/*
 * Binds an image card to an ImageDocument. setDocument stores the document and marks bit 0x1
 * dirty, and executeBindings reads its image URL and passes it, with the image view and shimmer
 * layout, to ImageBindingAdapters.loadImage. Bit 0x2 marks a full refresh and is set at
 * construction and by invalidateAll, so loading runs even before a document is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import adapters.ImageBindingAdapters;

public final class ImageCardBinding extends DocumentItemBaseBinding {
	public ImageCardBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
	}

	private ImageCardBinding(View root, Object[] bindings) {
		super(root, (android.widget.ImageView) bindings[1], (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]);
		// views of the layout that no field keeps
		com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) bindings[3];
		// The image view fills slot 1, which viewIdIndex leaves out, and its tag is cleared along
		// with the root's.
		this.imageView.setTag(null);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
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
	public final void setDocument(com.evmerix.app.model.ImageDocument document) {
		super.document = document;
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
		com.evmerix.app.model.ImageDocument document = super.document;
		java.lang.String androidXAppModelImageDocumentImageUrl = null;
		// Either bit triggers the read. After construction the flags are 2, and 2 & 3 is 2, so a
		// null document yields a null URL for loadImage. Once a pass has cleared them, setDocument
		// leaves 1, which also passes.
		if ((dirtyFlags & 0x3L) != 0) {
			if (document != null) {
				// read document.imageUrl
				androidXAppModelImageDocumentImageUrl = document.getImageUrl();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImage(this.imageView, androidXAppModelImageDocumentImageUrl, this.shimmerLayout);
		}
	}

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		viewIdIndex.put(2131362637, 2);
		viewIdIndex.put(2131362592, 3);
	}
	public long mDirtyFlags = -1;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns false for every id, so the document reaches this binding only through
		// setDocument.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
