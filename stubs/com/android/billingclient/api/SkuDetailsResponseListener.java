// Stand-in for the Google Play billing library (not rebuilt here): receives product lookups.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResult(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
