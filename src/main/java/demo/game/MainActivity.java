/*
 * Hosts the LayaAir game engine view together with a splash overlay and a banner slot, and shows
 * an interstitial ad at start. onCreate closes the splash activity, builds the layout, publishes
 * itself to JSBridge, starts the engine, then requests the ad and the banner. The overlay
 * mSplashRl is hidden once the game has reported loading (JSBridge.isHideSplash) and the ad has
 * shown or ended (splashAdIsShow), by whichever of the two paths runs last. Lifecycle callbacks
 * reach the engine only after initEngine has completed.
 */
package demo.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.rentebex.jcdh.R;

import demo.AppUtils;
import demo.Constans;
import demo.JSBridge;
import demo.LogUtil;
import demo.googleAds.GoogleAdUtils;
import demo.interfaces.FullVideoListener;

import java.io.IOException;

import layaair.game.Market.GameEngine;

public class MainActivity extends Activity {

    private FrameLayout mFrameLayout;
    private RelativeLayout mLayout;
    boolean isLoad = false;
    public RelativeLayout mSplashRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.fullScreen(this);
        AppUtils.hideStatusBar(this);

        // Finishes the splash screen that launched this activity; the reference itself stays set
        // in Constans afterwards.
        if(Constans.sSplashActivity!=null){
            Constans.sSplashActivity.finish();
        }


        mLayout = (RelativeLayout) View.inflate(this, R.layout.activity_main, null);
        mSplashRl = mLayout.findViewById(R.id.splashRl);
        mFrameLayout = mLayout.findViewById(R.id.content_fl);

        // Assigned before the engine starts, so JSBridge calls coming from the game can reach this
        // activity.
        JSBridge.mMainActivity = MainActivity.this;

        initEngine();

        GoogleAdUtils.getInstance().showInterstitialAd(this, new FullVideoListener() {
            @Override
            public void show() {
                // Setting the flag already on show() lets hideSplash remove the overlay when the
                // game loads while the ad is still on screen.
                splashAdIsShow = true;
            }

            @Override
            public void end() {
                splashAdIsShow = true;
                LogUtil.d("FacebookAdUtils 广告播放完成："+JSBridge.isHideSplash+" | "+splashAdIsShow);
                if (JSBridge.isHideSplash){
                    mSplashRl.setVisibility(View.GONE);
                }
            }
        });

        GoogleAdUtils.getInstance().initBanner(this, mLayout.findViewById(R.id.banner_fl));

    }

    /**
     * Shared with JSBridge.hideSplash; true once the startup interstitial has shown or ended.
     */
    public boolean splashAdIsShow = false;


    private void getAdId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getAdvertisingIdInfo blocks, so the lookup runs on its own thread; any
                    // failure is only printed.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this);
                    LogUtil.d(adInfo.getId());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public void initEngine() {
        Constans.mProxy = new RuntimeProxy(this);
        Constans.mPlugin = new GameEngine(this);
        Constans.mPlugin.game_plugin_set_runtime_proxy(Constans.mProxy);
        // The proxy and both options are configured before game_plugin_init is called.
        Constans.mPlugin.game_plugin_set_option("localize", "true");
        Constans.mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        Constans.mPlugin.game_plugin_init(3);
        mFrameLayout.addView(Constans.mPlugin.game_plugin_get_view());
        // The content view is set only after the engine view has been attached to mFrameLayout.
        setContentView(mLayout);
        isLoad = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // isLoad keeps lifecycle events from being forwarded to a plugin that initEngine has not
        // created yet.
        if (isLoad) {
            Constans.mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            Constans.mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            Constans.mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
