// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): shown, the user closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(MobileAds.TAG, "interstitial requested " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once here; the SDK calls onAdClosed only when the user dismisses the ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(MobileAds.TAG, "interstitial shown and closed " + adUnitId);
            adListener.onAdClosed();
        }
    }
}
