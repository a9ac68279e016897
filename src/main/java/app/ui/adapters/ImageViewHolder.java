package app.ui.adapters;

import recycler.ViewHolderBase;

import app.databinding.DocumentItemBaseBinding;

/**
 * Holder for one image row. It keeps the binding so a bind can set the document without looking
 * views up again.
 */
public final class ImageViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final DocumentItemBaseBinding binding;

    public ImageViewHolder(DocumentItemBaseBinding documentItemBaseBinding) {
        super(documentItemBaseBinding.root);
        this.binding = documentItemBaseBinding;
    }
}
