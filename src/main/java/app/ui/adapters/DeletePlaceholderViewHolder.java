/*
 * Wraps an already inflated progress row so UserCreatedAdapter can return it as the holder for
 * view type 1.
 */
package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class DeletePlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public DeletePlaceholderViewHolder(View view) {
        super(view);
    }
}
