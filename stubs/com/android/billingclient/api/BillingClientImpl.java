// Stand-in for the Google Play billing library (not rebuilt here). A client that never talks
// to a store: connecting succeeds, only "pro_purchase" (in-app) is on sale, every buy answers
// "not bought" (see d.a.a.a.e0) and the purchase history is empty. The only way to get a
// purchase into the history is a test calling recordPurchaseForTest(...).
// Field and method names with odd spellings (d_4, b, e, h, k, d(...), ...) are the shrunk
// names the app's code reaches into; they must stay exactly as they are.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.a.a.a.p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClientImpl extends BillingClient {

    /** The only product this stand-in sells. */
    private static final String PRO_SKU = "pro_purchase";
    private static final String PRO_SKU_JSON =
            "{\"productId\":\"pro_purchase\",\"type\":\"inapp\",\"price\":\"$1.99\","
            + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\","
            + "\"title\":\"Pro\",\"description\":\"Unlocks the pro features\"}";

    /** Product ids recorded by tests only (see recordPurchaseForTest). */
    private static final List<String> RECORDED_FOR_TEST = new ArrayList<>();

    /** Library version, sent along with a buy request. */
    public final String b = "stand-in";
    /** Application context. */
    public final Context e;
    /** Carries purchase results to the app's listener: d_4.b.a_4.g(result, purchases). */
    public final Broadcasts d_4;

    /** Feature flags, set once connected: subscriptions (h), subscription update (i),
     *  extra buy params (k, so a buy goes through e0), multi-item (p_2), pending purchases
     *  supported (l), enablePendingPurchases() called (q), offer id tokens (n), api 15 (o). */
    public boolean h, i, k, p_2, l, q, n, o;

    private boolean ready;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener, boolean pendingPurchases) {
        Context app = context.getApplicationContext();
        this.e = app != null ? app : context;
        this.d_4 = new Broadcasts(listener);
        this.q = pendingPurchases;
    }

    // ---- test-only hook -------------------------------------------------------------------

    /** FOR TESTS ONLY: makes later purchase-history queries (in-app) return a record for productId. */
    public static void recordPurchaseForTest(String productId) {
        if (productId == null || productId.isEmpty()) {
            throw new IllegalArgumentException("productId must not be empty");
        }
        synchronized (RECORDED_FOR_TEST) {
            RECORDED_FOR_TEST.add(productId);
        }
    }

    /** FOR TESTS ONLY: forgets every purchase recorded with recordPurchaseForTest. */
    public static void resetPurchasesForTest() {
        synchronized (RECORDED_FOR_TEST) {
            RECORDED_FOR_TEST.clear();
        }
    }

    // ---- public API ---------------------------------------------------------------------

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Ready at once and always OK here, while the real client binds to the Play Store service
        // and can report an error or a disconnect.
        ready = true;
        h = i = k = p_2 = l = n = o = true;
        BillingResult ok = okResult();
        post(() -> listener.onBillingSetupFinished(ok));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResult(p.m, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        if (SkuType.INAPP.equals(params.type) && params.skus != null) {
            for (String sku : params.skus) {
                if (PRO_SKU.equals(sku)) {
                    try {
                        found.add(new SkuDetails(PRO_SKU_JSON));
                    } catch (JSONException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
        BillingResult ok = okResult();
        post(() -> listener.onSkuDetailsResult(ok, found));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    // ---- members reached by the app and by d.a.a.a ------------------------------------------

    /** Runs the callable at once on the calling thread and returns it as a finished Future,
     *  so the timeout Runnable is never needed (kept only for the callers' signature). */
    public <T> Future<T> d(Callable<T> callable, long timeoutMillis, Runnable onTimeout) {
        FutureTask<T> task = new FutureTask<>(callable);
        task.run();
        return task;
    }

    /** The result to report when a request could not be started. */
    public BillingResult b() {
        if (!ready) {
            return p.m;
        }
        BillingResult error = new BillingResult();
        error.a = BillingResponseCode.ERROR;
        return error;
    }

    /** Purchase history as the store would give it: only purchases recorded by a test. */
    public List<PurchaseHistoryRecord> purchaseHistory(String skuType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        // Subscription history is always empty here; the real client asks the store for either
        // type.
        if (!SkuType.INAPP.equals(skuType)) {
            return records;
        }
        synchronized (RECORDED_FOR_TEST) {
            for (String productId : RECORDED_FOR_TEST) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("productId", productId);
                    json.put("purchaseToken", "test-token-" + productId);
                    records.add(new PurchaseHistoryRecord(json.toString()));
                } catch (JSONException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return records;
    }

    private static BillingResult okResult() {
        BillingResult ok = new BillingResult();
        ok.a = BillingResponseCode.OK;
        return ok;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- the d_4.b.a_4 chain ----------------------------------------------------------------

    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(PurchasesUpdatedListener listener) {
            this.b = new Receiver(listener);
        }
    }

    public static final class Receiver {
        public final Updates a_4;

        Receiver(PurchasesUpdatedListener listener) {
            this.a_4 = new Updates(listener);
        }
    }

    public static final class Updates {
        private final PurchasesUpdatedListener listener;

        Updates(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        /** Hands a purchase result to the app's PurchasesUpdatedListener (on the main thread). */
        public void g(BillingResult result, List<Purchase> purchases) {
            post(() -> listener.onPurchasesUpdated(result, purchases));
        }
    }
}
