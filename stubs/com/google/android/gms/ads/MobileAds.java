// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Answers the listener later on the main looper, and logs that it did. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInitializationComplete(new InitializationStatus() {
            });
            Log.i("MobileAds", "initialization complete");
        });
    }
}
