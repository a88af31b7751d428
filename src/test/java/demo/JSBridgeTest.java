/*
 * Drives JSBridge as the game script would while MainActivity runs: hiding the splash layer, ad
 * and vibration messages, analytics events and callback replies. Replies are read from the
 * ExportJavaFunction log. isHideSplash is set to false before each activity starts.
 */
package demo;

import static demo.Host.idleFor;
import static demo.Host.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

import com.rentebex.jcdh.R;

import demo.game.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's script calling JSBridge while MainActivity runs. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * Each logged reply starts with this prefix, followed by the digit or the language code.
     */
    private static final String REPLY = "demo.JSBridge.sendMsgWithCallBack: ";

    private MainActivity main;

    @Before
    public void startGame() {
        JSBridge.isHideSplash = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int splashLayer() {
        return main.findViewById(R.id.splashRl).getVisibility();
    }

    @Test
    public void hideSplashAfterOpeningAdHidesSplashLayerOneSecondLater() {
        // After the 2000 ms opening ad, hideSplash acts exactly 1000 ms later: the layer is still
        // visible at 999 ms and gone at 1000.
        idleFor(2000);
        JSBridge.hideSplash();
        idleFor(999);
        assertEquals(View.VISIBLE, splashLayer());
        idleFor(1);
        assertEquals(View.GONE, splashLayer());
    }

    @Test
    public void hideSplashBeforeOpeningAdShowsLeavesSplashLayerUntilAdEnds() {
        // Called before the opening ad loads, hideSplash is expected to wait until the ad ends at
        // 2000 ms instead of acting at 1000 ms.
        JSBridge.hideSplash();
        idleFor(1000);
        assertEquals(View.VISIBLE, splashLayer());
        idleFor(1000);
        assertEquals(View.GONE, splashLayer());
    }

    @Test
    public void withoutNetworkSplashLayerWaitsForGame() {
        idleFor(2000);
        Host.offline();
        // A second activity built offline has its opening ad fail, so its splash layer stays up
        // even 6000 ms later, until the script calls hideSplash.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(6000);
        assertEquals(View.VISIBLE, splashLayer());
        JSBridge.hideSplash();
        idleFor(1000);
        assertEquals(View.GONE, splashLayer());
    }

    @Test
    public void adMessagesShowInterstitialAndBanner() {
        idleFor(2000);
        // Clearing the log drops the adapter line from the opening interstitial, so only the line
        // for this message is counted.
        ShadowLog.clear();
        JSBridge.sendMsg("interstitial");
        idleFor(2000);
        assertEquals(1, logs("LogUtil").stream().filter(line -> line.startsWith("InterstitialAd adapter")).count());

        View banner = ((FrameLayout) main.findViewById(R.id.banner_fl)).getChildAt(0);
        JSBridge.sendMsg("show_banner");
        idleFor(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        JSBridge.sendMsg("hide_banner");
        idleFor(0);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void vibrateMessagesVibrateShortAndLong() {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Short and long vibrations are expected to last 50 and 500 ms.
        JSBridge.sendMsg("shortVibrate");
        idleFor(0);
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        JSBridge.sendMsg("longVibrate");
        idleFor(0);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    /**
     * The shadow replaces FirebaseAnalytics.logEvent so that each event name lands in
     * ShadowFirebaseAnalytics.events.
     */
    @Test
    @Config(shadows = ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
    public void otherMessagesAreLoggedAsAnalyticsEvents() {
        JSBridge.sendMsg("level_up");
        idleFor(0);
        assertEquals(Collections.singletonList("level_up"), ShadowFirebaseAnalytics.events);
    }

    @Test
    public void rewardVideoRepliesOneWhenRewardEarned() {
        // A video request plays a rewarded ad, and the reward earned after the 2000 ms load gives
        // reply 1.
        JSBridge.sendMsgWithCallBack("video");
        idleFor(2000);
        assertEquals(Collections.singletonList(REPLY + "1"), logs("ExportJavaFunction"));
    }

    @Test
    public void rewardVideoWithoutNetworkRepliesZeroWithToast() {
        Host.offline();
        // Offline, the load fails after 2000 ms, so the reply is 0 and the loading toast appears.
        JSBridge.sendMsgWithCallBack("video");
        idleFor(2000);
        assertEquals(Collections.singletonList(REPLY + "0"), logs("ExportJavaFunction"));
        assertEquals("Video Is Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownCallbackMessageGetsNoReply() {
        JSBridge.sendMsgWithCallBack("share");
        // 3000 ms covers a whole load time, so a late reply would still be caught.
        idleFor(3000);
        assertEquals(Collections.emptyList(), logs("ExportJavaFunction"));
    }

    @Test
    public void languageMessageRepliesSystemLanguage() {
        JSBridge.sendMsgWithCallBack("language");
        idleFor(0);
        assertEquals(Collections.singletonList(REPLY + "en"), logs("ExportJavaFunction"));
    }

    @Test
    public void traditionalChineseIsTwAndOtherChineseIsZh() {
        // Taiwan, Hong Kong and Hant-script locales map to tw, and mainland Chinese maps to zh.
        for (String[] qualifiersAndCode : Arrays.asList(new String[] {"zh-rTW", "tw"}, new String[] {"zh-rHK", "tw"},
                new String[] {"b+zh+Hant", "tw"}, new String[] {"zh-rCN", "zh"})) {
            RuntimeEnvironment.setQualifiers(qualifiersAndCode[0]);
            Robolectric.buildActivity(MainActivity.class).create();
            assertEquals(qualifiersAndCode[0], qualifiersAndCode[1], JSBridge.getSystemLanguage());
        }
    }
}
