// Stand-in for the Google consent SDK (com.google.ads.consent) ConsentForm.
// No web page: show() opens a plain android.app.AlertDialog whose list items are the enabled
// options, in this order: "Personalised ads", "Non-personalised ads", "Ad-free".
// Picking one stores the status in ConsentInformation, dismisses the dialog and calls
// onConsentFormClosed(status, adFree). Ad-free reports (and stores) NON_PERSONALIZED with
// userPrefersAdFree = true.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalized;
    private final boolean nonPersonalized;
    private final boolean adFree;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.personalized = builder.personalized;
        this.nonPersonalized = builder.nonPersonalized;
        this.adFree = builder.adFree;
    }

    /** Posts onConsentFormLoaded() on the main looper. */
    public void load() {
        // Nothing is fetched here, unlike the real form, which loads its web page before reporting
        // loaded; show() in this stub also works without a prior load().
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
        }
    }

    public void show() {
        final List<String> labels = new ArrayList<>();
        final List<ConsentStatus> statuses = new ArrayList<>();
        final List<Boolean> adFreeFlags = new ArrayList<>();
        if (personalized) {
            labels.add("Personalised ads");
            statuses.add(ConsentStatus.PERSONALIZED);
            adFreeFlags.add(false);
        }
        if (nonPersonalized) {
            labels.add("Non-personalised ads");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
            adFreeFlags.add(false);
        }
        if (adFree) {
            labels.add("Ad-free");
            statuses.add(ConsentStatus.NON_PERSONALIZED);
            adFreeFlags.add(true);
        }
        if (labels.isEmpty()) {
            if (listener != null) {
                listener.onConsentFormError("No consent options enabled");
            }
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Ad consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    ConsentStatus status = statuses.get(which);
                    ConsentInformation.getInstance(context).setConsentStatus(status);
                    d.dismiss();
                    if (listener != null) {
                        listener.onConsentFormClosed(status, adFreeFlags.get(which));
                    }
                })
                .create();
        dialog.show();
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;
        private boolean adFree;

        /**
         * privacyUrl is ignored in this stub, while the real builder uses it for the privacy
         * policy link shown on the form.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            this.personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            this.nonPersonalized = true;
            return this;
        }

        public Builder withAdFreeOption() {
            this.adFree = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
