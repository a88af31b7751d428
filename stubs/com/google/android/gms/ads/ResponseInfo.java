// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    /** Names the class that served the ad. */
    public ResponseInfo(Class<?> servedBy) {
        mediationAdapterClassName = servedBy.getName();
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
