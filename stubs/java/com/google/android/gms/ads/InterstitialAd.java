// Stand-in for the AdMob SDK: loads on the main looper, failing with no network; a shown ad closes when it next runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() == null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes itself on the next main-looper run, unlike AdMob, where the user closes the ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdOpened();
        handler.post(listener::onAdClosed);
    }
}
