/*
 * Lists LearningTopic entries as rows with a title, a subtitle and an icon. Holders are created
 * once with a click handler tied to the holder and this adapter, and each bind only copies text
 * and the icon from topics at that position.
 */
package app.ui.adapters;

import app.databinding.TextImageBaseBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerix.app.model.LearningTopic;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LearningTopicAdapter extends RecyclerView.Adapter {
    public Function1 clickListener;
    /**
     * Must be assigned before the RecyclerView queries the adapter, because getItemCount
     * dereferences it.
     */
    public List topics;

    @Override
    public final int getItemCount() {
        return this.topics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolboxItemViewHolder toolboxItemViewHolder = (ToolboxItemViewHolder) holder;
        LearningTopic learningTopic = (LearningTopic) this.topics.get(position);
        // A null entry in topics throws NullPointerException here.
        Intrinsics.checkNotNullParameter(learningTopic, "topic");
        TextImageBaseBinding textImageBaseBinding = toolboxItemViewHolder.binding;
        textImageBaseBinding.titleView.setText(learningTopic.getTitle());
        textImageBaseBinding.subtitleView.setText(learningTopic.getShortDescription());
        // getIcon() is passed as a drawable resource id, so it must name a drawable resource.
        textImageBaseBinding.iconView.setImageResource(learningTopic.getIcon());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        TextImageBaseBinding textImageBaseBinding = (TextImageBaseBinding) DataBindingUtil.inflate(from, 2131558508, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(textImageBaseBinding, "inflate(\n            Lay…          false\n        )");
        // The adapter goes into the holder so its click handler, set once at creation, can reach
        // clickListener and topics when a row is tapped.
        return new ToolboxItemViewHolder(this, textImageBaseBinding);
    }
}
