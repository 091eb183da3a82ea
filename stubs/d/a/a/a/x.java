// Stand-in for the Google Play billing library (not rebuilt here): shrunk Runnable "x" that
// reports a timed-out purchase-history query. The stand-in runs queries at once, so it is
// never actually triggered.
package d.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

public final class x implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public x(PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseHistoryResult(p.n, null));
    }
}
