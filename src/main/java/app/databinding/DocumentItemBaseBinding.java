/*
 * Abstract binding for an image item with a shimmer placeholder. It holds the ImageView and
 * ShimmerFrameLayout passed in, plus an ImageDocument that subclasses receive through setDocument.
 */
package app.databinding;

import com.evmerix.app.model.ImageDocument;

public abstract class DocumentItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Not assigned by the constructor, so it stays null until set.
     */
    public ImageDocument document;
    public final android.widget.ImageView imageView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public DocumentItemBaseBinding(android.view.View _root, android.widget.ImageView imageView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(null, _root, 0);
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setDocument(ImageDocument document);
}
