/*
 * Runs Google Mobile Ads formats from one process-wide singleton. Banner and native ads are loaded
 * hidden into a container the caller passes in, then toggled by show and hide calls. Rewarded
 * videos are either loaded and shown on demand or taken from a preloaded list. Interstitials are
 * loaded, shown and guarded by a timeout. The rewarded paths share one listener field, which gets
 * getAward(true or false) and is then cleared, so later callbacks from the same play cannot answer
 * it again. The banner and native show and hide calls do nothing until their init method has run.
 */
package demo.googleAds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.rentebex.jcdh.R;

import demo.LogUtil;
import demo.interfaces.FullVideoListener;
import demo.interfaces.RewardVideoListener;

import java.util.ArrayList;
import java.util.List;

public class GoogleAdUtils {

    /**
     * Created eagerly when the class loads. getInstance returns this same object, so every field
     * below is shared by all callers.
     */
    private static GoogleAdUtils sGoogleAdUtils = new GoogleAdUtils();


    public static final String TEST_BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";        //测试-测试
    public static final String TEST_NATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110";        //测试-测试
    public static final String TEST_REWARD_AD_ID = "ca-app-pub-3940256099942544/5224354917";        //测试-测试
    public static final String TEST_SPLASH_AD_ID = "ca-app-pub-3940256099942544/3419835294";        //测试-测试
    public static final String TEST_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/1033173712";        //测试-测试

    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String REWARD_AD_ID = ":YOUR_REWARD_AD_UNIT_ID";
    public static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_UNIT_ID";
    public static final String NATIVE_AD_ID = "YOUR_NATIVE_AD_UNIT_ID";
    public static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Stays null until initBanner runs, which is why showBanner and hideBanner check it. Calling
     * initBanner again replaces this reference and adds another AdView to the layout it is given.
     */
    private AdView mBannerAdView;
    /**
     * Holds the ad made by the latest showInterstitialAd call.
     */
    private InterstitialAd mInterstitialAd;

    public static GoogleAdUtils getInstance() {
        return sGoogleAdUtils;
    }

