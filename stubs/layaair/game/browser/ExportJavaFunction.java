// Stand-in for the LayaAir engine (not served by the registry): no game script runs.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    /** Writes each reply meant for the script to the Android log under "ExportJavaFunction". */
    public static void CallBackToJS(Class<?> bridge, String method, Object value) {
        Log.i("ExportJavaFunction", bridge.getName() + "." + method + ": " + value);
    }
}
