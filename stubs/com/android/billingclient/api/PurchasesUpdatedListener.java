// Stand-in for the Google Play billing library (not rebuilt here): receives buy results.
// With this stand-in the result is never OK and the list is always null.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
