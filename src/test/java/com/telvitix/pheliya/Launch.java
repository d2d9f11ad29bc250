/*
 * Starts Sl the way a launcher would, lets the main looper run for four seconds, and prints the
 * view on screen, the stored settings, the next started activity and whether Sl is finishing,
 * without asserting any of them.
 */
package com.telvitix.pheliya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The start: Robolectric plays the host, starting Sl from the manifest's launch intent. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        // Sends android.util.Log output to stdout, so Sl's log lines show in the test output.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Sl.class, intent).setup().get();
        // Four seconds is past the three seconds by which SlTest expects the hand-off to
        // MainActivity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        System.out.println("View: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        System.out.println("Settings: " + activity.getSharedPreferences(Sl.STORAGE_NAME, Context.MODE_PRIVATE).getAll());
        System.out.println("Started next: " + shadowOf(activity).getNextStartedActivity());
        System.out.println("Finished: " + activity.isFinishing());
    }
}
