// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, not served here): nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
