/*
 * Client-side binder proxy that sends an ad request as transaction code 1, the same code
 * AdLoaderStub dispatches to loadAd.
 */
package ads.loader;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.U5_2;
import com.google.android.gms.internal.ads.W5;

public final class AdLoaderProxy extends U5_2 implements AdLoader {
    @Override
    public final void loadAd(AdRequestParcel adRequestParcel) {
        Parcel parcel = f1();
        W5.c(parcel, adRequestParcel);
        f3(parcel, 1);
    }

    public AdLoaderProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
