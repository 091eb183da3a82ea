// Stand-in for the Google Mobile Ads SDK InitializationStatus.
// An empty status object handed to OnInitializationCompleteListener by the MobileAds stand-in.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
