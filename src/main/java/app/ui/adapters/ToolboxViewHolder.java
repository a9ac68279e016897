package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ToolboxItemBindingBase;


/**
 * Holds the toolbox row binding; ToolboxImageAdapter uses its root for context and clicks and its
 * icon view as the Glide target.
 */
public final class ToolboxViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ToolboxItemBindingBase binding;

    public ToolboxViewHolder(ToolboxItemBindingBase toolboxItemBindingBase) {
        super(toolboxItemBindingBase.getRoot());
        this.binding = toolboxItemBindingBase;
    }
}
