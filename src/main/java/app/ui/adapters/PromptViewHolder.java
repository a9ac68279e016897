package app.ui.adapters;

import app.databinding.PromptShimmerBaseBinding;

import recycler.ViewHolderBase;

/**
 * Holder for one prompt row. It keeps the binding for setting the document on each bind.
 */
public final class PromptViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final PromptShimmerBaseBinding binding;

    public PromptViewHolder(PromptShimmerBaseBinding promptShimmerBaseBinding) {
        super(promptShimmerBaseBinding.root);
        this.binding = promptShimmerBaseBinding;
    }
}
