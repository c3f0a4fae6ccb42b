// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Always loads on the next main-Looper turn, with no network or failure, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                Log.i(MobileAds.TAG, "banner loaded " + adUnitId);
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
