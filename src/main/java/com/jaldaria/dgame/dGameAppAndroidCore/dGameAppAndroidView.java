/*
 * A view whose constructor publishes itself in the static Instance, so ad code can reach it and
 * flip m_bMusicPaused through PauseMusic and ResumeMusic.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.content.Context;
import android.view.View;

/**
 * The game's view; the game reads m_fBannerHeight and m_bMusicPaused.
 */
public class dGameAppAndroidView extends View {
    /**
     * The newest view built; null before any.
     */
    public static dGameAppAndroidView Instance;

    public float m_fBannerHeight;
    public boolean m_bMusicPaused;

    public dGameAppAndroidView(Context context) {
        super(context);
        Instance = this;
    }

    public void PauseMusic() {
        m_bMusicPaused = true;
    }

    public void ResumeMusic() {
        m_bMusicPaused = false;
    }
}
