// Stand-in for an ad service (Google Mobile Ads) that is not rebuilt here.
package com.google.android.gms.ads;

/** Ads report through the short forms; their base bodies call the long forms. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void f() {
        onAdClosed();
    }

    public void g(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void j() {
        onAdLoaded();
    }

    public void k() {
        onAdOpened();
    }
}
