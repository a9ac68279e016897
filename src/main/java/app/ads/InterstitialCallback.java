/*
 * Callback pair notified when an enabled flag or an integer value changes.
 */
package app.ads;

public interface InterstitialCallback {

    void onEnabledChanged(boolean isEnabled);

    void onValueChanged(int value);
}
