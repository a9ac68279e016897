/*
 * Pairs the created-image row binding with the delete listener that UserCreatedAdapter passes in
 * at creation, so both stay with the row across rebinds.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ImageShimmerBaseBinding;


public final class UserCreatedViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ImageShimmerBaseBinding binding;
    /**
     * The holder itself goes to the primary image's click dispatcher, which can reach this
     * listener through it.
     */
    public final OnDeleteClickListener deleteListener;

    public UserCreatedViewHolder(ImageShimmerBaseBinding imageShimmerBaseBinding, OnDeleteClickListener onDeleteClickListener) {
        super(imageShimmerBaseBinding.getRoot());
        this.binding = imageShimmerBaseBinding;
        this.deleteListener = onDeleteClickListener;
    }
}
