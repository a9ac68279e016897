/*
 * Requests an interstitial ad only when none is held: load returns early if ad is set, and
 * otherwise starts an asynchronous load whose InterstitialAdCallback later stores the ad or null.
 */
package app.backend;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {
    public final Context context;
    public InterstitialAd ad;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public final void load() {
        // ad stays null until the callback runs, so two quick calls start two loads.
        if (ad != null) return ;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAdCallback callback = new InterstitialAdCallback(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        InterstitialAd.load(this.context, adUnitId, request, callback);
    }
}
