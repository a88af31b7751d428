// Stand-in for the Google Mobile Ads SDK 19.x API (not served by the registry); no ad server is called.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A rewarded video: show() opens it; later on the main looper the user earns the reward and
 * closes it.
 */
public class RewardedAd {
    private final Context context;
    private ResponseInfo responseInfo;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        adRequest.load(context, () -> {
            responseInfo = new ResponseInfo(RewardedAd.class);
            callback.onRewardedAdLoaded();
        }, callback::onRewardedAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        callback.onRewardedAdOpened();
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }
}
