/*
 * Sets up the Pro screen's store connection. onCreate finds the purchase and restore buttons,
 * builds a BillingClient whose purchase updates go to a new ProPurchaseResultHandler, and starts
 * the connection with a BillingSetupListener. onDestroy ends the connection. Both helpers receive
 * this activity, so the client, the product list and the buttons can be reached from them.
 */
package com.misadex.ui.settings;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.misadex.R;

import java.util.Collections;
import java.util.List;

import app.pro.billing.BillingSetupListener;
import app.pro.billing.ProPurchaseResultHandler;

/**
 * The Pro screen: connects to the store, then offers to buy Pro (BillingFlowLauncher, once the
 * product is listed) and to restore an earlier purchase (ProPurchaseClickListener).
 */
public final class ProActivity extends AppCompatActivity {

    public BillingClient billingClient;
    /**
     * One product id. The list is immutable, so nothing can be added to it.
     */
    public final List<String> skuList = Collections.singletonList("pro_purchase");
    public Button purchaseButton;
    public Button restoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        purchaseButton = findViewById(R.id.purchase_button);
        restoreButton = findViewById(R.id.restore_button);
        billingClient = BillingClient.newBuilder(this)
                .setListener((billingResult, purchases) -> new ProPurchaseResultHandler(this).onPurchaseResult(billingResult))
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingSetupListener(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the store connection before the activity is torn down.
        billingClient.endConnection();
        super.onDestroy();
    }
}
