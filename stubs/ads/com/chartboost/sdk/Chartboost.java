// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): what AdWrapper calls.
// An ad is cached on the main thread's next turn, as a fetch would be.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final String TAG = "Chartboost";

    // A rewarded video's reward, as the dashboard sets it
    public static final int REWARD_AMOUNT = 10;

    // "<kind> at <location>" of each cached ad
    private static final Set<String> cached = new HashSet<String>();
    private static ChartboostDelegate delegate;
    private static String onScreenKind;
    private static String onScreenLocation;

    /**
     * Only logs the ids here, unlike the SDK, which starts its session with them.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId " + appId + " " + appSignature);
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    /**
     * Ignored here; in the SDK this sets whether a loading view shows.
     */
    public static void setShouldDisplayLoadingViewForMoreApps(boolean shouldDisplay) {
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public static void cacheInterstitial(String location) {
        cache("interstitial", location, delegate.shouldRequestInterstitial(location));
    }

    public static void cacheMoreApps(String location) {
        cache("more apps", location, delegate.shouldRequestMoreApps(location));
    }

    public static void cacheRewardedVideo(String location) {
        cache("rewarded video", location, true);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains("interstitial at " + location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains("rewarded video at " + location);
    }

    public static void showInterstitial(String location) {
        if (!hasInterstitial(location)) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        } else if (delegate.shouldDisplayInterstitial(location)) {
            show("interstitial", location);
        }
    }

    public static void showMoreApps(String location) {
        if (!cached.contains("more apps at " + location)) {
            delegate.didFailToLoadMoreApps(location, CBError.CBImpressionError.NO_AD_FOUND);
        } else if (delegate.shouldDisplayMoreApps(location)) {
            show("more apps", location);
        }
    }

    public static void showRewardedVideo(String location) {
        if (hasRewardedVideo(location)) {
            // Completes at once here; in the SDK the reward comes only after the video has played.
            show("rewarded video", location);
            onScreenKind = null;
            delegate.didCompleteRewardedVideo(location, REWARD_AMOUNT);
        }
    }

    // Closes the impression on screen, if any
    public static boolean onBackPressed() {
        if (onScreenKind == null) {
            return false;
        }
        if (onScreenKind.equals("interstitial")) {
            delegate.didDismissInterstitial(onScreenLocation);
        }
        onScreenKind = null;
        return true;
    }

    private static void cache(String kind, String location, boolean allowed) {
        final String ad = kind + " at " + location;
        if (allowed) {
            // Caching never fails or uses the network here; the SDK downloads the ad and can
            // report failure.
            new Handler(Looper.getMainLooper()).post(() -> cached.add(ad));
        }
    }

    private static void show(String kind, String location) {
        cached.remove(kind + " at " + location);
        onScreenKind = kind;
        onScreenLocation = location;
        Log.i(TAG, "showing " + kind + " at " + location);
    }
}
