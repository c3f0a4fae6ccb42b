// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads on the next turn; shown, it plays to its end.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    /** The reward of one video, as the ad unit's settings give it. */
    public static final int REWARD_AMOUNT = 5;

    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest adRequest) {
        Log.i(MobileAds.TAG, "rewarded video requested " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            this.adUnitId = adUnitId;
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(MobileAds.TAG, "rewarded video shown " + adUnitId);
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem(REWARD_AMOUNT));
            listener.onRewardedVideoAdClosed();
        }
    }
}
