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
        // Any response other than OK leaves the purchase button in its current state.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            if (activity.v.isReady()) {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                // Queries the SKUs in w as one-time in-app products. The results arrive in
                // SkuDetailsListener.
                params.setSkusList(activity.w).setType(BillingClient.SkuType.INAPP);
                activity.v.querySkuDetailsAsync(params.build(), new SkuDetailsListener(activity));
            }

            // Readiness is checked again, so the button only becomes visible and clickable while
            // the client is still ready.
            boolean isSetupComplete = activity.v.isReady();
            if (isSetupComplete){
                activity.y.setVisibility(View.VISIBLE);
                activity.y.setOnClickListener(new ProPurchaseClickListener(activity));
            }
        }
    }

    /**
     * A disconnect is ignored, and no reconnect is attempted here.
     */
    @Override
    public void onBillingServiceDisconnected(){}

}
