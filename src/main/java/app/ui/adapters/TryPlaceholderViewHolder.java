package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Plain holder for the progress row that PromptAdapter creates for view type 1.
 */
public final class TryPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public TryPlaceholderViewHolder(View view) {
        super(view);
    }
}
