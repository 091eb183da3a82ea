/*
 * Stores the outcome of a purchase in the pro shared preferences. Response code 0 sets
 * pro_purchase to true and shows a short unlocked toast. Any other code sets it to false without a
 * message, so a failed purchase clears an earlier unlock.
 */
package app.pro.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.misadex.R;
import com.misadex.ui.settings.ProActivity;

public final class ProPurchaseResultHandler
{
    public final ProActivity activity;

    public ProPurchaseResultHandler(ProActivity activity)
    {
        this.activity = activity;
    }

    public final void onPurchaseResult(BillingResult billingResult)
    {
        ProActivity this$0 = activity;

        if (billingResult.a == 0) {
            Context context = this$0;
            // Mode 0 is MODE_PRIVATE; apply writes in the background, so the new value is readable
            // at once but may reach disk later.
            SharedPreferences.Editor edit = context.getSharedPreferences("pro", 0).edit();
            edit.putBoolean("pro_purchase", true);
            edit.apply();
            Toast.makeText(this$0.getApplicationContext(), R.string.premium_unlocked, 0).show();
        } else {
            Context context = this$0;
            SharedPreferences.Editor edit = context.getSharedPreferences("pro", 0).edit();
            edit.putBoolean("pro_purchase", false);
            edit.apply();
        }
    }
}
