// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): shown, a video plays to its end.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

    // A video's reward, as the ad unit's settings give it
    public static final int REWARD_AMOUNT = 5;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        Log.i(MobileAds.TAG, "rewarded video requested " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Runs from open to close at once here; the SDK reports these as the video plays and closes.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(MobileAds.TAG, "rewarded video shown");
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem(REWARD_AMOUNT));
            listener.onRewardedVideoAdClosed();
        }
    }
}
