/*
 * Receives the outcome of an interstitial ad load started by InterstitialAdManager and writes it
 * into that manager's ad field: a loaded ad is stored, and a failure sets the field back to null.
 */
package app.backend;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager loader;

    public InterstitialAdCallback(InterstitialAdManager loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.loader.ad = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.loader.ad = ad;
    }
}
