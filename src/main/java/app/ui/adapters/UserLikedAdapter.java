package app.ui.adapters;

import app.databinding.ProgressBaseBinding;
import app.databinding.LikedImageBindingBase;

import app.flow2.ExplorePromptAdapter;

import binding.BindingBase;
import binding.BindingRegistry;

import recycler.ViewHolderBase;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.UserLikedImageDocument;

import intrinsics.KotlinIntrinsics;

import common.CollectionUtils;

/**
 * Paged list of liked images. The callback passed in needs a type outside 0 to 3 so its casts
 * target UserLikedImageDocument.
 */
public final class UserLikedAdapter extends ExplorePromptAdapter {
    public UserLikedAdapter(ItemDiffCallback itemDiffCallback) {
        super(itemDiffCallback);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Liked rows get no click listener in this adapter.
        if (holder instanceof UserLikedViewHolder) {
            UserLikedImageDocument userLikedImageDocument = (UserLikedImageDocument) getItem(position);
            if (userLikedImageDocument != null) {
                LikedImageBindingBase likedImageBindingBase = ((UserLikedViewHolder) holder).binding;
                likedImageBindingBase.setDocument(userLikedImageDocument);
                likedImageBindingBase.shimmerLayout.c();
                likedImageBindingBase.executePendingBindings();
                return;
            }
            // A null item clears the binding so the recycled row shows no stale image.
            LikedImageBindingBase likedImageBindingBase2 = ((UserLikedViewHolder) holder).binding;
            likedImageBindingBase2.shimmerLayout.c();
            likedImageBindingBase2.setDocument(null);
            likedImageBindingBase2.executePendingBindings();
        } else if (holder instanceof LikedPlaceholderViewHolder) {
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(recyclerView, "parent");
        ViewHolderBase holder = null;
        if (viewType == 0) {
            int holderType = UserLikedViewHolder.viewType;
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            int flag = LikedImageBindingBase.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            // The view is not attached to the parent because RecyclerView adds item views itself.
            BindingBase inflated = BindingBase.inflate(from, 2131558514, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new UserLikedViewHolder((LikedImageBindingBase) inflated);
        } else if (viewType == 1) {
            int holderType = LikedPlaceholderViewHolder.viewType;
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            int flag = ProgressBaseBinding.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            BindingBase inflated2 = BindingBase.inflate(from2, 2131558509, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new LikedPlaceholderViewHolder(((ProgressBaseBinding) inflated2).root);
        } else {
            // Only types 0 and 1 are handled. Any other type is rejected.
            throw new IllegalArgumentException(CollectionUtils.concat("Unknown view type ", viewType));
        }
        return holder;
    }
}
