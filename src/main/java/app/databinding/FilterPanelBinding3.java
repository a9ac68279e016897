/*
 * Binds a filter panel whose root is a ScrollView, with twenty-two view slots and no data
 * variables. The constructor maps views by id and hands a chip group, an apply button, two sliders
 * and two text inputs to SliderFormBindingBase. The six chips, their scroll view and the labels
 * stay as locals. It then tags the root, sets dirty flag 0x1 and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FilterPanelBinding3 extends SliderFormBindingBase {
	public FilterPanelBinding3(View root) {
		// Twenty-two slots cover the root at slot 0 and slots 1 to 21 from viewIdIndex.
		this(root, ViewDataBinding.mapBindings(null, root, 22, null, viewIdIndex));
	}

	private FilterPanelBinding3(View root, Object[] bindings) {
		// Fields are filled by slot: slot 19 becomes minSlider, slot 6 minInput, slot 17 maxSlider
		// and slot 3 maxInput. Renumbering viewIdIndex therefore changes which view lands in each
		// field.
		super(root, (com.google.android.material.chip.ChipGroup) bindings[9], (android.widget.Button) bindings[21], (com.google.android.material.slider.Slider) bindings[19], (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.slider.Slider) bindings[17],
				(com.google.android.material.textfield.TextInputEditText) bindings[3]);
		// views of the layout that no field keeps
		com.google.android.material.chip.Chip firstChip = (com.google.android.material.chip.Chip) bindings[10];
		com.google.android.material.chip.Chip secondChip = (com.google.android.material.chip.Chip) bindings[11];
		com.google.android.material.chip.Chip thirdChip = (com.google.android.material.chip.Chip) bindings[12];
		com.google.android.material.chip.Chip fourthChip = (com.google.android.material.chip.Chip) bindings[13];
		com.google.android.material.chip.Chip fifthChip = (com.google.android.material.chip.Chip) bindings[14];
		com.google.android.material.chip.Chip sixthChip = (com.google.android.material.chip.Chip) bindings[15];
		android.widget.HorizontalScrollView chipScroll = (android.widget.HorizontalScrollView) bindings[8];
		android.widget.TextView noteText = (android.widget.TextView) bindings[20];
		android.widget.TextView minSliderLabel = (android.widget.TextView) bindings[18];
		com.google.android.material.textfield.TextInputLayout minInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[5];
		android.widget.TextView minInputLabel = (android.widget.TextView) bindings[4];
		android.widget.TextView maxSliderLabel = (android.widget.TextView) bindings[16];
		com.google.android.material.textfield.TextInputLayout maxInputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
		android.widget.TextView maxInputLabel = (android.widget.TextView) bindings[1];
		android.widget.TextView chipsLabel = (android.widget.TextView) bindings[7];
		((android.widget.ScrollView) bindings[0]).setTag(null);
		// The slot-0 cast just above requires the layout root to be a ScrollView, or it throws
		// ClassCastException; setRootTag then ties this binding to that root.
		setRootTag(root);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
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
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * Each slot from 1 to 21 appears once. Putting the same id twice into a SparseIntArray keeps
	 * only the later slot, which would leave the earlier slot null.
	 */
	public static final SparseIntArray viewIdIndex = new SparseIntArray();
	static {
		viewIdIndex.put(2131362745, 1);
		viewIdIndex.put(2131362738, 2);
		viewIdIndex.put(2131362737, 3);
		viewIdIndex.put(2131362441, 4);
		viewIdIndex.put(2131362438, 5);
		viewIdIndex.put(2131362440, 6);
		viewIdIndex.put(2131362746, 7);
		viewIdIndex.put(2131362016, 8);
		viewIdIndex.put(2131362072, 9);
		viewIdIndex.put(2131362009, 10);
		viewIdIndex.put(2131362010, 11);
		viewIdIndex.put(2131362011, 12);
		viewIdIndex.put(2131362012, 13);
		viewIdIndex.put(2131362013, 14);
		viewIdIndex.put(2131362014, 15);
		viewIdIndex.put(2131362700, 16);
		viewIdIndex.put(2131362699, 17);
		viewIdIndex.put(2131362276, 18);
		viewIdIndex.put(2131362275, 19);
		viewIdIndex.put(2131362112, 20);
		viewIdIndex.put(2131362258, 21);
	}
	public long mDirtyFlags = -1;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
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
}
