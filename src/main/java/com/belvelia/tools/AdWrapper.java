/*
 * Bridges the cocos2d-x activity to two ad networks, Chartboost and AdMob, for banners,
 * interstitials, rewarded videos and the more-apps screen. Show methods return at once. Their
 * boolean says whether a show was posted, while the SDK calls run through runOnUiThread. Load
 * state lives in static fields that SDK listener callbacks set and show methods read, so a request
 * must come before a show. Rewards from either network go through ReportCompleteRewardVideo into
 * native code. InitChartboost sets up Chartboost, and the lifecycle methods pass activity events
 * on to it.
 */
package com.belvelia.tools;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.cpp.AppActivity;

public class AdWrapper {

    //AdMob Banner
    private static AdView adView = null;
    /**
     * Pixel height of the loaded banner. It is 0 before any banner loads and after HideBanner.
     */
    private static int bannerHeight = 0;
    /**
     * Set when a banner is built and cleared once it is added to the layout, so later onAdLoaded
     * calls on the same AdView do not add it twice.
     */
    private static boolean showBanner = false;

    /**
     * Shared AdMob rewarded video instance, created on the first RequestAdMobRewardedVideo call.
     * ShowRewardedVideo and ShowAdMobRewardedVideo dereference it, so a request must come first.
     */
    private static RewardedVideoAd mAd = null;

    //Interstitial Ad
    static private InterstitialAd mInterstitialAd;
    /**
     * True only after the current interstitial's onAdLoaded reports it loaded. It is reset to
     * false whenever a new interstitial is requested.
     */
    static private boolean isAdmobInterstitialLoaded = false;

    /**
     * Starts Chartboost with the app id and signature read from resources. It installs a delegate
     * that allows every interstitial and more-apps request and display, then calls
     * Chartboost.onCreate. The delegate re-caches a dismissed interstitial at the same location
     * and sends a completed Chartboost rewarded video's amount to the same native callback as
     * AdMob rewards.
     */
    public static void InitChartboost(){
        final AppActivity activity = AppActivity.getInstance();

        //Initiate Chartboost
        Log.i("Chartboost App_ID:", Resources.getString("chartboost_app_id",activity));

        Chartboost.startWithAppId(activity, Resources.getString("chartboost_app_id",activity), Resources.getString("chartboost_app_sig",activity));

        Chartboost.setShouldDisplayLoadingViewForMoreApps(true);

        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public boolean shouldDisplayInterstitial(String location) {
                return true;
            }

            @Override
            public boolean shouldRequestInterstitial(String location) {
                return true;
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                // Failures are only logged, and the interstitial is not re-cached here, so
                // hasInterstitial stays false until something caches again.
                Log.i("Chartboost", "INTERSTITIAL '" + location + "' REQUEST FAILED");
            }

            @Override
            public void didDismissInterstitial(String location) {
                // Immediately re-caches an interstitial
                Chartboost.cacheInterstitial(location);
            }

            @Override
            public boolean shouldRequestMoreApps(String location) {
                return true;
            }

            @Override
            public boolean shouldDisplayMoreApps(String location) {
                return true;
            }

            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
                Log.i("Chartboost", "MORE APPS REQUEST FAILED");
            }

