package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evmerix.app.model.PromptDocument;

public abstract class PromptShimmerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    /**
     * Public and writable, but assigning it directly sets no dirty bit. Go through setPrompt so
     * that executeBindings() in PromptCardBinding sees bit 1.
     */
    public PromptDocument prompt;

    public final ImageView imageView;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        NONE = 0;
    }

    public PromptShimmerBaseBinding(View view, ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        super(null, view, 0);
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setPrompt(PromptDocument prompt);
}
