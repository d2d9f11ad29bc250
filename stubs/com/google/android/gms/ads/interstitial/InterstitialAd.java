/* Stand-in for the Google Mobile Ads SDK. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A load fails with no fill when the property ads.fill is "false"; a show when ads.show is. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("false".equals(System.getProperty("ads.fill"))) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Displays nothing and ignores the activity: the callback is told of a dismissal at once, or
     * of a failure when ads.show is "false".
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if ("false".equals(System.getProperty("ads.show"))) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            } else {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
