package app.startup;

import com.evmerix.app.ui.activity.MainActivity;

/**
 * Hilt's generated injector for the activity (MainActivity_GeneratedInjector).
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity activity);
}
