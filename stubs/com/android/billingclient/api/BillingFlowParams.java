// Stand-in for the Google Play billing library (not rebuilt here): the parameters of a buy,
// filled in field by field by the app's BillingFlowLauncher.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    /** SKU has a package name. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Old SKU to replace. */
    public String c;
    /** Old SKU purchase token. */
    public String d;
    /** Obfuscated profile id. */
    public String e;
    /** Proration mode. */
    public int f;
    /** SKUs to buy. */
    public ArrayList<SkuDetails> g;
    /** VR purchase flow. */
    public boolean h;

    public BillingFlowParams() {}
}
