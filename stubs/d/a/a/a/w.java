// Stand-in for the Google Play billing library (not rebuilt here): shrunk Callable "w" that
// queries the purchase history. Posts OK with the recorded purchases to the listener on the
// main thread (an empty list unless a test called BillingClientImpl.recordPurchaseForTest).
package d.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;
import java.util.concurrent.Callable;

public final class w implements Callable<Void> {
    private final BillingClientImpl client;
    private final String skuType;
    private final PurchaseHistoryResponseListener listener;

    public w(BillingClientImpl client, String skuType, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<PurchaseHistoryRecord> records = client.purchaseHistory(skuType);
        BillingResult ok = new BillingResult();
        ok.a = BillingResponseCode.OK;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseHistoryResult(ok, records));
        return null;
    }
}
