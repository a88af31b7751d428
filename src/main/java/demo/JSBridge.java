/*
 * Receives string messages from the game's JavaScript and turns them into ad, vibration, analytics
 * or locale actions, always on the main thread via m_Handler. Fire-and-forget messages go through
 * sendMsg, while messages needing a reply go through sendMsgWithCallBack, which answers through
 * callBack. Every handler reads mMainActivity, so MainActivity must have assigned it before the
 * game sends anything. hideSplash and MainActivity's interstitial listener share isHideSplash and
 * splashAdIsShow to decide when the splash overlay disappears.
 */
package demo;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import demo.game.MainActivity;
import demo.googleAds.GoogleAdUtils;
import demo.interfaces.RewardVideoListener;

import java.util.Locale;

import layaair.game.browser.ExportJavaFunction;

public class JSBridge {

    /**
     * Bound to the main looper so posted work can touch views and the ad SDK whatever thread the
     * engine calls from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static MainActivity mMainActivity = null;

    /**
     * Set once the game reports it has loaded; MainActivity's ad listener reads it to decide
     * whether the overlay may be hidden.
     */
    public static boolean isHideSplash = false;

    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread, so the no-argument Handler also uses the main
                // looper; the 1000 ms delay keeps the overlay up one second longer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isHideSplash = true;
                        LogUtil.d("FacebookAdUtils 游戏加载完成："+isHideSplash+" | "+mMainActivity.splashAdIsShow);
                        // The overlay is removed here only if the ad has already shown or ended;
                        // otherwise MainActivity's end() removes it later.
                        if (mMainActivity.splashAdIsShow){
                            mMainActivity.mSplashRl.setVisibility(View.GONE);
                        }
                    }
                },1000);

            }
        });
    }

    public static void sendMsg(final String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("JSBridge——sendMsg", "sendMsg.msg=" + msg);
                switch (msg) {
                    case "interstitial":
                        GoogleAdUtils.getInstance().showInterstitialAd(mMainActivity,null);
                        break;
                    case "show_banner":
                        GoogleAdUtils.getInstance().showBanner();
                        break;
                    case "hide_banner":
                        GoogleAdUtils.getInstance().hideBanner();
                        break;
                    case "shortVibrate":
                        Utils.Vibrate(mMainActivity, 50);
                        break;
                    case "longVibrate":
                        Utils.Vibrate(mMainActivity, 500);
                        break;
                    default:
                        // Any other message is logged as an analytics event
                        FirebaseAnalytics.getInstance(mMainActivity).logEvent(msg, null);
                        break;
                }
            }
        });

    }

    /**
     * Unrecognised messages do nothing and produce no callback.
     */
    public static void sendMsgWithCallBack(final String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("JSBridge", "sendMsgWithCallBack.msg=" + msg);
                switch (msg) {
                    case "video":
                        GoogleAdUtils.getInstance().showRewardVideo(mMainActivity, new RewardVideoListener() {
                            @Override
                            public void getAward(boolean isGetAward) {
                                // The game receives "1" for a granted reward and "0" otherwise.
                                if (isGetAward) {
                                    JSBridge.callBack("1");
                                } else {
                                    JSBridge.callBack("0");
                                }
                            }
                        });

                        break;
                    case "language":
                        JSBridge.callBack(JSBridge.getSystemLanguage());
                        break;
                }
            }
        });

    }


    public static void callBack(final String obj) {
        Log.d("JSBridge", "callBack obj=" + obj);
        //JS 监听方法名  sendMsgWithCallBack
        //事件参数
        ExportJavaFunction.CallBackToJS(JSBridge.class, "sendMsgWithCallBack", obj);
    }

    /**
     * Returns the language code of the first configured locale, except that Traditional Chinese
     * maps to "tw": zh-Hant-TW or zh-HK gives "tw", zh-CN stays "zh", en-US gives "en".
     */
    public static String getSystemLanguage() {
        Locale locale=null;
        // getLocales() exists only from API 24; older releases read the single deprecated locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mMainActivity.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mMainActivity.getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        String languageTag = locale.toLanguageTag();
        Log.d("系统语言：",language);
        Log.d("系统语言：",languageTag);
        if (language.equals("zh")&&(languageTag.contains("Hant") || languageTag.contains("TW") || languageTag.contains("HK"))){
            language = "tw";
        }
        return language;
    }

}
