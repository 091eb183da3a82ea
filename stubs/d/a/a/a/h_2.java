// Stand-in for the Google Play billing library (not rebuilt here): shrunk Callable "h_2" that
// would ask the store for a plain buy intent. Always answers "not bought".
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Bundle> {

    public h_2(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        return e0.unpaid();
    }
}
