// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad: show() opens it, and the user closes it later on the main looper.
 */
public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.load(context, () -> {
            responseInfo = new ResponseInfo(InterstitialAd.class);
            adListener.onAdLoaded();
        }, error -> adListener.onAdFailedToLoad(error));
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Opens even when not loaded; the real one then shows nothing.
     */
    public void show() {
        adListener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdClosed());
    }
}
