package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;

/**
 * Start activity: shows the game's view and lays the ads over it.
 */
public class dGameAppAndroidActivity extends Activity {
    // The game reaches the ads through this.
    public static myPlayable m_playable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new dGameAppAndroidView(this));
        m_playable = new myPlayableAll();
        m_playable.Init(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_playable.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_playable.onResume();
    }
}
