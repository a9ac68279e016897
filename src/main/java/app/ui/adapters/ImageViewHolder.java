/*
 * Holds the inflated image row binding, so ImageAdapter can set the document, the transition name
 * and the shimmer on each bind without looking views up again.
 */
package app.ui.adapters;


import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DocumentItemBaseBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final DocumentItemBaseBinding binding;

    public ImageViewHolder(DocumentItemBaseBinding documentItemBaseBinding) {
        super(documentItemBaseBinding.getRoot());
        this.binding = documentItemBaseBinding;
    }
}
