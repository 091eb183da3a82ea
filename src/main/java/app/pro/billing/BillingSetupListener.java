/*
 * Reacts to the billing connection result for ProActivity and reads its billingClient, skuList and
 * restoreButton fields directly. Only an OK setup result does anything. On any other code, or when
 * the client is not ready, the SKU query is skipped and the button keeps its earlier visibility.
 */
package app.pro.billing;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.misadex.ui.settings.ProActivity;

/**
 * Once the {@link BillingClient} is connected, queries the in-app products
 * and shows the purchase button.
 */
public final class BillingSetupListener implements BillingClientStateListener {

    private final ProActivity activity;

    public BillingSetupListener(@NonNull final ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            // Readiness is checked even after an OK response. The query runs asynchronously, and
            // its handler gets the activity so it can update the screen later.
            if (activity.billingClient.isReady()) {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // Queries the SKUs in skuList as one-time in-app products. The results arrive in
                // SkuDetailsListener.
                params.setSkusList(activity.skuList).setType(BillingClient.SkuType.INAPP);
                activity.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsHandler(activity));
            }

            // The button is shown and wired only after a ready connection, so a tap cannot reach
            // the purchase flow before the client has connected.
            boolean isSetupComplete = activity.billingClient.isReady();
            if (isSetupComplete){
                activity.restoreButton.setVisibility(View.VISIBLE);
                activity.restoreButton.setOnClickListener(new ProPurchaseClickListener(activity));
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected(){}

}
