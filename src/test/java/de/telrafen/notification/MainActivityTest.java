/*
 * Checks that the app's launch intent opens MainActivity and that its log shows why a connection
 * failed.
 */
package de.telrafen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the app from its launch intent and returns the log that it shows. */
    static TextView openLog() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the launch intent rather than named, so the test also
        // covers how the manifest declares it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so onCreate has already handed
        // the views to bluetooth.
        return Robolectric.buildActivity(launcher, launch).setup().get().findViewById(R.id.textview);
    }

    @Test
    public void openingTheAppShowsTheConnectionLog() throws Exception {
        TextView log = openLog();
        assertEquals(MainActivity.class, ((Activity) log.getContext()).getClass());
        // The adapter is left disabled for the connection attempt that follows.
        new HeadUnit(false);
        HeadUnit.carConnects();
        assertTrue(log.getText().toString().endsWith("Bluetooth not enabled.\n"));
    }
}
