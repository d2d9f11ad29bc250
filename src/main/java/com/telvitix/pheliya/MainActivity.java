package com.telvitix.pheliya;

import android.app.Activity;

/** Main screen that Sl hands off to. */
public class MainActivity extends Activity {
}
