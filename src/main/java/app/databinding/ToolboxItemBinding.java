/*
 * Binds a toolbox item. executeBindings reads the title and description from mItem and writes them
 * into titleView and descriptionView through TextViewBindingAdapter.setText. The views come ready
 * made through the constructor, and a static mapBindings exposes ViewDataBinding's view lookup to
 * a caller that starts from a root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToolboxItemBinding extends ToolboxItemBindingBase {
	public ToolboxItemBinding(View root, android.widget.ImageView icon, android.widget.TextView descriptionView, android.widget.TextView titleView, androidx.constraintlayout.widget.ConstraintLayout container) {
		// The constructor sets no dirty bits and requests no rebind, so the texts stay as inflated
		// until invalidateAll runs.
		super(root, icon, descriptionView, titleView, container);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.evmerix.app.model.ToolboxItemsModel item = mItem;
		java.lang.String androidXAppModelToolboxItemsModelTitle = null;
		java.lang.String androidXAppModelToolboxItemsModelDescription = null;
		// In this class only invalidateAll sets a bit, 0x2, which passes the 0x3 mask, so after
		// assigning mItem, call invalidateAll to refresh the texts. With mItem null, both text
		// views receive null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (item != null) {
				// read item.title
				androidXAppModelToolboxItemsModelTitle = item.getTitle();
				// read item.description
				androidXAppModelToolboxItemsModelDescription = item.getDescription();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.descriptionView, androidXAppModelToolboxItemsModelDescription);
			TextViewBindingAdapter.setText(this.titleView, androidXAppModelToolboxItemsModelTitle);
		}
	}

	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		// Slots 3 to 6 come from ids; the constructor itself never reads this table.
		viewIdIndex.put(2131362303, 3);
		viewIdIndex.put(2131362304, 4);
		viewIdIndex.put(2131362344, 5);
		viewIdIndex.put(2131362023, 6);
	}
	public long mDirtyFlags;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/** mapBindings for com.evmerix.app.DataBinderMapperImpl, which builds this binding from the views itself. */
	public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
		// The five-argument call resolves to ViewDataBinding's protected method, not to this one,
		// so there is no recursion.
		return mapBindings(null, root, numBindings, null, viewsWithIds);
	}
}
