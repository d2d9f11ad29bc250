/*
 * Checks Sl under Robolectric: each test launches it from the manifest's launch intent, advances
 * the main looper and reads which activity it started and whether it is finishing. The ad stubs
 * read the properties ads.fill and ads.show on the looper, so tests set them before start() and
 * clearAdProperties resets them after each test.
 */
package com.telvitix.pheliya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlTest {
    @After
    public void clearAdProperties() {
        System.clearProperty("ads.fill");
        System.clearProperty("ads.show");
    }

    /** Starts Sl from the manifest's launch intent. */
    private Sl start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not Sl, since every test reaches Sl this way.
        assertEquals(Sl.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Sl.class, launch).setup().get();
    }

    /**
     * Null when nothing was started; getNextStartedActivity also removes the intent it returns.
     */
    private static String startedClass(Sl sl) {
        Intent next = shadowOf(sl).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void fillsMissingAndEmptySettingsAndKeepsSetOnes() {
        SharedPreferences storage = RuntimeEnvironment.getApplication().getSharedPreferences(Sl.STORAGE_NAME, Context.MODE_PRIVATE);
        // One value is set and one is empty, so the test can expect the empty one replaced and the
        // set one kept.
        storage.edit().putString("font_size", "24").putString("night_mode", "").commit();
        start();
        assertEquals("false", storage.getString("night_mode", null));
        assertEquals("24", storage.getString("font_size", null));
        assertEquals("[]", storage.getString("bookmark", null));
    }

    @Test
    public void withoutAdOpensMainActivityWhenDelayEnds() {
        System.setProperty("ads.fill", "false");
        Sl sl = start();
        // 2900 ms and then 100 ms bracket a hand-off at three seconds: nothing has started at 2.9
        // s, and MainActivity has started at 3.0 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(startedClass(sl));
        assertFalse(sl.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), startedClass(sl));
        assertTrue(sl.isFinishing());
    }

    @Test
    public void withAdOpensMainActivityWhenAdIsDismissed() {
        // With neither property set, the stub loads the ad and reports a dismissal as soon as it
        // is shown.
        Sl sl = start();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(sl.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(sl));
    }

    @Test
    public void adThatFailsToShowStillOpensMainActivity() {
        // The ad still loads, but the show fails.
        System.setProperty("ads.show", "false");
        Sl sl = start();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), startedClass(sl));
    }
}
