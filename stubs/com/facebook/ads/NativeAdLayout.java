// Stand-in for an ad service (Facebook Audience Network) that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A native ad container that shows nothing. */
public class NativeAdLayout extends View {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
