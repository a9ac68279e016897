package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LikedImageBindingBase;


/**
 * Holds the liked-image row binding so UserLikedAdapter can set the liked image and restart the
 * shimmer on each bind.
 */
public final class UserLikedViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final LikedImageBindingBase binding;

    public UserLikedViewHolder(LikedImageBindingBase likedImageBindingBase) {
        super(likedImageBindingBase.getRoot());
        this.binding = likedImageBindingBase;
    }
}
