/*
 * Drives the activity under Robolectric with stubbed ad SDKs that post loads, closes and rewards
 * to the main looper, so each test sets how far the ads get by how it runs that looper.
 * ShadowdGameAppAndroidLib records each sendEvent as "type/id" in a static list, which is emptied
 * before every test. provider reads the list that myPlayableAll keeps: index 0 is AdMob and 1 is
 * Unity.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static com.jaldaria.dgame.dGameAppAndroidCore.dGameAppAndroidActivity.m_playable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class dGameAppAndroidActivityTest {
    @Before
    public void clearEvents() {
        ShadowdGameAppAndroidLib.events.clear();
    }

    private static myPlayable provider(int index) {
        return ((myPlayableAll) m_playable).m_list[index];
    }

    @Test
    public void startShowsTheGameWithAHiddenBottomBannerAndLoadsEveryAd() {
        // The extra pause and resume pass through m_playable.onPause and onResume after setup, and
        // the assertions below show the ads still end up loaded.
        dGameAppAndroidActivity activity = Robolectric.buildActivity(dGameAppAndroidActivity.class)
                .setup().pause().resume().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(dGameAppAndroidView.Instance, content.getChildAt(0));
        // Content holds the game view first and then the layer the ads added, whose first child is
        // the banner.
        View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        myPlayable gms = provider(0);
        assertTrue(gms.isInterstitialAvailable() && gms.isRewardedAvailable());
    }

    @Test
    public void bannerAskedForBeforeItLoadsShowsOnLoadAndHides() {
        ActivityController<dGameAppAndroidActivity> controller = Robolectric.buildActivity(dGameAppAndroidActivity.class).create();
        // Asked for after create but before the banner has loaded; the later check shows the
        // request is kept and applied once the load arrives.
        m_playable.ShowBanner(true);
        AdView banner = ((myPlayableGms) provider(0)).adView;

        controller.start().resume().visible();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A 50 dp smart banner at density 1 on the default 470 dp high screen, plus 5.
        assertEquals(55f, dGameAppAndroidView.Instance.m_fBannerHeight, 0f);

        // Once loaded, hiding and showing act at once, with no looper run.
        m_playable.ShowBanner(false);
        assertEquals(View.GONE, banner.getVisibility());
        m_playable.ShowBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialPausesMusicUntilClosedThenTellsTheGameAndReloads() {
        Robolectric.setupActivity(dGameAppAndroidActivity.class);
        myPlayable gms = provider(0);
        assertAdPausesMusicUntilItEndsThenReloads(() -> m_playable.ShowAdInterstitial(1),
                gms::isInterstitialAvailable);
    }

    @Test
    public void rewardedVideoPausesMusicUntilClosedTellsTheGameOfTheRewardAndReloads() {
        Robolectric.setupActivity(dGameAppAndroidActivity.class);
        myPlayable gms = provider(0);
        assertAdPausesMusicUntilItEndsThenReloads(() -> m_playable.ShowAdRewarded(1),
                gms::isRewardedAvailable);
    }

    /**
     * Checks one full ad: show pauses music and uses up the loaded ad without sending an event
     * yet; running the looper then closes the ad, resumes music, sends 13/48 once and loads a new
     * ad.
     */
    private static void assertAdPausesMusicUntilItEndsThenReloads(Runnable show, BooleanSupplier available) {
        show.run();
        assertTrue(dGameAppAndroidView.Instance.m_bMusicPaused);
        assertFalse(available.getAsBoolean());
        assertEquals(List.of(), ShadowdGameAppAndroidLib.events);

        // idle runs every task that is due, including tasks posted by the ones it runs, so both
        // the close and a following reload finish here.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dGameAppAndroidView.Instance.m_bMusicPaused);
        assertEquals(List.of("13/48"), ShadowdGameAppAndroidLib.events);
        assertTrue(available.getAsBoolean());
    }

    @Test
    public void adsThatFailToLoadOfflineAreLoadedAgainLater() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        Robolectric.setupActivity(dGameAppAndroidActivity.class);
        myPlayable gms = provider(0);
        // With no active network, the stubs fail both loads at once.
        assertFalse(gms.isInterstitialAvailable() || gms.isRewardedAvailable());

        network.setActiveNetworkInfo(connected);
        // Thirty seconds of looper time must be enough for the providers to retry and load both
        // ads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(gms.isInterstitialAvailable() && gms.isRewardedAvailable());
    }

    @Test
    public void withNoAdLoadedTheGameIsToldAtOnceAndMusicPlaysOn() {
        // create() alone leaves the loads that Init started unfinished.
        Robolectric.buildActivity(dGameAppAndroidActivity.class).create();

        // With both loads still queued, each request reports 13/48 at once instead of playing an
        // ad.
        m_playable.ShowAdInterstitial(1);
        m_playable.ShowAdRewarded(1);
        assertEquals(List.of("13/48", "13/48"), ShadowdGameAppAndroidLib.events);
        assertFalse(dGameAppAndroidView.Instance.m_bMusicPaused);
    }

    @Test
    public void unityShowsItsAdsWhileAdMobsNextOnesLoad() {
        Robolectric.setupActivity(dGameAppAndroidActivity.class);
        m_playable.ShowAdInterstitial(1);
        m_playable.ShowAdRewarded(1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // These run the two tasks queued by the shows, which ends both AdMob ads; anything those
        // tasks post stays queued, so AdMob has nothing loaded.
        looper.runOneTask();
        looper.runOneTask();
        // Drops the events from the AdMob ads so that only Unity's are counted.
        ShadowdGameAppAndroidLib.events.clear();
        myPlayable gms = provider(0), unity = provider(1);
        assertFalse(gms.isInterstitialAvailable() || gms.isRewardedAvailable());

        // With AdMob empty, these requests fall to Unity, whose ads pause music and use up both
        // placements.
        m_playable.ShowAdInterstitial(1);
        m_playable.ShowAdRewarded(1);
        assertTrue(dGameAppAndroidView.Instance.m_bMusicPaused);
        assertFalse(unity.isInterstitialAvailable() || unity.isRewardedAvailable());

        // idle finishes both Unity ads, each of which sends 13/48 and resumes music.
        looper.idle();
        assertFalse(dGameAppAndroidView.Instance.m_bMusicPaused);
        assertEquals(List.of("13/48", "13/48"), ShadowdGameAppAndroidLib.events);
    }
}
