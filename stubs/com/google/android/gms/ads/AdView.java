// Stand-in for the Google Mobile Ads SDK (play-services-ads) AdView.
// A plain banner view that can be inflated from XML. loadAd() does no network work; it only
// shows a text saying an ad was requested, and whether the request asked for non-personalised ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Unlike the real AdView, fetches nothing; only sets text.
     */
    public void loadAd(AdRequest request) {
        Bundle extras = request == null ? null : request.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean nonPersonalised = extras != null && "1".equals(extras.getString("npa"));
        setText(nonPersonalised ? "Ad (non-personalised)" : "Ad");
    }
}
