/*
 * Receives the SKU details query result for ProActivity. On response code 0 it shows the purchase
 * button for the pro_purchase item and wires it to a BillingFlowLauncher for that item. Other
 * codes leave the button unchanged.
 */
package app.pro.billing;

import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.misadex.ui.settings.ProActivity;

import java.util.List;

public final class SkuDetailsHandler implements SkuDetailsResponseListener
{
    public final ProActivity activity;

    public SkuDetailsHandler(ProActivity activity)
    {
        this.activity = activity;
    }

    public final void onSkuDetailsResult(BillingResult billingResult, List skuDetailsList)
    {
        ProActivity this$0 = activity;

        if (billingResult.a == 0) {
            // If several entries share the pro_purchase id, each one replaces the button's
            // listener, so the last one wins.
            for (SkuDetails skuDetails : (List<SkuDetails>) skuDetailsList) {
                if ("pro_purchase".equals(skuDetails.getSku())) {
                    Button button = this$0.purchaseButton;
                    button.setVisibility(View.VISIBLE);
                    Button button2 = this$0.purchaseButton;
                    button2.setOnClickListener(new BillingFlowLauncher(skuDetails, this$0));
                }
            }
        }

    }
}
