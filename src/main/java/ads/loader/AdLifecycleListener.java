/*
 * Binder callback interface relaying ad lifecycle events and mute state to a listener.
 */
package ads.loader;

import android.os.IInterface;

public interface AdLifecycleListener extends IInterface {
    void setMuted(boolean muted);

    void onAdOpened();

    void onAdLoaded();

    void onAdFailed();

    void onAdClosed();
}
