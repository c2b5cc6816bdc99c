// Stand-in for an ad service (Google Mobile Ads native templates) that is not rebuilt here.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        /**
         * The colour is dropped, whereas the real builder keeps it for styling the template.
         */
        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
