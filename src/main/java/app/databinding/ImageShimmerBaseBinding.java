package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evmerix.app.model.UserCreatedImageDocument;

public abstract class ImageShimmerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    /**
     * Direct assignment sets no dirty bit. setUserImage in UserImageBinding ORs in bit 1, which
     * executeBindings() there needs before it loads into secondaryImage.
     */
    public UserCreatedImageDocument userImage;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        NONE = 0;
    }

    public ImageShimmerBaseBinding(View view, ImageView primaryImage, ImageView secondaryImage, ShimmerFrameLayout shimmerLayout) {
        super(null, view, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setUserImage(UserCreatedImageDocument userImage);
}
