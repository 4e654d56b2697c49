// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served): a banner that,
// once loaded, shows the ad unit id it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets its text at once with no network request, unlike the real SDK, which loads
     * asynchronously.
     */
    public void loadAd(AdRequest request) {
        setText("Ad " + adUnitId);
    }
}
