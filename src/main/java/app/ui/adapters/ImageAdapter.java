/*
 * Shows paged ImageDocument items in a RecyclerView, with a progress row reserved for view type 1.
 * The paging library diffs pages with the ItemDiffCallback given to the constructor,
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills image rows. Null items from the pager still get a holder and a click
 * handler, so a row exists before its data has loaded.
 */
package app.ui.adapters;

import app.databinding.ProgressBaseBinding;
import app.databinding.DocumentItemBaseBinding;

import androidx.paging.PagingDataAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.ImageDocument;

import kotlin.jvm.functions.Function1;

import listeners.DispatchClickListener;



import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends PagingDataAdapter {

    /**
     * Not assigned in this class; it is public so the owning screen can set it.
     */
    public Function1 itemClickListener;

    /**
     * The callback must be built with type 0, because its casts expect ImageDocument items.
     */
    public ImageAdapter(ItemDiffCallback itemDiffCallback) {
        super(itemDiffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns 1 only when position equals getItemCount(), one past the last item, and 0 for
        // every other position, which is the image row.
        return position == getItemCount() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageDocument imageDocument = (ImageDocument) getItem(position);
            if (imageDocument != null) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                DocumentItemBaseBinding documentItemBaseBinding = imageViewHolder.binding;
                documentItemBaseBinding.setDocument(imageDocument);
                // The transition name is unique per image id, so a document with id 42 gets
                // "image_42" and a shared-element transition can match it.
                String transitionName = "image_" + imageDocument.getImageId();
                documentItemBaseBinding.imageView.setTransitionName(transitionName);
                documentItemBaseBinding.shimmerLayout.startShimmer();
                // Applies the new document at once rather than on the next frame, so a recycled
                // row never shows the previous item's data.
                documentItemBaseBinding.executePendingBindings();
            } else {
                DocumentItemBaseBinding documentItemBaseBinding2 = ((ImageViewHolder) holder).binding;
                documentItemBaseBinding2.shimmerLayout.startShimmer();
                documentItemBaseBinding2.setDocument(null);
                documentItemBaseBinding2.executePendingBindings();
            }
            // Set on both paths, so the handler gets the adapter, code 1 and the document, which
            // is null for an unloaded slot.
            holder.itemView.setOnClickListener(new DispatchClickListener(this, 1, imageDocument));
        } else if (holder instanceof PlaceholderViewHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            // attachToRoot is false because RecyclerView adds the row to the parent itself, and
            // the parent is passed only for layout params.
            ViewDataBinding inflated = DataBindingUtil.inflate(from, 2131558456, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new ImageViewHolder((DocumentItemBaseBinding) inflated);
        } else if (viewType == 1) {
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated2 = DataBindingUtil.inflate(from2, 2131558509, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new PlaceholderViewHolder(((ProgressBaseBinding) inflated2).getRoot());
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }
}
