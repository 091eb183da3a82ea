/*
 * Scans the returned purchase history for the pro product. On response code 0 it walks the records
 * until one has productId pro_purchase, stores true under pro_purchase in the pro preferences and
 * shows a long unlocked toast. If no record matches, it shows a not-found toast instead. A
 * non-zero code does nothing, and the flag is never set to false here.
 */
package app.pro.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.misadex.R;
import com.misadex.ui.settings.ProActivity;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHistoryHandler implements PurchaseHistoryResponseListener
{
    public final ProActivity activity;

    public PurchaseHistoryHandler(ProActivity activity)
    {
        this.activity = activity;
    }

    public final void onPurchaseHistoryResult(BillingResult billingResult, List records)
    {
        ProActivity this$0 = activity;

        // records is read only when the code is 0; for other codes it may be null.
        if (billingResult.a == 0) {
            int resId;
            Iterator it = records.iterator();

            // The loop stops at the first matching record, and resId becomes purchase_not_found
            // when the records run out, including when the list is empty.
            while (true) {
                if (!it.hasNext()) {
                    resId = R.string.purchase_not_found;
                    break;
                }
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) it.next();

                // The product id is read from c, the record's JSON object; a record without
                // productId does not match.
                if ("pro_purchase".equals(record.c.optString("productId"))) {
                    Context context = this$0;
                    SharedPreferences.Editor edit = context.getSharedPreferences("pro", 0).edit();
                    edit.putBoolean("pro_purchase", true);
                    edit.apply();
                    resId = R.string.premium_unlocked;
                    break;
                }
            }
            Toast.makeText(this$0, resId, 1).show();
            return;
        }

    }
}
