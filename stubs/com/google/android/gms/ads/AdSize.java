// Stand-in for an ad service (Google Mobile Ads) that is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
