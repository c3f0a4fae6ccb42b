// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
