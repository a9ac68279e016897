package app.ui.adapters;

import app.databinding.TextImageBaseBinding;

import listeners.DispatchClickListener;

import recycler.ViewHolderBase;

/**
 * The click listener is attached once at creation, with this holder and the owning adapter, not on
 * each bind.
 */
public final class ToolboxItemViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final TextImageBaseBinding binding;

    public ToolboxItemViewHolder(LearningTopicAdapter learningTopicAdapter, TextImageBaseBinding textImageBaseBinding) {
        super(textImageBaseBinding.root);
        this.binding = textImageBaseBinding;
        textImageBaseBinding.root.setOnClickListener(new DispatchClickListener(this, 2, learningTopicAdapter));
    }
}
