/*
 * Keeps a layout's RecyclerView as a final field, filled by RecyclerBinding2, and inflates the
 * matching layout through the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
	public RecyclerBindingBase(View root, androidx.recyclerview.widget.RecyclerView recyclerView) {
		super(null, root, 0);
		this.recyclerView = recyclerView;
	}

	public static final int DEFAULT_FLAG = 0;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	/** Inflates layout/fragment_ai_toolbox (2131558460) into its binding through DataBindingUtil's mapper. */
	public static RecyclerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// If the mapper returns a binding of any type other than RecyclerBindingBase, the generic
		// cast fails with ClassCastException.
		return androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558460, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
