/*
 * Shows paged UserCreatedImageDocument items and passes the delete listener into each image
 * holder. Diffing uses ItemDiffCallback type 3, so rows match by equals() and are rebound only
 * when the image id changes. Loaded rows get a click handler on the primary image, and unloaded
 * slots keep shimmering with their handler and image cleared.
 */
package app.ui.adapters;

import app.databinding.ProgressBaseBinding;
import app.databinding.ImageShimmerBaseBinding;

import androidx.paging.PagingDataAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.UserCreatedImageDocument;

import listeners.DispatchClickListener;

import kotlin.jvm.internal.Intrinsics;


public final class UserCreatedAdapter extends PagingDataAdapter {
    public final OnDeleteClickListener onDeleteClickListener;

    public UserCreatedAdapter(OnDeleteClickListener onDeleteClickListener) {
        // Type 3 is fixed so the created-image casts in the callback always match this adapter's
        // items.
        super(new ItemDiffCallback(3));
        Intrinsics.checkNotNullParameter(onDeleteClickListener, "onDeleteClickListener");
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserCreatedViewHolder) {
            UserCreatedImageDocument userCreatedImageDocument = (UserCreatedImageDocument) getItem(position);
            if (userCreatedImageDocument != null) {
                UserCreatedViewHolder userCreatedViewHolder = (UserCreatedViewHolder) holder;
                ImageShimmerBaseBinding imageShimmerBaseBinding = userCreatedViewHolder.binding;
                imageShimmerBaseBinding.setUserImage(userCreatedImageDocument);
                imageShimmerBaseBinding.shimmerLayout.startShimmer();
                // The dispatcher gets the document, code 5 and the holder, and through the holder
                // it can reach the delete listener.
                imageShimmerBaseBinding.primaryImage.setOnClickListener(new DispatchClickListener(userCreatedImageDocument, 5, userCreatedViewHolder));
                imageShimmerBaseBinding.executePendingBindings();
                // Returning here keeps a loaded row from reaching the reset steps for unloaded
                // slots.
                return;
            }
            ImageShimmerBaseBinding imageShimmerBaseBinding2 = ((UserCreatedViewHolder) holder).binding;
            imageShimmerBaseBinding2.shimmerLayout.startShimmer();
            // Without clearing it, a recycled row would still answer taps for the document it
            // showed before.
            imageShimmerBaseBinding2.primaryImage.setOnClickListener(null);
            imageShimmerBaseBinding2.setUserImage(null);
            imageShimmerBaseBinding2.executePendingBindings();
        } else if (holder instanceof DeletePlaceholderViewHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        RecyclerView.ViewHolder holder = null;
        // Type 0 is the image row; 1 is the progress row built from the shared placeholder layout,
        // and any other value throws.
        if (viewType == 0) {
            OnDeleteClickListener deleteClickListener = this.onDeleteClickListener;
            Intrinsics.checkNotNullParameter(deleteClickListener, "onDeleteClickListener");
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(from, 2131558434, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            // The listener is handed to each holder at creation, so every holder shares the same
            // instance.
            holder = new UserCreatedViewHolder((ImageShimmerBaseBinding) inflated, deleteClickListener);
        } else if (viewType == 1) {
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated2 = DataBindingUtil.inflate(from2, 2131558509, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new DeletePlaceholderViewHolder(((ProgressBaseBinding) inflated2).getRoot());
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }
}
