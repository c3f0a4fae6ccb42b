// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the smart banner, 50dp high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    public int getHeightInPixels(Context context) {
        // Fixed 50dp; the SDK's varies with screen height.
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }
}
