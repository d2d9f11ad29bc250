/*
 * A start screen that shows its layout, makes sure three stored settings have defaults and begins
 * loading a full-screen ad, then after a delay hands over to MainActivity. The ad load callbacks
 * write the interstitialAd field and the delayed runnable reads it to pick its path, so the two
 * meet only through that field. The handler is shared with onDestroy, which cancels the pending
 * hand-off.
 */
package com.telvitix.pheliya;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONArray;

public class Sl extends Activity {
    /**
     * The defaults written in onCreate are the text "false", "18" and an empty JSON array "[]".
     */
    private String night_mode;
    private String font_size;
    private String bookmark;
    public static final String STORAGE_NAME = "AppStorage";
    private SharedPreferences settings;
    /**
     * Written by the load callbacks and cleared on load failure or after dismissal; the delayed
     * runnable shows an ad only when this is non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Posts the delayed hand-off on this thread's looper; onDestroy removes whatever is still
     * pending.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awsp);

        // The completion listener is empty, so nothing waits for initialization and the ad load
        // below starts at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        settings = getSharedPreferences(STORAGE_NAME, MODE_PRIVATE);

        night_mode = settings.getString("night_mode", null);
        font_size = settings.getString("font_size", null);
        bookmark = settings.getString("bookmark", null);

        SharedPreferences.Editor prefsEditor = settings.edit();
        // A value counts as missing when it is null or empty; each default is committed at once.
        // On a first launch all three are null, giving three commits that store "false", "18" and
        // "[]".
        if ("".equals(night_mode) || night_mode == null) {
            night_mode = "false";
            prefsEditor.putString("night_mode", night_mode);
            prefsEditor.commit();
        }

        if ("".equals(font_size) || font_size == null) {
            font_size = "18";
            prefsEditor.putString("font_size", font_size);
            prefsEditor.commit();
        }

        if ("".equals(bookmark) || bookmark == null) {
            bookmark = new JSONArray().toString();
            prefsEditor.putString("bookmark", bookmark);
            prefsEditor.commit();
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and reports to one of the two callbacks; if it finishes after
        // the delay, the runnable has already opened MainActivity without an ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd field will be null until
                        // an ad is loaded.
                        Sl.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        // The callback has no parameter of this name, so this clears the field
                        // itself.
                        interstitialAd = null;
                    }
                });

        // After 3000 ms, an ad that has loaded by then is shown and MainActivity opens only when
        // it is dismissed or fails to show. Otherwise MainActivity opens at once.
        handler.postDelayed(new Runnable() {
                                                 public void run() {
                                                     Intent intent = new Intent(Sl.this, MainActivity.class);
                                                     if (interstitialAd != null) {
                                                         interstitialAd.show(Sl.this);
                                                         interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                             @Override
                                                             public void onAdDismissedFullScreenContent() {
                                                                 // Called when fullscreen content is dismissed.
                                                                 Log.d("ContentValues", "Ad dismissed fullscreen content.");
                                                                 // An interstitial is shown once, so the field is
                                                                 // cleared before moving on.
                                                                 interstitialAd = null;
                                                                 startActivity(intent);
                                                                 requestNewInterstitial();
                                                             }

                                                             @Override
                                                             public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                 // Only the screen change happens here; the field
                                                                 // keeps the ad that failed to show.
                                                                 startActivity(intent);
                                                             }
                                                         });
                                                     }else{
                                                         startActivity(intent);
                                                     }
                                                     // Runs right after show() or startActivity, so this
                                                     // screen leaves the back stack either way; on the ad
                                                     // path MainActivity starts later from the callbacks.
                                                     finish();
                                                 }
                                             },
                3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, so if this screen is destroyed within the
        // 3000 ms the runnable never runs.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Loads a new ad into the same field with only a success callback; on failure the field stays
     * null.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Sl.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

}
