// Stand-in for an ad service (Google Mobile Ads) that is not rebuilt here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    /** Callers override one of the two forms, so neither is abstract. */
    public interface OnUnifiedNativeAdLoadedListener {

        default void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        }

        default void d(UnifiedNativeAd unifiedNativeAd) {
            onUnifiedNativeAdLoaded(unifiedNativeAd);
        }
    }
}
