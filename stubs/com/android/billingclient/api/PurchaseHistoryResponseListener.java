// Stand-in for the Google Play billing library (not rebuilt here): receives the purchase history.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResult(BillingResult billingResult, List<PurchaseHistoryRecord> records);
}
