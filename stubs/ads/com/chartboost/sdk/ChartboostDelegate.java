// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): the callbacks AdWrapper overrides.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public abstract boolean shouldDisplayInterstitial(String location);

    public abstract boolean shouldRequestInterstitial(String location);

    public abstract void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);

    public abstract void didDismissInterstitial(String location);

    public abstract boolean shouldRequestMoreApps(String location);

    public abstract boolean shouldDisplayMoreApps(String location);

    public abstract void didFailToLoadMoreApps(String location, CBError.CBImpressionError error);

    public abstract void didCompleteRewardedVideo(String location, int rewardAmount);
}
