/*
 * Drives AdWrapper's static ad calls inside a launched AppActivity. Each test requests ads, calls
 * idle() so loads posted to the main Looper finish, then checks AdWrapper's getters, the ad
 * classes' state, the lines logged under the Ads and Chartboost tags, and the rewards
 * ShadowAdWrapper records for the game.
 */
package com.belvelia.tools;

import static com.belvelia.tools.AdWrapper.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.evnerex.tirtajaya.games.tahu.bulat.attack.R;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdWrapperTest extends GameTestBase {

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerSitsAtTheTopCentreOnceLoadedUntilHidden() {
        FrameLayout layout = activity.getContentLayout();
        ShowBanner();
        idle();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) layout.getChildAt(0).getLayoutParams()).gravity);
        // The xhdpi qualifier makes density 2, so AdSize's 50dp banner is 50 × 2 = 100 pixels.
        assertEquals(100, GetBannerHeight());
        assertTrue(BannerIsOpened());
        // Exactly one line, so the banner is loaded once and not reloaded.
        assertEquals(asList("banner loaded " + activity.getString(R.string.admod_ad_unit)), logs("Ads"));

        HideBanner();
        assertEquals(0, layout.getChildCount());
        assertEquals(0, GetBannerHeight());
        assertFalse(BannerIsOpened());
    }

    @Test
    public void adMobInterstitialShowsAndTheNextIsRequestedWhenItCloses() {
        RequestAdMobInterstitial();
        idle();
        assertTrue(ShowAdMobInterstitial());
        String unit = " " + activity.getString(R.string.admod_interstitial);
        // The close is logged inside show(), and the next request follows at once, before any
        // idle().
        assertEquals(asList("interstitial requested" + unit, "interstitial shown and closed" + unit,
                "interstitial requested" + unit), logs("Ads"));
    }

    @Test
    public void chartboostInterstitialShowsWhenCachedAndIsCachedAgainWhenDismissed() {
        Chartboost.cacheInterstitial("Default");
        idle();
        assertTrue(ShowChartboostInterstitial());
        assertFalse(Chartboost.hasInterstitial("Default"));
        // The back press dismisses the shown interstitial; the cache that follows only lands after
        // idle().
        activity.onBackPressed();
        idle();
        assertTrue(Chartboost.hasInterstitial("Default"));
    }

    @Test
    public void cycleShowsAdMobsInterstitialWhenLoadedElseChartboostsAndRequestsAdMobAgain() {
        Chartboost.cacheInterstitial("Default");
        RequestAdMobInterstitial();
        idle();
        // The first call finds AdMob's interstitial loaded and shows it, which closes and
        // re-requests it; the second runs before idle() can load that request, so Chartboost's
        // cached one is shown and AdMob is requested once more, giving the fourth line.
        ShowCycleInterstitial();
        ShowCycleInterstitial();
        String unit = " " + activity.getString(R.string.admod_interstitial);
        assertEquals(asList("interstitial requested" + unit, "interstitial shown and closed" + unit,
                "interstitial requested" + unit, "interstitial requested" + unit), logs("Ads"));
        assertTrue(logs("Chartboost").contains("showing interstitial at Default"));
        idle();
        assertTrue(Chartboost.hasInterstitial("Default"));
    }

    @Test
    public void adMobRewardedVideoRewardsTheGameAndTheNextIsRequestedWhenItStarts() {
        RequestAdMobRewardedVideo();
        idle();
        assertTrue(ShowAdMobRewardedVideo());
        // The reward reaches the game through onCompleteRewardedVideo, which ShadowAdWrapper
        // records: one reward of 5.
        assertEquals(asList(RewardedVideoAd.REWARD_AMOUNT), ShadowAdWrapper.rewardsReceived);
        String unit = " " + activity.getString(R.string.admob_rewarded_video);
        assertEquals(asList("rewarded video requested" + unit, "rewarded video shown",
                "rewarded video requested" + unit), logs("Ads"));
    }

    @Test
    public void rewardedVideoFallsBackToChartboostsUntilAdMobsHasLoaded() {
        RequestRewardedVideo();
        idle();
        assertTrue(hasRewardedVideo());
        RequestAdMobRewardedVideo();
        // AdMob's video was just requested and has not loaded, so this shows Chartboost's, worth
        // 10; after idle() AdMob's has loaded and the next show gives 5.
        assertTrue(ShowRewardedVideo());
        idle();
        assertTrue(hasRewardedVideo());
        assertTrue(ShowRewardedVideo());
        assertEquals(asList(Chartboost.REWARD_AMOUNT, RewardedVideoAd.REWARD_AMOUNT), ShadowAdWrapper.rewardsReceived);
    }

    @Test
    public void showsWithNothingLoadedAnswerFalseOrLogTheFailedLoad() {
        assertFalse(ShowChartboostInterstitial());
        assertFalse(ShowAdMobInterstitial());
        assertFalse(ShowAdMobRewardedVideo());
        RequestAdMobInterstitial();
        // Without idle() the AdMob request has not loaded and nothing is cached at Chartboost, so
        // the cycle and more apps both end in the failure lines checked below.
        ShowCycleInterstitial();
        ShowMoreApps();
        assertTrue(logs("Chartboost").containsAll(asList("INTERSTITIAL 'Default' REQUEST FAILED", "MORE APPS REQUEST FAILED")));
    }
}
