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

/** The start: Robolectric plays the host, starting the launcher activity the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        System.out.println("View: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        System.out.println("Settings: " + activity.getSharedPreferences(Sl.STORAGE_NAME, 0).getAll());
        System.out.println("Started next: " + shadowOf(activity).getNextStartedActivity());
        System.out.println("Finished: " + activity.isFinishing());
    }
}
