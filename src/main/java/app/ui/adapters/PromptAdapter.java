/*
 * Shows paged PromptDocument items, with a progress row for view type 1. Loaded prompts stop their
 * shimmer and get a click handler. Unloaded slots keep shimmering, with the handler and data
 * cleared. Diffing uses ItemDiffCallback type 1, so items compare by equals() and contents compare
 * by prompt id.
 */
package app.ui.adapters;

import androidx.fragment.app.FragmentManager;

import app.databinding.PromptShimmerBaseBinding;
import app.databinding.ProgressBaseBinding;

import androidx.paging.PagingDataAdapter;

import app.ui.coroutines.TryButtonListener;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.PromptDocument;

import listeners.DispatchClickListener;

import kotlin.jvm.internal.Intrinsics;


public final class PromptAdapter extends PagingDataAdapter {
    /**
     * Stored as public final fields with the try listener; the click dispatcher receives this
     * adapter, through which both can be reached.
     */
    public final FragmentManager fragmentManager;
    public final TryButtonListener tryClickListener;

    public PromptAdapter(FragmentManager fragmentManager, TryButtonListener tryButtonClickListener) {
        // Type 1 is fixed here, so prompts are always diffed by the prompt branches.
        super(new ItemDiffCallback(1));
        Intrinsics.checkNotNullParameter(tryButtonClickListener, "tryButtonClickListener");
        this.fragmentManager = fragmentManager;
        this.tryClickListener = tryButtonClickListener;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is returned only for position == getItemCount(); every other position gets the
        // prompt row.
        return position == getItemCount() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PromptViewHolder) {
            PromptDocument promptDocument = (PromptDocument) getItem(position);
            if (promptDocument != null) {
                PromptShimmerBaseBinding promptShimmerBaseBinding = ((PromptViewHolder) holder).binding;
                // Loaded rows stop shimmering, unlike the image adapters, which restart the
                // shimmer on every bind.
                promptShimmerBaseBinding.shimmerLayout.stopShimmer();
                promptShimmerBaseBinding.setPrompt(promptDocument);
                promptShimmerBaseBinding.executePendingBindings();
                holder.itemView.setOnClickListener(new DispatchClickListener(this, 3, promptDocument));
                // The early return keeps a loaded row from falling into the reset steps below.
                return;
            }
            PromptShimmerBaseBinding promptShimmerBaseBinding2 = ((PromptViewHolder) holder).binding;
            promptShimmerBaseBinding2.shimmerLayout.startShimmer();
            // Clearing the listener stops a recycled row from keeping the handler, and so the
            // prompt, of the item it showed before.
            holder.itemView.setOnClickListener(null);
            promptShimmerBaseBinding2.setPrompt(null);
            promptShimmerBaseBinding2.executePendingBindings();
        } else if (holder instanceof TryPlaceholderViewHolder) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself.
            ViewDataBinding inflated = DataBindingUtil.inflate(from, 2131558507, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater, parent, false)");
            holder = new PromptViewHolder((PromptShimmerBaseBinding) inflated);
        } else if (viewType == 1) {
            LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
            ViewDataBinding inflated2 = DataBindingUtil.inflate(from2, 2131558509, recyclerView, false, null);
            Intrinsics.checkNotNullExpressionValue(inflated2, "inflate(layoutInflater, parent, false)");
            // The progress layout is inflated by the same resource id that the other paging
            // adapters use for their placeholder rows.
            holder = new TryPlaceholderViewHolder(((ProgressBaseBinding) inflated2).getRoot());
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }
}
