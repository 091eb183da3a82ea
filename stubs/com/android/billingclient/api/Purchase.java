// Stand-in for the Google Play billing library (not rebuilt here): the element type of the
// purchases list given to PurchasesUpdatedListener. The stand-in never creates one.
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {}
}
