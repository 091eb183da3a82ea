/*
 * Opens the ad-consent form when the ads preference is tapped, and refreshes the stored consent
 * status in the same click. The built form is kept on the fragment so that ConsentFormCallback can
 * show it once loading finishes. The consent-info update writes the ad_personalized flag through
 * ConsentUpdateListener.
 */
package app.pro.billing;

import androidx.preference.Preference;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import java.net.URL;

public final class AdsConsentClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public AdsConsentClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference __) {
        var consentInformation = ConsentInformation.getInstance(fragment.requireContext());
        var publisherIds = new String[] {"pub-0000000000000000"};
        try {
            URL privacyUrl = new URL("https://privacy.groceryapp.example/privacy.html");
            var builder = new ConsentForm.Builder(fragment.getContext(), privacyUrl);
            builder.withListener(new ConsentFormCallback(fragment));
            builder.withPersonalizedAdsOption();
            builder.withNonPersonalizedAdsOption();
            builder.withAdFreeOption();
            ConsentForm form = builder.build();
            // Must be assigned before load(), because onConsentFormLoaded in ConsentFormCallback
            // reads this field to show the form.
            fragment.consentForm = form;
            form.load();
        } catch (java.net.MalformedURLException e) {
            // The URL is a fixed literal, so this only fires if that literal is edited into an
            // invalid form.
            throw new RuntimeException(e);
        }
        var consentInfoUpdateListener = new ConsentUpdateListener(fragment);
        consentInformation.requestConsentInfoUpdate(publisherIds, consentInfoUpdateListener);
        return false;
    }
}
