package app.pro.billing;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Stores whether ads may be personalized after the consent status is refreshed.
 */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    private final SettingsFragment fragment;

    public ConsentUpdateListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        var editor = fragment.requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).edit();
        int consentStatusOrdinal = consentStatus.ordinal();
        // The check uses the enum position. Only ordinal 2 (personalized) stores true; unknown and
        // non-personalized store false, as ConsentFormCallback does. Reordering ConsentStatus
        // changes the result.
        if (consentStatusOrdinal == 2) {
            editor.putBoolean("ad_personalized", true);
        } else {
            editor.putBoolean("ad_personalized", false);
        }
        editor.apply();
    }

    /**
     * On failure, the stored value is left as it was.
     */
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
