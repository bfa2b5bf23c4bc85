/*
 * Plays the Unity Ads placements that myConfig names, one for interstitial requests and one for
 * rewarded ones. show starts an ad only if its placement is ready, and pauses music first through
 * the view's static Instance; the listener given in Init resumes music when the ad finishes. The
 * game gets event 13/48 either way, when the ad finishes or at once when nothing is ready. So Init
 * must run first, and the view must already exist.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads provider: an interstitial and a rewarded placement, asked after AdMob.
 */
public class myPlayableUnity extends myPlayable {

    @Override
    public void Init(Activity activity) {
        // Keeps the activity that show later hands to UnityAds.show.
        super.Init(activity);

        UnityAds.initialize(m_activity, myConfig.UNITY_GAME_ID, new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                Log.i("Ads", "onUnityAdsReady " + placementId);
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.i("Ads", "onUnityAdsStart " + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                Log.i("Ads", "onUnityAdsFinish " + placementId + " " + finishState);

                dGameAppAndroidView.Instance.ResumeMusic();

                // Same event as the not-ready branch of show, so the game need not tell the two
                // cases apart.
                dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                Log.i("Ads", "onUnityAdsError " + error + " " + message);
            }
        });
    }

    @Override
    public void ShowAdInterstitial(int tag) {
        show(myConfig.UNITY_INTERSTITIAL_ID);
    }

    @Override
    public void ShowAdRewarded(int tag) {
        show(myConfig.UNITY_REWARDED_ID);
    }

    @Override
    public boolean isInterstitialAvailable() {
        return UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID);
    }

    @Override
    public boolean isRewardedAvailable() {
        return UnityAds.isReady(myConfig.UNITY_REWARDED_ID);
    }

    private void show(String placementId) {
        if (UnityAds.isReady(placementId)) {
            dGameAppAndroidView.Instance.PauseMusic();
            UnityAds.show(m_activity, placementId);
        } else {
            dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
        }
    }
}