            @Override
            public void didCompleteRewardedVideo(String location, int rewardAmount) {
                AdWrapper.ReportCompleteRewardVideo(rewardAmount);
            }
        });

        Chartboost.onCreate(activity);
    }

    //Chartboost Interstitial
    static public boolean ShowChartboostInterstitial(){
        // The check runs on the caller's thread. A true result means the show was posted to the UI
        // thread, not that it was already displayed.
        if (Chartboost.hasInterstitial("Default")){
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chartboost.showInterstitial("Default");
                }
            });
            return true;
        }else {
            return false;
        }
    }

    //AdMob Banner
    static public void ShowBanner(){

        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new AdView and points adView at it. HideBanner later removes
                // whichever view adView references at that time.
                adView = new AdView(AppActivity.getInstance());
                String adID = Resources.getString("admod_ad_unit", AppActivity.getInstance());
                Log.i("hacky_hack, banner id:", adID);
                adView.setAdUnitId(adID);
                // A smart banner's height depends on the screen, so the height is read only after
                // load.
                adView.setAdSize(AdSize.SMART_BANNER);
                showBanner = true;
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                        if (showBanner) {
                            // Wrap-content frame params place the banner at the top centre of the
                            // content layout, over the game view.
                            ViewGroup.LayoutParams bannerLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                            AppActivity.getInstance().getContentLayout().addView(adView, bannerLayout);

                            showBanner = false;
                        }

                        // Recomputed on every load, so GetBannerHeight returns 0 until the first
                        // ad arrives.
                        bannerHeight = adView.getAdSize().getHeightInPixels(AppActivity.getInstance());
                    }
                });

                // The request is tagged for child-directed treatment.
                AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                adView.loadAd(adRequest);
            }
        });
    }

    static public void HideBanner(){

        // The outer check avoids posting a task when there is no banner. The inner check repeats
        // it on the UI thread because an earlier queued hide may already have cleared adView.
        if (adView != null) {

            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView == null) {
                        return;
                    }

                    // The view is detached before destroy. adView and bannerHeight are then reset,
                    // so BannerIsOpened returns false and GetBannerHeight returns 0.
                    AppActivity.getInstance().getContentLayout().removeView(adView);
                    adView.destroy();
                    adView = null;
                    bannerHeight = 0;
                }
            });
        }
    }

    static public int GetBannerHeight(){
        return bannerHeight;
    }

    /**
     * isShown is true only while the view and all its ancestors are visible and attached. A banner
     * that is built but not yet added to the layout therefore reports false.
     */
    static public boolean BannerIsOpened(){
        if (adView != null) {
            return adView.isShown();
        }else {
            return false;
        }
    }


    //Chartboost More APPS
    static public  void ShowMoreApps(){

        // Uses the same "Default" location that CacheMoreApps fills.
        Chartboost.showMoreApps("Default");
    }

    static public void CacheMoreApps(){
        Chartboost.cacheMoreApps("Default");
    }

    //AdMob Interstitial
    static public boolean ShowAdMobInterstitial(){
        // Same contract as ShowChartboostInterstitial: true means a show was posted, based on the
        // flag set by onAdLoaded.
        if (isAdmobInterstitialLoaded){
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show();
                }
            });

            return true;
        }else {
            return false;
        }
    }
    /**
     * Replaces the interstitial object and clears the loaded flag before loading, so
     * ShowAdMobInterstitial cannot show an ad that has not loaded yet. Closing a shown
     * interstitial calls this again, so a new ad is always loading or ready. ShowCycleInterstitial
     * dereferences mInterstitialAd, so this must run first.
     */
    static public void RequestAdMobInterstitial(){

        final AppActivity activity = AppActivity.getInstance();

        mInterstitialAd = new InterstitialAd(AppActivity.getInstance());
        isAdmobInterstitialLoaded = false;
        mInterstitialAd.setAdUnitId(Resources.getString("admod_interstitial", activity));

        mInterstitialAd
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Reads isLoaded from the SDK instead of assuming true.
                        isAdmobInterstitialLoaded = mInterstitialAd.isLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        RequestAdMobInterstitial();
                    }
                });
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("401F13A52A80B6424BE6C832E5ABCE62").build();
        mInterstitialAd.loadAd(adRequest);
    }

    //AdMod Rewarded Video
    private static boolean isAdmobRewardedVideoDelegateRegistered = false;
    /**
     * True from onRewardedVideoAdLoaded until the next request clears it.
     */
    private static boolean isAdmobRewardedVideoLoaded = false;
    static public void RequestAdMobRewardedVideo(){

        final AppActivity activity = AppActivity.getInstance();

        if (!isAdmobRewardedVideoDelegateRegistered) {

            isAdmobRewardedVideoDelegateRegistered = true;

            mAd = MobileAds.getRewardedVideoAdInstance(activity);
            mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    isAdmobRewardedVideoLoaded = true;
                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.i("hackyhack", "onRewardedVideoStarted(), loadRewardedVideoAd() function called");
                    // Starting playback requests the next video at once, which also clears
                    // isAdmobRewardedVideoLoaded.
                    RequestAdMobRewardedVideo();
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    Log.i("hackyhack", "onRewardedVideoAdClosed()");
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // AdMob rewards take the same native path as Chartboost rewards.
                    ReportCompleteRewardVideo(rewardItem.getAmount());
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {

                }

            });
        }

        Bundle extras = new Bundle();
        // The extras bundle is attached to the request for AdMobAdapter.
        extras.putBoolean("_noRefresh", true);

        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter.class, extras).addTestDevice("401F13A52A80B6424BE6C832E5ABCE62")
                .build();

        // Cleared just before the load, so the flag reflects only this request.
        isAdmobRewardedVideoLoaded = false;
        mAd.loadAd(Resources.getString("admob_rewarded_video", activity), adRequest);
    }

    static public boolean ShowAdMobRewardedVideo(){
        if (isAdmobRewardedVideoLoaded){
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked on the UI thread because the flag may be stale when the task runs.
                    // If no ad is loaded, nothing shows, although the method has already returned
                    // true.
                    if (mAd.isLoaded()) {
                        mAd.show();
                    }
                }
            });
            return true;
        }else {
            return false;
        }
    }

    /**
     * Caches a Chartboost rewarded video at the "Default" location that hasRewardedVideo and
     * ShowRewardedVideo use.
     */
    static public void RequestRewardedVideo(){
        Chartboost.cacheRewardedVideo("Default");
    }

    static  public boolean hasRewardedVideo(){

        return Chartboost.hasRewardedVideo("Default");
    }
    /**
     * Always returns true. AdMob is chosen on the UI thread if loaded. Otherwise Chartboost shows
     * whatever is cached at "Default", with no hasRewardedVideo check, and both networks start new
     * loads. mAd must already exist from RequestAdMobRewardedVideo.
     */
    static public boolean ShowRewardedVideo(){
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //AdMob is ready, show it; otherwise fall back to Chartboost
                if (mAd.isLoaded()) {
                    Log.i("hackyhack", "Rewarded Video: Admob");
                    mAd.show();
                }else {

                    Chartboost.showRewardedVideo("Default");

                    Chartboost.cacheRewardedVideo("Default");

                    RequestAdMobRewardedVideo();
                }
            }
        });

        return true;
    }
    /**
     * Prefers AdMob. If it is not loaded, a new AdMob request replaces the pending one, and
     * Chartboost shows and re-caches its "Default" interstitial. mInterstitialAd must already
     * exist from RequestAdMobInterstitial.
     */
    static public void ShowCycleInterstitial(){
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.i("hackyhack", "ShowCycleInterstitial(), admob priority");
                //Admob is Ready, SHOW it
                if (mInterstitialAd.isLoaded()){
                    Log.i("hackyhack", "Admob Showing!");

                    mInterstitialAd.show();
                }else{



                    Log.i("hackyhack", "Chartboost Showing!");
                    RequestAdMobInterstitial();
                    Chartboost.showInterstitial("Default");
                    Chartboost.cacheInterstitial("Default");
                }
              }
        });

    }


    //Chartboost lifecycle calls
    static public void onStart(AppActivity activity){
        // This and the four methods below only pass the matching activity lifecycle event to
        // Chartboost.
        Chartboost.onStart(activity);
    }
    static public void onResume(AppActivity activity){
        Chartboost.onResume(activity);
    }
    static public void onPause(AppActivity activity){
        Chartboost.onPause(activity);
    }
    static public void onStop(AppActivity activity){
        Chartboost.onStop(activity);
    }
    static public void onDestroy(AppActivity activity){
        Chartboost.onDestroy(activity);
    }
    /**
     * Returns Chartboost's answer, so the caller can tell whether the back press was consumed.
     */
    static public boolean onBackPressed(){
        // If an interstitial is on screen, close it.
        return Chartboost.onBackPressed();
    }

    /**
     * The single entry point for rewards from both networks; the amount is passed on unchanged.
     */
    static public void ReportCompleteRewardVideo(int amount){
        onCompleteRewardedVideo(amount);
    }

    /**
     * Declared native, so its body lives in a native library. A call before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    static native private void onCompleteRewardedVideo(int amount);
}
