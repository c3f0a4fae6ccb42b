// Stand-in for the Chartboost SDK (an ad service, not rebuilt here): its impression error.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        /**
         * The SDK's enum has many more errors.
         */
        NO_AD_FOUND
    }
}
