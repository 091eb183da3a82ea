// Stand-in for the Google Play billing library (not rebuilt here): shrunk Callable "f0" that
// would ask the store for a subscription-update buy intent. Always answers "not bought".
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class f0 implements Callable<Bundle> {

    public f0(BillingClientImpl client, BillingFlowParams params, SkuDetails skuDetails) {
    }

    @Override
    public Bundle call() {
        return e0.unpaid();
    }
}
