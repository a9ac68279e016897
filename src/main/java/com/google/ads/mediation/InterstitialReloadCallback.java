package com.google.ads.mediation;

import app.backend.InterstitialAdManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the generation screen's ad (an app class R8 moved into this package).
 * An ad shows once: when it is dismissed or fails to show, the held ad is dropped and the next one
 * is loaded.
 */
public final class InterstitialReloadCallback extends FullScreenContentCallback {
    public final InterstitialAdManager adLoader;

    public InterstitialReloadCallback(InterstitialAdManager adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adLoader.ad = null;
        adLoader.load();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        adLoader.ad = null;
        adLoader.load();
    }
}
