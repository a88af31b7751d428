/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service.
 */
package demo;

import android.content.Context;
import android.os.Vibrator;

public class Utils {

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
