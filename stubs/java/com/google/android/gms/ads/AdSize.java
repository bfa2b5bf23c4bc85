// Stand-in for the AdMob SDK, which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    /** A smart banner is 32, 50 or 90 dp high on screens up to 400, up to 720 or over 720 dp high. */
    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenDp = metrics.heightPixels / metrics.density;
        int dp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        return Math.round(dp * metrics.density);
    }
}
