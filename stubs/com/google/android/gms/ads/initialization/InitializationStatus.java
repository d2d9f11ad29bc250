/* Stand-in for the Google Mobile Ads SDK: no ad is fetched or shown. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
