package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.PromptShimmerBaseBinding;


/**
 * Holds the prompt row binding so PromptAdapter can set the prompt and start or stop the shimmer
 * on each bind.
 */
public final class PromptViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final PromptShimmerBaseBinding binding;

    public PromptViewHolder(PromptShimmerBaseBinding promptShimmerBaseBinding) {
        super(promptShimmerBaseBinding.getRoot());
        this.binding = promptShimmerBaseBinding;
    }
}
