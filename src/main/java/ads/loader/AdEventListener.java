/*
 * Binder callback interface reporting that an ad load completed, or its result parcel.
 */
package ads.loader;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onLoadComplete();

    void onLoadResult(AdErrorParcel loadResult);
}
