/*
 * Starts the app's launcher activity, taken from the manifest under Robolectric. It then
 * repeatedly runs the main looper until that screen starts another one and opens that one in turn,
 * for at most ten hops. It prints each screen it opens and finally the visible texts of the last
 * one.
 */
package pk.valletia.gov.motorwayhumsafar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): launches the app through its manifest under Robolectric against the stub
 * backend, runs its main looper, follows each screen it opens and prints the one it lands on.
 * Run it alone with mvn test -Dtest=AppStart; the test suite leaves it out.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The launch intent names the activity that the manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        for (int step = 0; step < 10; step++) {
            // Each screen gets five seconds of wall time to start the next one.
            long end = System.currentTimeMillis() + 5000;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < end) {
                // Advancing the looper clock 200 ms per round lets delayed posts such as timers
                // run. The short sleep gives background threads time to deliver their answers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                started = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(10);
            }
            // The loop stops when nothing was started or when an intent has no component, since
            // there is no activity class to build.
            if (started == null || started.getComponent() == null) break;
            System.out.println("opened " + started.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
        }
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the view tree depth first. An invisible view is skipped together with all its
     * children, because the method returns before recursing.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint in parentheses. With no hint either, the result is
            // "(null)", and that line is dropped.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.equals("(null)")) System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
