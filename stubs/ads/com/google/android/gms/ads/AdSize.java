// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the smart banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeight = metrics.heightPixels / metrics.density;
        int heightDp = screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }
}
