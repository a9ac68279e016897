package app.ui.adapters;

import app.databinding.LikedImageBindingBase;

import recycler.ViewHolderBase;

/**
 * Holder for one liked-image row. It keeps the binding for each bind.
 */
public final class UserLikedViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final LikedImageBindingBase binding;

    public UserLikedViewHolder(LikedImageBindingBase likedImageBindingBase) {
        super(likedImageBindingBase.root);
        this.binding = likedImageBindingBase;
    }
}
