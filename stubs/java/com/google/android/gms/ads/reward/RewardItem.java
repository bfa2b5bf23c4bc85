// Stand-in for the AdMob SDK, which no registry here serves.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
