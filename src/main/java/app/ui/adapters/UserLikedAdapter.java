/*
 * Shows paged UserLikedImageDocument items in shimmering rows. It sets no click handling, and
 * unloaded slots are bound with a null image. The caller supplies the diff callback, and its type
 * must fall into the default branch, any value other than 0 to 3, because those branches cast
 * items to other model classes.
 */
package app.ui.adapters;

import app.databinding.ProgressBaseBinding;
import app.databinding.LikedImageBindingBase;

import androidx.paging.PagingDataAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.UserLikedImageDocument;

import kotlin.jvm.internal.Intrinsics;


public final class UserLikedAdapter extends PagingDataAdapter {
    /**
     * For example, new ItemDiffCallback(4) selects the liked-image comparisons, which match items
     * by equals() and contents by URL.
     */
    public UserLikedAdapter(ItemDiffCallback itemDiffCallback) {
        super(itemDiffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserLikedViewHolder) {
            UserLikedImageDocument userLikedImageDocument = (UserLikedImageDocument) getItem(position);
            // A loaded row gets its image and a restarted shimmer; the return skips the reset for
            // unloaded slots.
            if (userLikedImageDocument != null) {
                LikedImageBindingBase likedImageBindingBase = ((UserLikedViewHolder) holder).binding;
                likedImageBindingBase.setLikedImage(userLikedImageDocument);
                likedImageBindingBase.shimmerLayout.startShimmer();
                likedImageBindingBase.executePendingBindings();
                return;
            }
            LikedImageBindingBase likedImageBindingBase2 = ((UserLikedViewHolder) holder).binding;
            // An unloaded slot keeps shimmering and its image is cleared, so a recycled row does
            // not show the previous liked image.
            likedImageBindingBase2.shimmerLayout.startShimmer();
            likedImageBindingBase2.setLikedImage(null);
            likedImageBindingBase2.executePendingBindings();
        } else if (holder instanceof LikedPlaceholderViewHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Type 0 inflates the liked-image row and type 1 the shared progress row; any other value
        // throws IllegalArgumentException.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(from, 2131558514, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new UserLikedViewHolder((LikedImageBindingBase) inflated);
        } else if (viewType == 1) {
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated2 = DataBindingUtil.inflate(from2, 2131558509, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new LikedPlaceholderViewHolder(((ProgressBaseBinding) inflated2).getRoot());
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }
}
