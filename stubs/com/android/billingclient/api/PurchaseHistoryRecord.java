// Stand-in for the Google Play billing library (not rebuilt here): one past purchase, as JSON
// (with "productId"). Only created for purchases a test recorded.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    /** Parsed JSON. */
    public final JSONObject c;

    public PurchaseHistoryRecord(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }
}
