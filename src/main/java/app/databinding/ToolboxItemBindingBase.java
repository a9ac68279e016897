/*
 * Holds a toolbox item's icon, its description and title text views and its container as final
 * fields. It also holds the item itself in mItem, which ToolboxItemBinding reads on each binding
 * pass that has a dirty bit set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolboxItemBindingBase extends ViewDataBinding {
	public ToolboxItemBindingBase(View root, android.widget.ImageView icon, android.widget.TextView descriptionView, android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout container) {
		super(null, root, 0);
		this.icon = icon;
		this.descriptionView = descriptionView;
		this.titleView = titleView;
		this.container = container;
	}

	public static final int DEFAULT_FLAG = 0;
	/**
	 * Public and not final; assigning it alone does not mark the binding dirty.
	 */
	public com.evmerix.app.model.ToolboxItemsModel mItem;
	public final android.widget.ImageView icon;
	public final android.widget.TextView descriptionView;
	public final android.widget.TextView titleView;
	public final androidx.constraintlayout.widget.ConstraintLayout container;
}
