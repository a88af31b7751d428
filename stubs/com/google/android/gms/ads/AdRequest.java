// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Every load of the stand-in goes through {@link #load}: the answer comes on the main looper after
 * LOAD_MILLIS, the time a request takes: an ad while the device has an active network, else a
 * network error.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final long LOAD_MILLIS = 2000;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Not in the real AdRequest, which only carries request data.
     */
    public void load(Context context, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        if (network != null && network.isConnected()) {
            main.postDelayed(onLoaded, LOAD_MILLIS);
        } else {
            main.postDelayed(() -> onFailed.accept(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error")),
                    LOAD_MILLIS);
        }
    }
}
