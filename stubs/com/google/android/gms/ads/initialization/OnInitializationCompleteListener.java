// Stand-in for the Google Mobile Ads SDK OnInitializationCompleteListener.
// Callback told by the MobileAds stand-in that initialisation has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
