// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A rewarded video: show() opens it; later on the main looper the user earns the reward and
 * closes it. An ad shown more than EXPIRY_MILLIS after it loaded fails to show instead.
 */
public class RewardedAd {
    public static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private final Context context;
    private ResponseInfo responseInfo;
    private long loadedAt;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        adRequest.load(context, () -> {
            responseInfo = new ResponseInfo(RewardedAd.class);
            loadedAt = SystemClock.elapsedRealtime();
            callback.onRewardedAdLoaded();
        }, callback::onRewardedAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS) {
            callback.onRewardedAdFailedToShow(new AdError(0, "The ad has expired"));
            return;
        }
        callback.onRewardedAdOpened();
        // Reward and close arrive together at once; a real video runs first.
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }
}
