/*
 * Plain holder for the progress row that UserLikedAdapter creates for view type 1.
 */
package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class LikedPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public LikedPlaceholderViewHolder(View view) {
        super(view);
    }
}
