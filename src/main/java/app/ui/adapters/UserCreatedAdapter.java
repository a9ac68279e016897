package app.ui.adapters;

import app.databinding.ProgressBaseBinding;
import app.databinding.ImageShimmerBaseBinding;

import app.flow2.ExplorePromptAdapter;

import binding.BindingBase;
import binding.BindingRegistry;

import recycler.ViewHolderBase;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.UserCreatedImageDocument;

import listeners.DispatchClickListener;

import intrinsics.KotlinIntrinsics;

import common.CollectionUtils;

/**
 * Paged list of user-created images. Diff type 3 matches the UserCreatedImageDocument casts.
 */
public final class UserCreatedAdapter extends ExplorePromptAdapter {
    public final OnDeleteClickListener onDeleteClickListener;

    public UserCreatedAdapter(OnDeleteClickListener onDeleteClickListener) {
        super(new ItemDiffCallback(3));
        // The delete listener is required. Every item holder receives this same listener.
        KotlinIntrinsics.checkNotNullParameter(onDeleteClickListener, "onDeleteClickListener");
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        if (holder instanceof UserCreatedViewHolder) {
            UserCreatedImageDocument userCreatedImageDocument = (UserCreatedImageDocument) getItem(position);
            if (userCreatedImageDocument != null) {
                UserCreatedViewHolder userCreatedViewHolder = (UserCreatedViewHolder) holder;
                ImageShimmerBaseBinding imageShimmerBaseBinding = userCreatedViewHolder.binding;
                imageShimmerBaseBinding.setDocument(userCreatedImageDocument);
                imageShimmerBaseBinding.shimmerLayout.c();
                // The delete handler is built on each bind from the current document and holder,
                // so it targets the image now shown.
                imageShimmerBaseBinding.deleteButton.setOnClickListener(new DispatchClickListener(userCreatedImageDocument, 5, userCreatedViewHolder));
                imageShimmerBaseBinding.executePendingBindings();
                return;
            }
            // A null item clears the binding so the recycled row shows no stale image.
            ImageShimmerBaseBinding imageShimmerBaseBinding2 = ((UserCreatedViewHolder) holder).binding;
            imageShimmerBaseBinding2.shimmerLayout.c();
            imageShimmerBaseBinding2.setDocument(null);
            imageShimmerBaseBinding2.executePendingBindings();
        } else if (holder instanceof DeletePlaceholderViewHolder) {
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(recyclerView, "parent");
        ViewHolderBase holder = null;
        if (viewType == 0) {
            OnDeleteClickListener deleteClickListener = this.onDeleteClickListener;
            KotlinIntrinsics.checkNotNullParameter(deleteClickListener, "onDeleteClickListener");
            int holderType = UserCreatedViewHolder.viewType;
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            int flag = ImageShimmerBaseBinding.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            // The view is not attached to the parent because RecyclerView adds item views itself.
            BindingBase inflated = BindingBase.inflate(from, 2131558434, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new UserCreatedViewHolder((ImageShimmerBaseBinding) inflated, deleteClickListener);
        } else if (viewType == 1) {
            int holderType = DeletePlaceholderViewHolder.viewType;
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            int flag = ProgressBaseBinding.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            BindingBase inflated2 = BindingBase.inflate(from2, 2131558509, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new DeletePlaceholderViewHolder(((ProgressBaseBinding) inflated2).root);
        } else {
            // Only types 0 and 1 are handled. Any other type is rejected.
            throw new IllegalArgumentException(CollectionUtils.concat("Unknown view type ", viewType));
        }
        return holder;
    }
}
