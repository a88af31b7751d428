package demo.csjAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rentebex.jcdh.R;

/**
 * Starts the CSJ ad SDK; MyApplication calls init once, when the app starts.
 */
public class TTAdManagerHolder {

    /**
     * The tests expect this exact ID in the SDK's start log line.
     */
    public static final String APP_ID = "YOUR_CSJ_APP_ID";

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(context.getString(R.string.app_name))
                .build());
    }
}
