// Stand-in for Google's native ad templates (source-only in Google's samples, not served by the registry).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows the native ad it is given as a light strip labelled "Ad".
 */
public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // the plain template has no fonts or colours to take from a style
    }

    /**
     * Ignores the ad; the real one shows its headline.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
