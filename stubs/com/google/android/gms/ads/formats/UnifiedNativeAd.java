// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.ResponseInfo;

public class UnifiedNativeAd {
    private final ResponseInfo responseInfo;

    public UnifiedNativeAd(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
