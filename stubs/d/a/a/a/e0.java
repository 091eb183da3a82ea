// Stand-in for the Google Play billing library (not rebuilt here): shrunk Callable "e0" that
// would ask the store for a buy intent (extra-params path, the one a buy takes here since the
// client's k flag is set). It always answers "not bought".
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class e0 implements Callable<Bundle> {

    public e0(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String skuType,
              BillingFlowParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return unpaid();
    }

    /**
     * The buy-intent answer of this stand-in. BILLING_UNAVAILABLE (3) is used because there is
     * no store here that could take a payment: it says "buying is not possible", not that
     * something crashed (ERROR) or that the user changed their mind (USER_CANCELED).
     */
    static Bundle unpaid() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingResponseCode.BILLING_UNAVAILABLE);
        bundle.putString("DEBUG_MESSAGE", "Billing stand-in: purchases are not available.");
        return bundle;
    }
}
