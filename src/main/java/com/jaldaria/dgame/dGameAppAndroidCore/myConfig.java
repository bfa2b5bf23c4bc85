/*
 * Holds the constant string identifiers for the ad services; the Google Mobile Ads class reads the
 * app ID and the banner, interstitial and rewarded unit IDs from here.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

public class myConfig {
    public static final String UNITY_GAME_ID = "YOUR_UNITY_GAME_ID";

    public static final String UNITY_INTERSTITIAL_ID = "video";           // Unity's default placements

    public static final String UNITY_REWARDED_ID = "rewardedVideo";

    public static final String GOOGLE_AD_APP_ID = "YOUR_ADMOB_APP_ID";        // advert id

    public static final String GOOGLE_AD_BANNER_ID = "YOUR_ADMOB_BANNER_ID";      // banner ad id

    public static final String GOOGLE_AD_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID"; // interstitial id

    public static final String GOOGLE_AD_REWARDED_ID = "YOUR_ADMOB_REWARDED_ID"; // rewarded id

}
