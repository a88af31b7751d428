package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone does when its icon is tapped, with Robolectric as the phone: prints
 * each activity that comes to the front and what its screen holds. Run with
 * {@code mvn -q test -Dtest=Launch}; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Null when the manifest names no launcher activity, which ends the loop at once.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Follows each activity to the next one it starts, until one starts none.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("In front: " + type.getName());
            print(activity.findViewById(android.R.id.content), "  ");
            // Six seconds cover the splash's 2 s ad load and its 5 s fallback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print no name.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        // VISIBLE prints nothing extra; any other state is printed.
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + id + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
