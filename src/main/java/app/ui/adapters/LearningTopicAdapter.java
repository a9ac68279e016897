package app.ui.adapters;

import app.databinding.TextImageBaseBinding;

import binding.BindingBase;
import binding.BindingRegistry;

import recycler.AdapterBase;
import recycler.ViewHolderBase;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.LearningTopic;

import java.util.List;

import callbacks.Callback;

import intrinsics.KotlinIntrinsics;

/**
 * Adapter for a plain list of learning topics. topics must be assigned before the RecyclerView
 * asks for the count, or getItemCount fails on null.
 */
public final class LearningTopicAdapter extends AdapterBase {
    public Callback clickListener;
    public List topics;

    @Override
    public final int getItemCount() {
        return this.topics.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        // Every holder comes from onCreateViewHolder below, so this cast always holds.
        ToolboxItemViewHolder toolboxItemViewHolder = (ToolboxItemViewHolder) holder;
        LearningTopic learningTopic = (LearningTopic) this.topics.get(position);
        KotlinIntrinsics.checkNotNullParameter(learningTopic, "topic");
        TextImageBaseBinding textImageBaseBinding = toolboxItemViewHolder.binding;
        textImageBaseBinding.titleText.setText(learningTopic.getTitle());
        textImageBaseBinding.descriptionText.setText(learningTopic.getShortDescription());
        // getIcon is used as a drawable resource ID.
        textImageBaseBinding.iconImage.setImageResource(learningTopic.getIcon());
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int flag = TextImageBaseBinding.defaultFlag;
        DataBinderMapperImpl dataBinderMapperImpl = BindingRegistry.mapper;
        // The view is not attached to the parent because RecyclerView adds item views itself.
        TextImageBaseBinding textImageBaseBinding = (TextImageBaseBinding) BindingBase.inflate(from, 2131558508, recyclerView, false, null);
        KotlinIntrinsics.checkNotNullExpressionValue(textImageBaseBinding, "inflate(\n            Lay…          false\n        )");
        return new ToolboxItemViewHolder(this, textImageBaseBinding);
    }
}
