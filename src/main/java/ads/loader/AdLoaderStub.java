/*
 * Server-side binder dispatcher for the ad loader interface: F3 maps each incoming transaction
 * code to one abstract AdLoader method and writes its reply, while subclasses supply the methods
 * themselves.
 */
package ads.loader;

import android.os.Parcel;

import com.google.android.gms.internal.ads.V5;
import com.google.android.gms.internal.ads.W5;

public abstract class AdLoaderStub extends V5 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean F3(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            AdRequestParcel adRequestParcel = (AdRequestParcel) W5.a(data, AdRequestParcel.CREATOR);
            W5.b(data);
            loadAd(adRequestParcel);
        } else if (code == 2) {
            String loaderName = getLoaderName();
            reply.writeNoException();
            reply.writeString(loaderName);
            return true;
        } else if (code == 3) {
            boolean loading = isLoading();
            reply.writeNoException();
            ClassLoader classLoader = W5.a;
            // isLoading crosses the binder as an int, 1 for true and 0 for false.
            reply.writeInt(loading ? 1 : 0);
            return true;
        } else if (code == 4) {
            String adapterName = getAdapterName();
            reply.writeNoException();
            reply.writeString(adapterName);
            return true;
        } else {
            // Unrecognised codes return false so the transaction counts as unhandled; code 5 reads
            // the request before the count, so the sender must write them in that order.
            if (code != 5) {
                return false;
            }
            AdRequestParcel adRequestParcel = (AdRequestParcel) W5.a(data, AdRequestParcel.CREATOR);
            int count = data.readInt();
            W5.b(data);
            loadAds(adRequestParcel, count);
        }
        // Codes 1 and 5 fall through to here, so their reply carries only the no-exception marker.
        reply.writeNoException();
        return true;
    }
}
