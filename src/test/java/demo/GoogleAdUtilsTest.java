/*
 * Tests GoogleAdUtils against the ad behaviour in the stubs, covering rewarded videos,
 * interstitials and the native ad. Each test starts MainActivity and idles for one 2000 ms load
 * time before acting.
 */
package demo;

import static demo.Host.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.rentebex.jcdh.R;

import demo.game.MainActivity;
import demo.googleAds.GoogleAdUtils;
import demo.interfaces.FullVideoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdUtilsTest {

    private MainActivity main;

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(2000);
    }

    @Test
    public void showRewardsToastsAndPreloadsWhenNoneReadyIgnoresSecondTapThenShowsPreloadedOrReplacesIt() {
        GoogleAdUtils ads = GoogleAdUtils.getInstance();
        List<Boolean> awards = new ArrayList<>();
        // No rewarded ad is ready, so the first call shows a toast and starts a load. A second
        // call during that load is expected to show nothing more.
        ads.showRewards(main, awards::add);
        assertEquals("Video Is Loading", ShadowToast.getTextOfLatestToast());
        ads.showRewards(main, awards::add);
        assertEquals(1, ShadowToast.shownToastCount());

        idleFor(2000);
        // After the 2000 ms load this call shows the ad, and idleFor(0) runs the posted reward and
        // close, which gives true.
        ads.showRewards(main, awards::add);
        idleFor(0);
        assertEquals(Collections.singletonList(true), awards);
        assertEquals(1, ShadowToast.shownToastCount());

        // Waiting the load time plus EXPIRY_MILLIS plus 1 ms makes the ad preloaded after the
        // first close too old. Showing it then fails and answers false, a new one loads in 2000
        // ms, and the last call answers true.
        idleFor(2000 + RewardedAd.EXPIRY_MILLIS + 1);
        ads.showRewards(main, awards::add);
        idleFor(2000);
        ads.showRewards(main, awards::add);
        idleFor(0);
        assertEquals(Arrays.asList(true, false, true), awards);
    }

    /**
     * Records each callback with the caller's name, so the order across callers can be checked.
     */
    private static FullVideoListener caller(String name, List<String> calls) {
        return new FullVideoListener() {
            @Override
            public void show() {
                calls.add(name + " show");
            }

            @Override
            public void end() {
                calls.add(name + " end");
            }
        };
    }

    @Test
    public void interstitialsRequestedOneSecondApartEachShowAndAnswerTheirOwnCaller() {
        List<String> calls = new ArrayList<>();
        GoogleAdUtils.getInstance().showInterstitialAd(main, caller("first", calls));
        // The second request comes 1000 ms after the first, and each caller is expected to get its
        // own show and end, with the first caller's pair first.
        idleFor(1000);
        GoogleAdUtils.getInstance().showInterstitialAd(main, caller("second", calls));
        idleFor(6000);
        assertEquals(Arrays.asList("first show", "first end", "second show", "second end"), calls);
    }

    private RelativeLayout nativeAd() {
        RelativeLayout container = (RelativeLayout) LayoutInflater.from(main).inflate(R.layout.native_ad, null);
        GoogleAdUtils.getInstance().initNativeAd(main, container);
        // The container stays invisible during the 2000 ms load and after it, until showNativeAd.
        assertEquals(View.INVISIBLE, container.getVisibility());
        idleFor(2000);
        return container;
    }

    @Test
    public void nativeAdFillsHiddenTemplateThenShowsAndHides() {
        RelativeLayout container = nativeAd();
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertTrue(((TextView) container.findViewById(R.id.my_template)).getText().length() > 0);
        GoogleAdUtils.getInstance().showNativeAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        GoogleAdUtils.getInstance().hideNativeAd();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void nativeAdThatFailsToLoadIsGone() {
        // Offline, the native load fails, and that is expected to make the container GONE.
        Host.offline();
        assertEquals(View.GONE, nativeAd().getVisibility());
    }
}
