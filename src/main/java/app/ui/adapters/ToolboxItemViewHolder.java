/*
 * Holds the text-and-icon row binding for LearningTopicAdapter. The row's click handler is set
 * once at creation with code 2, this holder and the adapter, so no topic is captured and the
 * clicked row is resolved through the holder.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.TextImageBaseBinding;

import listeners.DispatchClickListener;


public final class ToolboxItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextImageBaseBinding binding;

    public ToolboxItemViewHolder(LearningTopicAdapter learningTopicAdapter, TextImageBaseBinding textImageBaseBinding) {
        super(textImageBaseBinding.getRoot());
        this.binding = textImageBaseBinding;
        textImageBaseBinding.getRoot().setOnClickListener(new DispatchClickListener(this, 2, learningTopicAdapter));
    }
}
