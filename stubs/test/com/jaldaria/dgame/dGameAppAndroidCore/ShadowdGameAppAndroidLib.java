// Stand-in for the game's native library (not part of this project): records each event sent.
package com.jaldaria.dgame.dGameAppAndroidCore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(dGameAppAndroidLib.class)
public class ShadowdGameAppAndroidLib {
    /** Each event as "type/id". */
    public static final List<String> events = new ArrayList<>();

    @Implementation
    protected static void sendEvent(int type, int id, float x, float y, String s1, String s2) {
        events.add(type + "/" + id);
    }
}
