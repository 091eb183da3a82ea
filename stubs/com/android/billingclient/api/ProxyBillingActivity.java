// Stand-in for the Google Play billing library (not rebuilt here): the activity that would show
// the store's buy screen. Never reached while the stand-in answers "unpaid"; if started, it
// just closes without buying anything.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
