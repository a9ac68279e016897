package app.databinding;

import android.view.View;

import binding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
	/**
	 * Keeps only the list view; the root is passed on to ViewDataBinding.
	 */
	public RecyclerBindingBase(View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
		super(null, root, 0);
		this.recyclerView = recyclerView;
	}

	public static final int DEFAULT_FLAG = 0;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
