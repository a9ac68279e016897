package app.button;

/**
 * Callback for a change of a button's checked state.
 */
public interface CheckedChangeListener {
    /**
     * Called with the id of the button whose checked state changed and the new state.
     */
    public void onCheckedChanged(int buttonId, boolean isChecked);
}
