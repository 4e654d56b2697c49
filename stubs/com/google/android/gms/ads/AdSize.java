// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served): the banner size.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Height only; real BANNER is 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
