/*
 * Holds the image view and shimmer layout of a liked-image item, plus the current item in
 * mLikedImage. Subclasses must implement setLikedImage, and LikedImageBinding does so by storing
 * the item and scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LikedImageBindingBase extends ViewDataBinding {
	public LikedImageBindingBase(View root, android.widget.ImageView image, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
		super(null, root, 0);
		this.image = image;
		this.shimmerLayout = shimmerLayout;
	}

	public abstract void setLikedImage(com.evmerix.app.model.UserLikedImageDocument likedImage);

	public static final int DEFAULT_FLAG = 0;
	public com.evmerix.app.model.UserLikedImageDocument mLikedImage;
	public final android.widget.ImageView image;
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
}
