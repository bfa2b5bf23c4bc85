/*
 * Wraps Google Mobile Ads for the game. Init starts the SDK, lays a full-screen overlay over the
 * activity with the banner pinned to its bottom, and starts loading one interstitial and one
 * rewarded video. The m_bShowBannerAd flag, set by ShowBanner and read by the banner listener,
 * decides whether the banner appears once it loads. A show request pauses the game's music; the
 * listeners resume it when the ad closes, load the next ad, and retry failed loads after 30
 * seconds. Event (13, 48) goes back to the game when an interstitial closes, when a reward is
 * earned, or at once when no ad is ready.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class myPlayableGms extends myPlayable {
    // google play ad service implement
    protected AdView adView;

    /**
     * Each loaded interstitial is shown once; onAdClosed loads the next one.
     */
    protected InterstitialAd mInterstitialAd;
    protected RewardedVideoAd mRewardedVideoAd;

    @Override
    public void Init(Activity activity) {
        super.Init(activity);

        // The SDK is initialized with the app ID before any ad object is created from it.
        MobileAds.initialize(m_activity, myConfig.GOOGLE_AD_APP_ID);
        // Create a banner ad. The ad size and ad unit ID must be set before
        // calling loadAd.
        adView = new AdView(m_activity);
        adView.setAdUnitId(myConfig.GOOGLE_AD_BANNER_ID);
        // A smart banner takes the screen width and picks its height from the device, which is why
        // onAdLoaded reads the height back from AdSize.
        adView.setAdSize(AdSize.SMART_BANNER);

        // The wrapper fills the whole window and only positions the banner; addContentView adds it
        // on top of the content the activity already shows.
        RelativeLayout rl = new RelativeLayout(m_activity);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rlp.setMargins(0, 0, 0, 0);

        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the bottom edge of the overlay.
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp2.setMargins(0, 0, 0, 0);

        rl.addView(adView, rlp2);
        m_activity.addContentView(rl, rlp);

        // Start loading the ad.
        adView.loadAd(new AdRequest.Builder().build());
        // The banner stays hidden until it has loaded; onAdLoaded then applies the current show
        // flag.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.refreshDrawableState();
                // Reads the flag at load time, so a ShowBanner(true) made before the ad loaded
                // still takes effect here.
                adView.setVisibility(m_bShowBannerAd ? View.VISIBLE: View.GONE);
                Log.i("Ads", "BannerAds onAdLoaded()");
                if (dGameAppAndroidView.Instance != null) {
                    // The view gets the banner height plus 5 pixels; for example a 100-pixel
                    // banner stores 105.
                    dGameAppAndroidView.Instance.m_fBannerHeight = AdSize.SMART_BANNER.getHeightInPixels(m_activity) + 5;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Error codes outside the four cases below are logged with an empty reason.
                String errorReason = "";
                switch(errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        errorReason = "Internal error";
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        errorReason = "Invalid request";
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        errorReason = "Network Error";
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        errorReason = "No fill";
                        break;
                }
                Log.i("Ads", "BannerAds onAdFailedToLoad():" + errorReason);
            }

            @Override
            public void onAdOpened() {
                Log.i("Ads", "BannerAds onAdOpened()");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "BannerAds onAdLeftApplication()");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "BannerAds onAdClosed()");
            }
        });

        mInterstitialAd = new InterstitialAd(m_activity);
        // The listener is attached before loadAd, so load results reach onAdLoaded or
        // onAdFailedToLoad.
        initInterstitialAdListener();

        mInterstitialAd.setAdUnitId(myConfig.GOOGLE_AD_INTERSTITIAL_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(m_activity);
        initVideoAdListener();
        mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID, new AdRequest.Builder().build());
    }

    @Override
    public boolean ShowBanner(boolean bShow) {
        // The flag is stored first so that a banner which loads later uses it too.
        m_bShowBannerAd = bShow;
        if (adView != null) {
            adView.setVisibility(m_bShowBannerAd ? View.VISIBLE: View.GONE);
        }
        // Always true, which makes myPlayableAll stop at this provider.
        return true;
    }

    @Override
    public void ShowAdInterstitial(int tag) {
        if(mInterstitialAd != null)
        {
            if (mInterstitialAd.isLoaded()) {

                // The music paused here is resumed in the interstitial's onAdClosed.
                dGameAppAndroidView.Instance.PauseMusic();

                //This will play an advert on top of our game.
                mInterstitialAd.show();
            }
            else {
                // Nothing is loaded yet, so the game gets the finishing event at once rather than
                // waiting for a close.
                dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
            }
        } else {
            dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
        }
    }

    @Override
    public void ShowAdRewarded(int tag) {
        if(mRewardedVideoAd != null)
        {
            if (mRewardedVideoAd.isLoaded()) {

                // The music paused here is resumed in onRewardedVideoAdClosed.
                dGameAppAndroidView.Instance.PauseMusic();

                //This will play an advert on top of our game.
                mRewardedVideoAd.show();
            }
            else {
                // Nothing is loaded yet, so the game gets the finishing event at once.
                dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
            }
        } else {
            dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
        }
    }

    @Override
    public void onPause() {
        // Only the banner is paused and resumed here; myPlayableAll's own onPause and onResume do
        // not call these methods.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public boolean isInterstitialAvailable() {
        // False before Init; myPlayableAll uses this check to pick which provider shows the ad.
        if (mInterstitialAd == null) return false;
        return mInterstitialAd.isLoaded();
    }

    @Override
    public boolean isRewardedAvailable() {
        if (mRewardedVideoAd == null) return false;
        // Becomes true after onRewardedVideoAdLoaded and stays false while a reload after a close
        // is still pending.
        return mRewardedVideoAd.isLoaded();
    }

    private void initVideoAdListener() {
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.i("Ads", "onRewarded!");
                // Unlike the interstitial, the event is sent when the reward is earned rather than
                // on close, so a video closed without a reward sends no event.
                dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.i("Ads", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.i("Ads", "onRewardedVideoAdClosed");

                // Undoes the PauseMusic call made in ShowAdRewarded.
                dGameAppAndroidView.Instance.ResumeMusic();

                // Loads the next video so that isRewardedAvailable can report true again for the
                // following request.
                mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID, new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.i("Ads", "onRewardedVideoAdFailedToLoad");
                // Tries again after 30 seconds, so a failed load doesn't end rewarded ads for the session.
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        mRewardedVideoAd.loadAd(myConfig.GOOGLE_AD_REWARDED_ID, new AdRequest.Builder().build()), 30000);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i("Ads", "onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.i("Ads", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.i("Ads", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.i("Ads", "onRewardedVideoCompleted");
            }
        });
    }

    private void initInterstitialAdListener() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "The interstitial onAdLoaded");
            }


            @Override
            public void onAdFailedToLoad(int errorCode){
                // Logs the raw error code; unlike the banner listener, no reason text is derived
                // here.
                Log.i("Ads", "The interstitial onAdFailedToLoad\uff1berrorCode==" + errorCode);
                // Tries again after 30 seconds, as onAdClosed reloads only after a shown ad.
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        mInterstitialAd.loadAd(new AdRequest.Builder().build()), 30000);
            }

            @Override
            public void onAdOpened() {
                // Opening is only logged; the music was already paused in ShowAdInterstitial
                // before show was called.
                Log.i("Ads", "The interstitial onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("Ads", "The interstitial onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.i("Ads", "The interstitial onAdClosed");

                //reload ad.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // Undoes the PauseMusic call made in ShowAdInterstitial.
                dGameAppAndroidView.Instance.ResumeMusic();

                // A closed interstitial sends the same event the game gets when no interstitial is
                // available, so both paths end in one signal.
                dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
            }
        });
    }

}
