/*
 * Wraps a single MainActivity reference in an immutable holder with no behaviour of its own.
 */
package app.startup;

import com.evmerix.app.ui.activity.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
