// Stand-in for the Google Play billing library (not rebuilt here): a response code.
package com.android.billingclient.api;

public final class BillingResult {
    /** Response code, see BillingClient.BillingResponseCode. */
    public int a;

    public BillingResult() {}

    public int getResponseCode() {
        return a;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + a + "}";
    }
}
