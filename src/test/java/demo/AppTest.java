/*
 * Robolectric tests of how the app starts: the application object starts both ad SDKs, the splash
 * activity hands over to MainActivity once its interstitial ends, and MainActivity hosts the game
 * engine with a banner and passes on lifecycle calls. Host.idleFor drives time, and ad results
 * arrive after the 2000 ms load delay in AdRequest.load.
 */
package demo;

import static demo.Host.idleFor;
import static demo.Host.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.rentebex.jcdh.R;

import demo.game.MainActivity;
import demo.game.RuntimeProxy;
import demo.game.SplashActivity;

import java.util.Arrays;

import layaair.game.Market.GameEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartInitialisesBothAdSdks() {
        // idleFor(0) runs tasks that are already posted, such as the MobileAds init answer, so
        // that its log line exists.
        idleFor(0);
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getContext());
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getApplication());
        assertEquals(Arrays.asList("initialization complete"), logs("MobileAds"));
        // The expected text joins the CSJ app id with the app_name resource.
        assertEquals(Arrays.asList("init YOUR_CSJ_APP_ID jcdh"), logs("TTAdSdk"));
    }

    @Test
    public void splashShowsInterstitialThenOpensGameWhenItEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

        // After the 2000 ms load, the interstitial opens and then closes on the next posted task,
        // and that close is expected to start MainActivity.
        idleFor(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Idling past the 5 s mark checks that no second start follows.
        idleFor(5000);
        assertNull("the 5 s fallback was cancelled", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashWithoutNetworkStillOpensGame() {
        // With no network the interstitial load fails after the same 2000 ms, and the game must
        // still open.
        Host.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameScreenHostsEngineUnderSplashLayerWithBanner() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();

        assertTrue(splash.isFinishing());
        assertTrue(Constans.mPlugin instanceof GameEngine);
        assertTrue(Constans.mProxy instanceof RuntimeProxy);
        FrameLayout content = main.findViewById(R.id.content_fl);
        assertSame(Constans.mPlugin.game_plugin_get_view(), content.getChildAt(0));
        ViewGroup root = (ViewGroup) content.getParent();
        // A higher child index means the splash layer is drawn above the engine view.
        assertTrue(root.indexOfChild(main.findViewById(R.id.splashRl)) > root.indexOfChild(content));
        assertTrue(((FrameLayout) main.findViewById(R.id.banner_fl)).getChildAt(0) instanceof AdView);
        idleFor(2000);
        assertTrue(logs("LogUtil").contains("InterstitialAd adapter class name: com.google.android.gms.ads.InterstitialAd"));

        // setup has already resumed once, so the log holds two onResume and two onPause entries,
        // and stop adds none.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("init 3 {gameUrl=http://stand.alone.version/index.js, localize=true} demo.game.RuntimeProxy",
                "onResume", "onPause", "onResume", "onPause", "onDestroy"), logs("GameEngine"));
    }
}
