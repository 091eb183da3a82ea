// Stand-in for the Google Mobile Ads SDK AdMobAdapter.
// An empty marker class, used only as the key for AdRequest network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
