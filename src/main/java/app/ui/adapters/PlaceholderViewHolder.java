/*
 * Plain holder for the progress row that ImageAdapter creates for view type 1.
 */
package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
