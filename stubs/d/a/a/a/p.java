// Stand-in for the Google Play billing library (not rebuilt here): shrunk class "p" holding the
// fixed BillingResults the app's billing code reports when a request cannot be served.
package d.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class p {
    /** Client not connected. */
    public static final BillingResult m = result(BillingResponseCode.SERVICE_DISCONNECTED);
    /** Request timed out. */
    public static final BillingResult n = result(BillingResponseCode.SERVICE_TIMEOUT);
    /** Subscriptions not supported. */
    public static final BillingResult o = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Subscription update not supported. */
    public static final BillingResult p = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Extra buy-intent params not supported. */
    public static final BillingResult g = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Multi-item purchases not supported. */
    public static final BillingResult q = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    /** Offer id tokens not supported. */
    public static final BillingResult h = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);

    private p() {}

    private static BillingResult result(int code) {
        BillingResult r = new BillingResult();
        r.a = code;
        return r;
    }
}
