package com.belvelia.tools;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.evnerex.tirtajaya.games.tahu.bulat.attack.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdWrapperTest extends GameTestBase {

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerSitsAtTheTopCentreOnceLoadedUntilHidden() {
        FrameLayout layout = activity.getContentLayout();
        AdWrapper.ShowBanner();
        idle();
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(100, AdWrapper.GetBannerHeight());
        assertTrue(AdWrapper.BannerIsOpened());
        assertEquals(asList("banner loaded " + activity.getString(R.string.admod_ad_unit)), logs("Ads"));

        AdWrapper.HideBanner();
        assertEquals(0, layout.getChildCount());
        assertEquals(0, AdWrapper.GetBannerHeight());
        assertFalse(AdWrapper.BannerIsOpened());
    }

    @Test
    public void adMobInterstitialShowsAndTheNextIsRequestedWhenItCloses() {
        AdWrapper.RequestAdMobInterstitial();
        idle();
        assertTrue(AdWrapper.ShowAdMobInterstitial());
        String unit = " " + activity.getString(R.string.admod_interstitial);
        assertEquals(asList("interstitial requested" + unit, "interstitial shown and closed" + unit,
                "interstitial requested" + unit), logs("Ads"));
    }

    @Test
    public void chartboostInterstitialShowsWhenCachedAndIsCachedAgainWhenDismissed() {
        Chartboost.cacheInterstitial("Default");
        idle();
        assertTrue(AdWrapper.ShowChartboostInterstitial());
        assertFalse(Chartboost.hasInterstitial("Default"));
        activity.onBackPressed();
        idle();
        assertTrue(Chartboost.hasInterstitial("Default"));
    }

    @Test
    public void cycleShowsAdMobsInterstitialWhenLoadedElseChartboostsAndRequestsAdMobAgain() {
        Chartboost.cacheInterstitial("Default");
        AdWrapper.RequestAdMobInterstitial();
        idle();
        AdWrapper.ShowCycleInterstitial();
        AdWrapper.ShowCycleInterstitial();
        String unit = " " + activity.getString(R.string.admod_interstitial);
        assertEquals(asList("interstitial requested" + unit, "interstitial shown and closed" + unit,
                "interstitial requested" + unit, "interstitial requested" + unit), logs("Ads"));
        assertTrue(logs("Chartboost").contains("showing interstitial at Default on " + activity));
        idle();
        assertTrue(Chartboost.hasInterstitial("Default"));
    }

    @Test
    public void moreAppsAreCachedAndShown() {
        AdWrapper.CacheMoreApps();
        idle();
        AdWrapper.ShowMoreApps();
        assertTrue(logs("Chartboost").contains("showing more apps at Default on " + activity));
    }

    @Test
    public void adMobRewardedVideoRewardsTheGameAndTheNextIsRequestedWhenItStarts() {
        AdWrapper.RequestAdMobRewardedVideo();
        idle();
        assertTrue(AdWrapper.ShowAdMobRewardedVideo());
        assertEquals(asList(RewardedVideoAd.REWARD_AMOUNT), ShadowAdWrapper.rewardsReceived);
        String unit = " " + activity.getString(R.string.admob_rewarded_video);
        assertEquals(asList("rewarded video requested" + unit, "rewarded video shown" + unit,
                "rewarded video requested" + unit), logs("Ads"));
    }

    @Test
    public void rewardedVideoFallsBackToChartboostsUntilAdMobsHasLoaded() {
        AdWrapper.RequestRewardedVideo();
        idle();
        assertTrue(AdWrapper.hasRewardedVideo());
        AdWrapper.RequestAdMobRewardedVideo();
        assertTrue(AdWrapper.ShowRewardedVideo());
        idle();
        assertTrue(AdWrapper.hasRewardedVideo());
        assertTrue(AdWrapper.ShowRewardedVideo());
        assertEquals(asList(Chartboost.REWARD_AMOUNT, RewardedVideoAd.REWARD_AMOUNT), ShadowAdWrapper.rewardsReceived);
    }

    @Test
    public void showsWithNothingLoadedAnswerFalseOrLogTheFailedLoad() {
        assertFalse(AdWrapper.ShowChartboostInterstitial());
        assertFalse(AdWrapper.ShowAdMobInterstitial());
        assertFalse(AdWrapper.ShowAdMobRewardedVideo());
        AdWrapper.RequestAdMobInterstitial();
        AdWrapper.ShowCycleInterstitial();
        AdWrapper.ShowMoreApps();
        assertTrue(logs("Chartboost").containsAll(asList("INTERSTITIAL 'Default' REQUEST FAILED", "MORE APPS REQUEST FAILED")));
    }
}
