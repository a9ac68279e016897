package app.ui.adapters;

import app.databinding.ToolboxItemBindingBase;

import recycler.ViewHolderBase;

/**
 * Holds the toolbox item binding. ToolboxImageAdapter casts it to ToolboxItemBinding to set the
 * item.
 */
public final class ToolboxViewHolder extends ViewHolderBase {
    public static final int viewType = 0;
    public final ToolboxItemBindingBase binding;

    public ToolboxViewHolder(ToolboxItemBindingBase toolboxItemBindingBase) {
        super(toolboxItemBindingBase.root);
        this.binding = toolboxItemBindingBase;
    }
}
