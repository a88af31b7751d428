// Stand-in for the CSJ (Pangle) ad SDK's entry (not served by the registry); no ad server is called.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    /** Logs each start under "TTAdSdk" with the app it was started for. */
    public static void init(Context context, TTAdConfig config) {
        // Only logs; the real SDK starts its services here.
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName);
    }
}
