package app.button;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Callback for a change of a button's checked state.
 */
public interface CheckedChangeListener extends MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Called with the id of the button whose checked state changed and the new state.
     */
    public void onCheckedChanged(int buttonId, boolean isChecked);

    @Override
    default void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        onCheckedChanged(checkedId, isChecked);
    }
}
