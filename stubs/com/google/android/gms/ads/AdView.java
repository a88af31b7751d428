// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner: a strip along its container that turns grey once an ad is loaded.
 */
public class AdView extends View {
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Ignored; real loadAd throws without a size and unit ID.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.load(getContext(), () -> {
            responseInfo = new ResponseInfo(AdView.class);
            setBackgroundColor(Color.LTGRAY);
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailedToLoad(error));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
