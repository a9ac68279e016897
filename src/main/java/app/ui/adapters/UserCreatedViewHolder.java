package app.ui.adapters;

import app.databinding.ImageShimmerBaseBinding;

import recycler.ViewHolderBase;

/**
 * Keeps the delete listener that the adapter hands to every item holder.
 */
public final class UserCreatedViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final ImageShimmerBaseBinding binding;
    public final OnDeleteClickListener deleteListener;

    public UserCreatedViewHolder(ImageShimmerBaseBinding imageShimmerBaseBinding, OnDeleteClickListener onDeleteClickListener) {
        super(imageShimmerBaseBinding.root);
        this.binding = imageShimmerBaseBinding;
        this.deleteListener = onDeleteClickListener;
    }
}
