/*
 * Shows a fixed ToolboxItemsModel list through ListAdapter, which diffs submitted lists on a
 * background thread with ItemDiffCallback type 2. Each bind puts the item into the generated
 * binding, loads its drawable into the icon with Glide and sets a click handler that carries the
 * item to the stored callback. Holders are plain inflations, so all per-item work happens in
 * onBindViewHolder.
 */
package app.ui.adapters;

import app.databinding.ToolboxItemBinding;
import app.databinding.ToolboxItemBindingBase;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.AndroidResourceSignature;

import com.evmerix.app.model.ToolboxItemsModel;

import app.toolbox.ToolboxItemClickHandler;

import kotlin.jvm.functions.Function1;


import listeners.DispatchClickListener;




import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ToolboxImageAdapter extends ListAdapter {
    /**
     * The ToolboxItemClickHandler from the constructor is kept as a Function1, so the handler type
     * must implement that interface.
     */
    public final Function1 clickListener;

    public ToolboxImageAdapter(ToolboxItemClickHandler clickHandler) {
        super(new ItemDiffCallback(2));
        this.clickListener = clickHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolboxViewHolder toolboxViewHolder = (ToolboxViewHolder) holder;
        // Reads from getCurrentList(), the list as of the last completed diff, so the position
        // always lines up with what RecyclerView shows.
        ToolboxItemsModel toolboxItemsModel = (ToolboxItemsModel) getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(toolboxItemsModel, "currentItems");
        Function1 callback = this.clickListener;
        Intrinsics.checkNotNullParameter(callback, "onItemClick");
        ToolboxItemBinding toolboxItemBinding = (ToolboxItemBinding) toolboxViewHolder.binding;
        // The item is written straight into the generated field, and setting the dirty bit under
        // the binding's lock tells the pending rebind that the item changed.
        toolboxItemBinding.mItem = toolboxItemsModel;
        synchronized (toolboxItemBinding) {
            toolboxItemBinding.mDirtyFlags |= 1;
        }
        synchronized (toolboxItemBinding) {}
        Context context = toolboxViewHolder.binding.getRoot().getContext();
        RequestManager requestManager = Glide.with(context);
        Integer imageResource = toolboxItemsModel.getImageResource();
        // The resource drawable is loaded with the context's theme so theme attributes in it
        // resolve, and cached under the app version and the night mode.
        RequestBuilder themed = requestManager.asDrawable().load(imageResource).theme(context.getTheme());
        ((RequestBuilder) themed.signature(AndroidResourceSignature.obtain(context)).override(1024, 1024)).into(toolboxViewHolder.binding.icon);
        // Code 4 with the callback and the model, so each tap reports the item bound at that
        // moment; rebinding replaces the listener.
        toolboxViewHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(callback, 4, toolboxItemsModel));
        // Runs the flagged bindings now so the text fields match the new item before the row is
        // drawn.
        toolboxViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Logs each holder creation at debug level, which shows how often RecyclerView has to
        // inflate rather than recycle.
        Timber.Forest.d("onCreateViewHolder method called");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        ToolboxItemBindingBase toolboxItemBindingBase = (ToolboxItemBindingBase) DataBindingUtil.inflate(from, 2131558580, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(toolboxItemBindingBase, "inflate(inflater, parent, false)");
        return new ToolboxViewHolder(toolboxItemBindingBase);
    }
}
