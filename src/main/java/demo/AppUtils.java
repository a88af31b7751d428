package demo;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class AppUtils {

    /**
     * Lays the activity out over the whole screen and hides the navigation bar until the user
     * swipes it back.
     */
    public static void fullScreen(Activity activity) {
        // LAYOUT_* flags lay content out as if the bars were hidden, so it doesn't jump;
        // IMMERSIVE_STICKY re-hides the bar after a swipe.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideStatusBar(Activity activity) {
        // Hides only the status bar, and only for this activity's window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
