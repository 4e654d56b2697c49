// Stand-in for the ad SDK (com.google.android.gms:play-services-ads is not served): an ad request
// carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
