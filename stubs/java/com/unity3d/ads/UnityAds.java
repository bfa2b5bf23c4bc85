// Stand-in for the Unity Ads SDK, an ad service: initialize makes the default placements ready on
// the main looper; a shown ad finishes when it next runs, and its placement is ready again.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { }

    private static final String[] PLACEMENTS = { "video", "rewardedVideo" };
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        ready.clear();
        for (String placementId : PLACEMENTS) {
            setReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) return;
        listener.onUnityAdsStart(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            setReady(placementId);
        });
    }

    private static void setReady(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        });
    }
}
