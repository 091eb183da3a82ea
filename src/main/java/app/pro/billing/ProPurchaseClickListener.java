/*
 * Click handler that queries the in-app purchase history through the client and passes the answer
 * to a PurchaseHistoryHandler. If the client is not ready, or d returns no future, the handler is
 * called directly with a preset result and a null record list.
 */
package app.pro.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.misadex.ui.settings.ProActivity;

import d.a.a.a.p;
import d.a.a.a.w;
import d.a.a.a.x;

public final class ProPurchaseClickListener implements android.view.View.OnClickListener
{
    public final ProActivity activity;

    public ProPurchaseClickListener(ProActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v)
    {
        ProActivity this$0 = activity;

        BillingClient billingClient = this$0.billingClient;
        PurchaseHistoryHandler historyHandler = new PurchaseHistoryHandler(this$0);
        BillingClientImpl concreteClient = (BillingClientImpl) billingClient;
        BillingResult result;
        // A client that is not ready gets p.m; otherwise w runs the query for type inapp with a
        // 30-second limit, and x is built around the same handler.
        if (!concreteClient.isReady()) {
            result = p.m;
        } else {
            // the handler is called by the query itself once it has been started
            if (concreteClient.d(new w(concreteClient, "inapp", historyHandler), 30000L, new x(historyHandler)) != null) {
                return;
            }
            result = concreteClient.b();
        }
        // On both fallback paths the records are null, so the handler gets no list from here.
        historyHandler.onPurchaseHistoryResult(result, null);

    }
}
