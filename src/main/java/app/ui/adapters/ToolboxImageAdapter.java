package app.ui.adapters;

import app.databinding.ToolboxItemBinding;
import app.databinding.ToolboxItemBindingBase;

import binding.BindingBase;
import binding.BindingRegistry;

import recycler.ListAdapterBase;
import recycler.ViewHolderBase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.evmerix.app.model.ToolboxItemsModel;

import app.toolbox.ToolboxItemClickHandler;

import callbacks.Callback;

import keys.CacheKey;

import listeners.DispatchClickListener;

import requests.RequestOptionsBase;

import signatures.ResourceSignature;
import signatures.StringKey;
import signatures.VersionKeys;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

import intrinsics.KotlinIntrinsics;

/**
 * Toolbox list diffed with type 2. Rows are read from differ.currentList, so changes must go
 * through the differ.
 */
public final class ToolboxImageAdapter extends ListAdapterBase {
    public final Callback clickListener;

    public ToolboxImageAdapter(ToolboxItemClickHandler clickHandler) {
        super(new ItemDiffCallback(2));
        this.clickListener = clickHandler;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ToolboxViewHolder toolboxViewHolder = (ToolboxViewHolder) holder;
        ToolboxItemsModel toolboxItemsModel = (ToolboxItemsModel) this.differ.currentList.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(toolboxItemsModel, "currentItems");
        Callback callback = this.clickListener;
        KotlinIntrinsics.checkNotNullParameter(callback, "onItemClick");
        ToolboxItemBinding toolboxItemBinding = (ToolboxItemBinding) toolboxViewHolder.binding;
        // The item field is written directly, so the dirty flag must be raised before
        // requestRebind or the new item is not bound.
        toolboxItemBinding.item = toolboxItemsModel;
        synchronized (toolboxItemBinding) {
            toolboxItemBinding.dirtyFlags |= 1;
        }
        synchronized (toolboxItemBinding) {}
        toolboxItemBinding.requestRebind();
        RequestManager requestManager = Glide.d(toolboxViewHolder.binding.root.getContext());
        Integer imageResource = toolboxItemsModel.getImageResource();
        requestManager.getClass();
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.G, requestManager, Drawable.class, requestManager.H);
        RequestOptionsBase loaded = requestBuilder.E(imageResource);
        Context context = requestBuilder.g0;
        // The resource drawable is loaded with the context's theme so theme attributes in it
        // resolve.
        RequestOptionsBase themed = (RequestBuilder) loaded.withTheme(context.getTheme());
        // Cache signature from the app version (or a random value if unknown) and the night mode
        ConcurrentHashMap keysByPackage = VersionKeys.byPackage;
        String packageName = context.getPackageName();
        ConcurrentHashMap versionKeys = VersionKeys.byPackage;
        // One version key per package is kept in a shared map and is built only on the first miss.
        CacheKey versionKey = (CacheKey) versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // If package info is missing, a random UUID is used. Cache entries written under it do
            // not match once the map holds a different value.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            StringKey newKey = new StringKey(version);
            // putIfAbsent keeps whichever key another thread stored first, so all binds use one
            // key.
            versionKey = (CacheKey) versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 48 masks the night-mode bits. For example, uiMode 0x21 gives 0x20, so light and dark
        // loads get separate cache entries.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        ((RequestBuilder) ((RequestBuilder) themed.withSignature(new ResourceSignature(nightMode, versionKey))).withSize(1024, 1024)).A(toolboxViewHolder.binding.imageView);
        // The listener is rebuilt on each bind so it always carries the item now shown.
        toolboxViewHolder.binding.root.setOnClickListener(new DispatchClickListener(callback, 4, toolboxItemsModel));
        toolboxViewHolder.binding.executePendingBindings();
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(recyclerView, "parent");
        Timber.Forest.d("onCreateViewHolder method called");
        int holderType = ToolboxViewHolder.viewType;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int flag = ToolboxItemBindingBase.DEFAULT_FLAG;
        DataBinderMapperImpl dataBinderMapperImpl = BindingRegistry.mapper;
        ToolboxItemBindingBase toolboxItemBindingBase = (ToolboxItemBindingBase) BindingBase.inflate(from, 2131558580, recyclerView, false, null);
        KotlinIntrinsics.checkNotNullExpressionValue(toolboxItemBindingBase, "inflate(inflater, parent, false)");
        return new ToolboxViewHolder(toolboxItemBindingBase);
    }
}
