package com.jaldaria.dgame.dGameAppAndroidCore;

/**
 * Bridge to the game's native library.
 */
public class dGameAppAndroidLib {
    static {
        System.loadLibrary("dGameApp");
    }

    public static native void sendEvent(int type, int id, float x, float y, String s1, String s2);
}
