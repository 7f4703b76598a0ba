/*
 * Starts the app as the launcher would and checks the labels on the main screen's season and movie
 * buttons. launch() takes the activity class from the package's launch intent instead of naming
 * it, and StartApp reuses it.
 */
package com.callanix.dragonballzviewer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static Activity launch() throws ClassNotFoundException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist when get() returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void launcherShowsMainWithItsSeasonButtons() throws Exception {
        Activity activity = launch();
        int[] ids = {R.id.season1btn, R.id.season2btn, R.id.season3btn, R.id.season4btn, R.id.season5btn,
                R.id.season6btn, R.id.season7btn, R.id.season8btn, R.id.season9btn, R.id.season10btn,
                R.id.season11btn, R.id.season12btn, R.id.season13btn, R.id.season141btn, R.id.season142btn,
                R.id.season15btn, R.id.moviesbtn};
        String[] labels = {"Season 1", "Season 2", "Season 3", "Season 4", "Season 5", "Season 6", "Season 7",
                "Season 8", "Season 9", "Season 10", "Season 11", "Season 12", "Season 13", "Season 14 Part 1",
                "Season 14 Part 2", "Season 15", "Movies"};
        for (int i = 0; i < ids.length; i++) {
            // The ids and labels arrays pair by index, so they must keep the same length and
            // order.
            assertEquals(labels[i], ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
    }
}