    // 横幅广告
    public void initBanner(Activity activity, FrameLayout frameLayout) {
        mBannerAdView = new AdView(activity);
        mBannerAdView.setAdSize(AdSize.SMART_BANNER);
        mBannerAdView.setAdUnitId(BANNER_AD_ID);
        // Starts INVISIBLE so the ad can load without showing until showBanner. INVISIBLE still
        // takes layout space, while hideBanner's GONE gives that space up.
        mBannerAdView.setVisibility(View.INVISIBLE);
        frameLayout.addView(mBannerAdView);
        mBannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtil.d("BannerAd onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LogUtil.d("BannerAd 加载失败" + loadAdError);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                LogUtil.d("BannerAd onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Logs the mediation adapter class that served the ad, read from the response info
                // of the loaded view.
                LogUtil.d( "BannerAd 加载成功: " + mBannerAdView.getResponseInfo().getMediationAdapterClassName());
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogUtil.d("BannerAd onAdClicked");

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogUtil.d("BannerAd onAdImpression");
            }


        });

        // The load starts at once, but the view stays invisible after it loads until showBanner is
        // called.
        mBannerAdView.loadAd(new AdRequest.Builder().build());

    }

    public void showBanner() {
        if (mBannerAdView != null) {
            mBannerAdView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBanner() {
        if (mBannerAdView != null) {
            mBannerAdView.setVisibility(View.GONE);
        }
    }



    /**
     * Target size of the preload list. With 1, initRewardVideos stops loading more ads after one
     * is stored.
     */
    private static final int MAX_TIMES = 1;

    /**
     * Shared by every rewarded path. A new show call overwrites it, and each callback clears it
     * after answering so a play reports only once.
     */
    private RewardVideoListener mRewardVideoListener;
    private final int adMax = 1;
    /**
     * Debounce flag for showRewards. It is cleared on a call and set again 1000 ms later, so
     * repeat taps within that second return early.
     */
    private boolean isClickRewardAd = true;
    /**
     * Loaded rewarded ads waiting to be shown. showRewards plays index 0 and removes it only when
     * that ad closes or fails to show.
     */
    private List<RewardedAd> mRewardedAds = new ArrayList();


    /**
     * Loads a fresh ad and shows it as soon as it loads, without using the preload list. A failed
     * load shows a toast and answers getAward(false).
     */
    public void showRewardVideo(final Activity pActivity, RewardVideoListener rewardVideoListener) {
        mRewardVideoListener = rewardVideoListener;
        RewardedAd ad = new RewardedAd(pActivity,
                REWARD_AD_ID);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                LogUtil.d("RewardedAd: " + ad.getResponseInfo().getMediationAdapterClassName());
                ad.show(pActivity, new RewardedAdCallback() {
                    @Override
                    public void onRewardedAdOpened() {
                        // Ad opened.
                        Log.d("激励视频", "opened");
                    }


                    @Override
                    public void onRewardedAdClosed() {
                        // If the reward was already earned, onUserEarnedReward has cleared the
                        // listener, so false is sent here only when the user closes before earning
                        // it.
                        Log.d("激励视频", "closed");
                        if (mRewardVideoListener != null) {
                            mRewardVideoListener.getAward(false);
                            mRewardVideoListener = null;
                        }
                        mRewardedAds.remove(ad);
                        // Closing also tops up the preload list used by showRewards.
                        initRewardVideos(pActivity);
                    }

                    @Override
                    public void onUserEarnedReward(RewardItem reward) {
                        Log.d("激励视频", "reward");
                        if (mRewardVideoListener != null) {
                            mRewardVideoListener.getAward(true);
                            mRewardVideoListener = null;
                        }
                    }

                    @Override
                    public void onRewardedAdFailedToShow(AdError adError) {
                        Log.d("激励视频", "fail");
                        if (mRewardVideoListener != null) {
                            mRewardVideoListener.getAward(false);
                            mRewardVideoListener = null;
                        }
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {

                Toast toast = Toast.makeText(pActivity, "Video Is Loading", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                if (mRewardVideoListener != null) {
                    mRewardVideoListener.getAward(false);
                    mRewardVideoListener = null;
                }
                // Ad failed to load.
            }
        };
        ad.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Loads one ad. On success it appends the ad and loads another while the list is below
     * MAX_TIMES. On failure it retries.
     */
    public void initRewardVideos(final Activity pActivity) {
        RewardedAd ad = new RewardedAd(pActivity,
                REWARD_AD_ID);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                LogUtil.d("RewardedAd: " + ad.getResponseInfo().getMediationAdapterClassName());
                mRewardedAds.add(ad);
                // The size is checked only after adding. With MAX_TIMES 1, an empty list grows to
                // 1 and the chain stops. Two loads started by overlapping calls can still both
                // append, which leaves 2 ads.
                if (mRewardedAds.size() < MAX_TIMES) {
                    initRewardVideos(pActivity);
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Retries at once, with no delay and no limit on attempts.
                initRewardVideos(pActivity);
                // Ad failed to load.
            }
        };
        ad.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    public void showRewards(final Activity pActivity, RewardVideoListener rewardVideoListener) {
        if (!isClickRewardAd) {
            return;
        }
        isClickRewardAd = false;
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isClickRewardAd = true;
            }
        }, 1000);

        // Stored only after the debounce check, so an ignored tap cannot replace the listener
        // waiting for the current play.
        mRewardVideoListener = rewardVideoListener;
        if (mRewardedAds.size() > 0) {
            mRewardedAds.get(0).show(pActivity, new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    Log.d("激励视频", "opened");

                }

                @Override
                public void onRewardedAdClosed() {
                    Log.d("激励视频", "closed");
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.getAward(false);
                        mRewardVideoListener = null;
                    }
                    // Assumes the ad that was shown is still at the head of the list, because only
                    // these callbacks remove entries.
                    mRewardedAds.remove(0);
                    initRewardVideos(pActivity);
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    Log.d("激励视频", "reward");
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.getAward(true);
                        mRewardVideoListener = null;
                    }
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    Log.d("激励视频", "fail");
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.getAward(false);
                        mRewardVideoListener = null;
                    }
                    // The ad that failed is dropped as on close, and a new one is preloaded.
                    mRewardedAds.remove(0);
                    initRewardVideos(pActivity);
                }
            });
        } else {
            // With nothing preloaded, the listener stored above gets no answer from this call. It
            // only gets a toast and a new load.
            Toast toast = Toast.makeText(pActivity, "Video Is Loading", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            initRewardVideos(pActivity);
        }

    }

    /**
     * Set by initNativeAd. It must contain a TemplateView with id my_template, which the load
     * callback fills.
     */
    private RelativeLayout nativeRl;

    public void initNativeAd(Context context, RelativeLayout relativeLayoutNative) {
        nativeRl = relativeLayoutNative;
        // Kept invisible until showNativeAd. A failed load collapses it to GONE through
        // hideNativeAd.
        relativeLayoutNative.setVisibility(View.INVISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_AD_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override

                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        LogUtil.d("initNativeAd adapter class name: " + ad.getResponseInfo().getMediationAdapterClassName());
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // The container may have been replaced by a later initNativeAd, and the ad
                        // is then placed into the newer container.
                        if (nativeRl != null) {
                            TemplateView template = nativeRl.findViewById(R.id.my_template);
                            template.setStyles(styles);
                            template.setNativeAd(ad);
                        }
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        LogUtil.d("initNativeAd onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        LogUtil.d("initNativeAdonAdFailedToLoad:" + loadAdError);
                        hideNativeAd();
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void showNativeAd() {
        if (nativeRl != null) {
            nativeRl.setVisibility(View.VISIBLE);
        }
    }

    public void hideNativeAd() {
        if (nativeRl != null) {
            nativeRl.setVisibility(View.GONE);
        }
    }

    /**
     * Created along with the singleton, so it is bound to the Looper of the thread that first
     * touched this class.
     */
    private Handler mHandler = new Handler();


    /**
     * Shared by all interstitial requests and reset on each call. Once it is true, a late load of
     * the current request is not shown.
     */
    private boolean isTimedOut = false;

    // 插屏广告
    public void showInterstitialAd(final Activity pActivity, final FullVideoListener pFullVideoListener) {
        // A destroyed activity returns at once, and the listener gets neither show() nor end().
        if (pActivity.isDestroyed()) {
            return;
        }
        isTimedOut = false;
        if (mHandler != null) {
            // Passing null clears every pending callback on this handler, including an earlier
            // request's timeout, so only the newest request can time out.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Load timeout: if nothing has shown within 5000 ms, the caller gets end() and the ad is
        // marked not to show. A load failure before the timeout calls end() and cancels it.
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("插屏加载超时");
                if (pFullVideoListener != null) {
                    isTimedOut = true;
                    pFullVideoListener.end();
                }
            }
        };
        // A 5000 ms timeout.
        mHandler.postDelayed(timeout, 5000);

        LogUtil.d("showInterstitialAd");
        // Every call replaces the previous InterstitialAd. Each listener keeps its own ad, so an
        // earlier request that loads still shows its own ad and answers its own caller.
        mInterstitialAd = new InterstitialAd(pActivity);
        final InterstitialAd interstitialAd = mInterstitialAd;
        mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtil.d("onAdFailedToLoad" + loadAdError);
                // Cancels this request's timeout so a failure does not send end() twice.
                mHandler.removeCallbacks(timeout);
                if (pFullVideoListener != null) {
                    pFullVideoListener.end();
                }
            }

            @Override
            public void onAdLoaded() {

                // After a timeout the caller has already had end(), so a late load is dropped
                // rather than shown. That also means onAdClosed will never send a second end().
                if (!pActivity.isDestroyed() && !isTimedOut) {
                    LogUtil.d("InterstitialAd adapter class name: " + interstitialAd.getResponseInfo().getMediationAdapterClassName());
                    interstitialAd.show();
                    // Cancels this request's timeout only once the ad is actually shown, so end()
                    // is then sent only by onAdClosed.
                    if (mHandler != null) {
                        mHandler.removeCallbacks(timeout);
                    }
                    if (pFullVideoListener != null) {
                        // show() is reported after interstitialAd.show() is called. When the user
                        // dismisses the ad, onAdClosed then sends end().
                        pFullVideoListener.show();
                    }
                }


            }

            @Override
            public void onAdClosed() {
                // The one place end() comes from after a successful show. The timeout and the load
                // failure cover the other two ways a request can finish.
                LogUtil.d("onAdClosed广告关闭");
                if (pFullVideoListener != null) {
                    pFullVideoListener.end();
                }
            }
        });
    }
}
