package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

/**
 * Base of every ad provider: keeps the activity, and answers that nothing is ready until a
 * provider overrides it.
 */
public class myPlayable {
    protected Activity m_activity;
    protected boolean m_bShowBannerAd;

    public void Init(Activity activity) {
        m_activity = activity;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean ShowBanner(boolean bShow) {
        return false;
    }

    public void ShowAdInterstitial(int tag) {
    }

    public void ShowAdRewarded(int tag) {
    }

    public boolean isInterstitialAvailable() {
        return false;
    }

    public boolean isRewardedAvailable() {
        return false;
    }
}
