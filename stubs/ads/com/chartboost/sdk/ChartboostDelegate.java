// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): the callbacks AdWrapper overrides.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * An interface here; the SDK's ChartboostDelegate is an abstract class.
 */
public interface ChartboostDelegate {
    boolean shouldDisplayInterstitial(String location);
    boolean shouldRequestInterstitial(String location);
    void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
    void didDismissInterstitial(String location);
    boolean shouldRequestMoreApps(String location);
    boolean shouldDisplayMoreApps(String location);
    void didFailToLoadMoreApps(String location, CBError.CBImpressionError error);
    void didCompleteRewardedVideo(String location, int rewardAmount);
}
