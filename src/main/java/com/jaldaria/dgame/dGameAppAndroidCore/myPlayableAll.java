/*
 * Combines several ad providers behind one myPlayable and tries them in array order, GMS first and
 * then Unity. Init initializes each child. An interstitial or rewarded request goes to the first
 * child that reports a loaded ad. If none has one, event (13, 48) is sent at once, the same event
 * the GMS provider sends when its ad finishes.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

public class myPlayableAll extends myPlayable {
    /**
     * Providers in priority order; the array is created only in Init, so the other methods need
     * Init to run first.
     */
    protected myPlayable [] m_list;

    @Override
    public void Init(Activity activity) {
        super.Init(activity);

        m_list = new myPlayable[] {
                new myPlayableGms(),
                new myPlayableUnity(),
        };
        for (int i = 0; i < m_list.length; ++i) {
            m_list[i].Init(activity);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public boolean ShowBanner(boolean bShow) {
        // The loop stops at the first provider returning true; the GMS provider always returns
        // true, so later providers never receive the call.
        for(int i = 0; i < m_list.length; ++i) {
            if (m_list[i].ShowBanner(bShow)) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void ShowAdInterstitial(int tag) {
        for(int i = 0; i < m_list.length; ++i) {
            if (m_list[i].isInterstitialAvailable()) {
                m_list[i].ShowAdInterstitial(tag);
                return;
            }
        }
        // No provider has an interstitial ready, so the game gets the finishing event at once
        // instead of waiting for an ad.
        dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
    }

    @Override
    public void ShowAdRewarded(int tag) {
        for(int i = 0; i < m_list.length; ++i) {
            if (m_list[i].isRewardedAvailable()) {
                m_list[i].ShowAdRewarded(tag);
                return;
            }
        }
        dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
    }
}
