package app.ui.adapters;

import fragments.FragmentManager;

import app.databinding.PromptShimmerBaseBinding;
import app.databinding.ProgressBaseBinding;

import app.flow2.ExplorePromptAdapter;

import app.ui.coroutines.TryButtonClickListener;

import binding.BindingBase;
import binding.BindingRegistry;

import recycler.ViewHolderBase;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.PromptDocument;

import listeners.DispatchClickListener;

import intrinsics.KotlinIntrinsics;

import common.CollectionUtils;

/**
 * Paged prompt list. The diff type is fixed to 1 so that getItem results are PromptDocument.
 */
public final class PromptAdapter extends ExplorePromptAdapter {
    public final FragmentManager fragmentManager;
    public final TryButtonClickListener tryClickListener;

    /**
     * The try listener must not be null. fragmentManager is not checked.
     */
    public PromptAdapter(FragmentManager fragmentManager, TryButtonClickListener tryButtonClickListener) {
        super(new ItemDiffCallback(1));
        KotlinIntrinsics.checkNotNullParameter(tryButtonClickListener, "tryButtonClickListener");
        this.fragmentManager = fragmentManager;
        this.tryClickListener = tryButtonClickListener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is returned only for a position equal to the item count. Item positions give 0.
        return position == getItemCount() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        if (holder instanceof PromptViewHolder) {
            PromptDocument promptDocument = (PromptDocument) getItem(position);
            // Only a loaded prompt gets a click listener. The return skips the clearing below.
            if (promptDocument != null) {
                PromptShimmerBaseBinding promptShimmerBaseBinding = ((PromptViewHolder) holder).binding;
                promptShimmerBaseBinding.shimmerLayout.d();
                promptShimmerBaseBinding.shimmerLayout.c();
                promptShimmerBaseBinding.setDocument(promptDocument);
                promptShimmerBaseBinding.executePendingBindings();
                holder.itemView.setOnClickListener(new DispatchClickListener(this, 3, promptDocument));
                return;
            }
            // A null item clears the binding so the recycled row shows no stale prompt.
            PromptShimmerBaseBinding promptShimmerBaseBinding2 = ((PromptViewHolder) holder).binding;
            promptShimmerBaseBinding2.shimmerLayout.c();
            promptShimmerBaseBinding2.setDocument(null);
            promptShimmerBaseBinding2.executePendingBindings();
        } else if (holder instanceof TryPlaceholderViewHolder) {
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(recyclerView, "parent");
        ViewHolderBase holder = null;
        if (viewType == 0) {
            int holderType = PromptViewHolder.viewType;
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            int flag = PromptShimmerBaseBinding.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            // The view is not attached to the parent because RecyclerView adds item views itself.
            BindingBase inflated = BindingBase.inflate(from, 2131558507, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new PromptViewHolder((PromptShimmerBaseBinding) inflated);
        } else if (viewType == 1) {
            int holderType = TryPlaceholderViewHolder.viewType;
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            int flag = ProgressBaseBinding.DEFAULT_FLAG;
            DataBinderMapperImpl mapper = BindingRegistry.mapper;
            BindingBase inflated2 = BindingBase.inflate(from2, 2131558509, recyclerView, false, null);
            KotlinIntrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            holder = new TryPlaceholderViewHolder(((ProgressBaseBinding) inflated2).root);
        } else {
            // Only types 0 and 1 are produced, so any other type is rejected.
            throw new IllegalArgumentException(CollectionUtils.concat("Unknown view type ", viewType));
        }
        return holder;
    }
}
