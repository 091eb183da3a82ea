/*
 * Purchase button handler that starts the store billing flow for a single SkuDetails. It checks
 * the item list, fills a BillingFlowParams, checks the client's readiness and feature flags,
 * builds the buy-intent extras and runs the chosen request on the client with a 5-second limit. It
 * then launches ProxyBillingActivity with the returned BUY_INTENT. Each early failure passes a
 * preset BillingResult to g on the object reached through concreteClient.d_4.b.a_4 and returns
 * without opening anything.
 */
package app.pro.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.misadex.ui.settings.ProActivity;

import d.a.a.a.e0;
import d.a.a.a.f0;
import d.a.a.a.h_2;
import d.a.a.a.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingFlowLauncher implements View.OnClickListener {
    public final SkuDetails skuDetail;
    public final ProActivity activity;

    public BillingFlowLauncher(SkuDetails skuDetail, ProActivity activity)
    {
        this.skuDetail = skuDetail;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {

        SkuDetails skuDetail = this.skuDetail;
        ProActivity this$0 = activity;

        // The list always holds exactly one entry, so the multi-item checks below never run from
        // this listener; a null skuDetail is still rejected by the loop.
        ArrayList<SkuDetails> param = new ArrayList<>();
        param.add(skuDetail);

        if (param.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        for (int i = 0; i < param.size(); i++) {
            if (param.get(i) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (param.size() > 1) {
            SkuDetails first = param.get(0);
            String type = first.getType();
            for (int i = 0; i < param.size(); i++) {
                SkuDetails other = param.get(i);
                // Items of type play_pass_subs may be mixed with any type; all other items must
                // share the first item's type.
                if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs") && !type.equals(other.getType())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            // Package names come from c() on each SkuDetails, with the same play_pass_subs
            // exemption.
            String packageName = first.c();
            for (int i = 0; i < param.size(); i++) {
                SkuDetails other = param.get(i);
                if (!type.equals("play_pass_subs") && !other.getType().equals("play_pass_subs") && !packageName.equals(other.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        BillingFlowParams requestParams = new BillingFlowParams();
        // a is true whenever the first item has a non-empty c() value, and that alone later
        // requires the extra-params flag k.
        requestParams.a = !param.get(0).c().isEmpty();
        // No account, profile, replaced SKU, old purchase token or proration mode is set, so the
        // extras for them are skipped later.
        requestParams.b = null;
        requestParams.e = null;
        requestParams.c = null;
        requestParams.d = null;
        requestParams.f = 0;
        requestParams.g = param;
        requestParams.h = false;

        BillingClient billingClient = this$0.billingClient;

        // The cast throws ClassCastException if the activity holds any other BillingClient
        // implementation.
        BillingClientImpl concreteClient = (BillingClientImpl) billingClient;


        String accountId = requestParams.b;
        String profileId = requestParams.e;

        // A client that is not ready reports p.m and stops here before anything is sent.
        if (!concreteClient.isReady()) {
            concreteClient.d_4.b.a_4.g(p.m, null);
            return;
        }

        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.addAll(requestParams.g);

        SkuDetails skuDetails = skuDetailsList.get(0);
        String type2 = skuDetails.getType();

        // Subscriptions need flag h on the client, subscription updates need i, extra params need
        // k and several items need p_2. Each missing flag reports its own preset result.
        if (type2.equals("subs") && !concreteClient.h) {
            d.d.b.a.h.g.a.b("BillingClient", "Current client doesn't support subscriptions.");
            concreteClient.d_4.b.a_4.g(p.o, null);
            return;
        }
        String oldSku = requestParams.c;
        if (oldSku != null) {
            if (!concreteClient.i) {
                d.d.b.a.h.g.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                concreteClient.d_4.b.a_4.g(p.p, null);
                return;
            }
        }

        // Because a follows the package name, an item with a non-empty c() needs k even though
        // every other extra is empty.
        if (requestParams.h || requestParams.b != null || requestParams.e != null || requestParams.f != 0 || requestParams.a) {
            if (!concreteClient.k) {
                d.d.b.a.h.g.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                concreteClient.d_4.b.a_4.g(p.g, null);
                return;
            }
        }

        if (skuDetailsList.size() > 1) {
            if (!concreteClient.p_2) {
                d.d.b.a.h.g.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                concreteClient.d_4.b.a_4.g(p.q, null);
                return;
            }
        }

        // Joins the items' string forms with ", "; two items A and B give "A, B", and a single
        // item gives just its own text.
        int i = 0;
        String skusText = "";
        while (i < skuDetailsList.size()) {

            String skuText = String.valueOf(skuDetailsList.get(i));
            StringBuilder sb3 = new StringBuilder(skusText.length() + skuText.length());
            sb3.append(skusText);
            sb3.append(skuText);
            skusText = sb3.toString();

            if (i < skuDetailsList.size() - 1) {
                StringBuilder sb4 = new StringBuilder(skusText.length() + 2);
                sb4.append(skusText);
                sb4.append(", ");
                skusText = sb4.toString();
            }

            i++;
        }

        // The capacity 41 covers the two fixed phrases, 28 plus 13 characters.
        String message = new StringBuilder(skusText.length() + 41 + type2.length())
                .append("Constructing buy intent for ")
                .append(skusText)
                .append(", item type: ")
                .append(type2).toString();

        d.d.b.a.h.g.a.a("BillingClient", message);

        Callable callable;

        // With k set, a full extras Bundle is built for request e0. Otherwise f0 handles a
        // replaced SKU and h_2 handles the plain case, and neither of them receives the extras.
        if (concreteClient.k) {
            int prorationMode = requestParams.f;

            Bundle buyIntentExtraParams = new Bundle();
            buyIntentExtraParams.putString("playBillingLibraryVersion", concreteClient.b);
            if (prorationMode != 0) {
                buyIntentExtraParams.putInt("prorationMode", prorationMode);
            }
            if (!TextUtils.isEmpty(accountId)) {
                buyIntentExtraParams.putString("accountId", accountId);
            }
            if (!TextUtils.isEmpty(profileId)) {
                buyIntentExtraParams.putString("obfuscatedProfileId", profileId);
            }
            if (requestParams.h) {
                buyIntentExtraParams.putBoolean("vr", true);
            }
            if (!TextUtils.isEmpty(requestParams.c)) {
                buyIntentExtraParams.putStringArrayList("skusToReplace",
                        new ArrayList<>(Arrays.asList(new String[]{requestParams.c})));
            }
            if (!TextUtils.isEmpty(requestParams.d)) {
                buyIntentExtraParams.putString("oldSkuPurchaseToken", requestParams.d);
            }
            if (!TextUtils.isEmpty(null)) {
                buyIntentExtraParams.putString("oldSkuPurchaseId", null);
            }
            if (!TextUtils.isEmpty(null)) {
                buyIntentExtraParams.putString("paymentsPurchaseParams", null);
            }
            // Pending purchases are flagged only when both l and q are set on the client.
            if (concreteClient.l && concreteClient.q) {
                buyIntentExtraParams.putBoolean("enablePendingPurchases", true);
            }

            ArrayList<String> skuDetailsTokens = new ArrayList<>();
            boolean containsOfferIdToken = false;
            ArrayList<String> legacyOfferIdTokens = new ArrayList<>();
            boolean containsOfferId = false;
            ArrayList<String> offerIds = new ArrayList<>();
            boolean containsOfferType = false;
            ArrayList<Integer> offerTypeList = new ArrayList<>();


            // Gathers tokens, offer ids and offer types in item order, keeping empty entries so
            // positions match the items. Each contains flag records whether any item had a value,
            // and a list is sent only when its flag is set.
            for (SkuDetails sku : skuDetailsList) {

                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                    skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                }

                String originalJson = sku.a;
                String legacyOfferIdToken = "";

                // offer_id_token is read from the raw JSON string a, while the other values come
                // from the parsed object b.
                try {
                    legacyOfferIdToken = new JSONObject(originalJson).optString("offer_id_token");
                } catch (JSONException e) {
                    // an unreadable token is sent as empty
                }


                String offerId = sku.b.optString("offer_id");
                int offerType = sku.b.optInt("offer_type");
                legacyOfferIdTokens.add(legacyOfferIdToken);
                containsOfferIdToken |= !TextUtils.isEmpty(legacyOfferIdToken);
                offerIds.add(offerId);
                containsOfferId |= !TextUtils.isEmpty(offerId);

                offerTypeList.add(Integer.valueOf(offerType));
                containsOfferType |= offerType != 0;
            }

            if (!skuDetailsTokens.isEmpty()) {
                buyIntentExtraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
            }

            boolean hasSkuPackageName = false;

            // An offer-id token without client support, flag n, ends the flow with p.h instead of
            // being dropped.
            if (containsOfferIdToken) {
                if (concreteClient.n) {
                    buyIntentExtraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", legacyOfferIdTokens);
                } else {
                    BillingResult result = p.h;
                    concreteClient.d_4.b.a_4.g(result, null);
                    return;
                }
            }

            if (containsOfferId) {
                buyIntentExtraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
            }
            if (containsOfferType) {
                buyIntentExtraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
            }

            // hasSkuPackageName is true only when the first item's c() is non-empty, and it
            // decides whether version 15 is used.
            if (!TextUtils.isEmpty(skuDetails.c())) {
                buyIntentExtraParams.putString("skuPackageName", skuDetails.c());
                hasSkuPackageName = true;
            }

            if (!TextUtils.isEmpty(null)) {
                buyIntentExtraParams.putString("accountName", null);
            }

            // Items after the first go into additionalSkus and additionalSkuTypes; the first item
            // is passed to the request separately.
            if (skuDetailsList.size() > 1) {
                ArrayList<String> skusList = new ArrayList<>(skuDetailsList.size() - 1);
                ArrayList<String> skuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                for (int skusListIndex = 1; skusListIndex < skuDetailsList.size(); skusListIndex++) {
                    skusList.add(skuDetailsList.get(skusListIndex).getSku());
                    skuTypes.add(skuDetailsList.get(skusListIndex).getType());
                }
                buyIntentExtraParams.putStringArrayList("additionalSkus", skusList);
                buyIntentExtraParams.putStringArrayList("additionalSkuTypes", skuTypes);
            }

            // PROXY_PACKAGE is read from the intent that started ProActivity, and its version is
            // looked up through the client's context e. A package that cannot be found is recorded
            // as "package not found" rather than failing.
            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                buyIntentExtraParams.putString("proxyPackage", proxyPackage);
                try {
                    buyIntentExtraParams.putString("proxyPackageVersion", concreteClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    buyIntentExtraParams.putString("proxyPackageVersion", "package not found");
                }
            }

            // The version is chosen in order: 15 when o is set and a package name was sent, else 9
            // when l is set, else 7 when h is set, else 6. For example, o false and l true gives
            // 9.
            int apiVersion = 6;
            if (concreteClient.o && hasSkuPackageName) {
                apiVersion = 15;
            } else if (concreteClient.l) {
                apiVersion = 9;
            } else if (requestParams.h) {
                apiVersion = 7;
            }
            callable = new e0(concreteClient, apiVersion, skuDetails, type2, requestParams, buyIntentExtraParams);

        } else if (oldSku != null) {
            callable = new f0(concreteClient, requestParams, skuDetails);
        } else {
            callable = new h_2(concreteClient, skuDetails, type2);
        }

        // The task limit passed to d and the wait below are both 5000 ms. A null future makes get
        // throw, and the general catch below reports that as p.m.
        Future dfuture = concreteClient.d(callable, 5000L, null);


        try {
            Bundle buyIntent = (Bundle) dfuture.get(5000L, TimeUnit.MILLISECONDS);
            // The value from d is used as the response code. Only 0 goes on to the purchase
            // screen; any other code is wrapped in a new BillingResult and passed to g.
            int responseCode = d.d.b.a.h.g.a.d(buyIntent, "BillingClient");
            d.d.b.a.h.g.a.e(buyIntent, "BillingClient");
            if (responseCode != 0) {
                d.d.b.a.h.g.a.b("BillingClient", new StringBuilder(52)
                        .append("Unable to buy item, Error response code: ")
                        .append(responseCode).toString());
                BillingResult result = new BillingResult();
                result.a = responseCode;
                concreteClient.d_4.b.a_4.g(result, null);
            } else {

                // The PendingIntent is handed to ProxyBillingActivity, which is started from
                // ProActivity rather than fired directly here.
                Intent intent = new Intent(activity, ProxyBillingActivity.class);

                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntent.getParcelable("BUY_INTENT"));

                activity.startActivity(intent);

            }
        } catch (TimeoutException | CancellationException e)
        {
            // A timeout or cancellation reports p.n, and any other exception reports p.m; both
            // messages name the items through skusText.
            String error = new StringBuilder(68 + String.valueOf(skusText).length()).append("Time out while launching billing flow: ; for sku: ").append(skusText).append("; try to reconnect").toString();
            d.d.b.a.h.g.a.b("BillingClient", error);
            BillingResult result = p.n;
            concreteClient.d_4.b.a_4.g(result, null);
        } catch (Exception e)
        {
            String error = new StringBuilder(69 + String.valueOf(skusText).length()).append("Exception while launching billing flow: ; for sku: ").append(skusText).append("; try to reconnect").toString();
            d.d.b.a.h.g.a.b("BillingClient", error);
            BillingResult result = p.m;
            concreteClient.d_4.b.a_4.g(result, null);
        }
    }
}
