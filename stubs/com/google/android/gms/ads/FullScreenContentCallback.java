/* Stand-in for the Google Mobile Ads SDK: no ad is fetched or shown. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
