/*
 * Builds the settings screen from the root_preferences XML and attaches one listener object to
 * each preference; each listener holds this fragment to reach its context and start activities.
 * The "pro_purchase" flag in the private "pro" preferences hides the upgrade and ads entries once
 * it is set. The public consentForm field is shared state: AdsConsentClickListener stores the form
 * there and ConsentFormCallback reads it back to show it.
 */
package app.pro.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.misadex.R;
import com.google.ads.consent.ConsentForm;

public final class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Null until the ads preference is first tapped, then holds the most recently built form.
     */
    public ConsentForm consentForm;
    @Override
    public void onCreatePreferences(Bundle bundle, String s){
        setPreferencesFromResource(R.xml.root_preferences, s);
        // These keys must match those in root_preferences; findPreference returns null for a
        // missing key, so each key must exist for the listener calls below to succeed.
        var generalPreferenceCategory = (PreferenceCategory) findPreference("general_category");
        var themePreference = (ListPreference) findPreference("theme");
        var translatePreference = findPreference("translate");
        var removeAdsPreference = findPreference("advertisements");
        var openSourceLicensePreference = findPreference("license");
        var feedbackPreference = findPreference("feedback");
        var privacyPreference = findPreference("privacy");
        var removeAdsVersionPreference = findPreference("pro_version");
        var socialPreference = findPreference("social");

        // Defaults to false, so a device with no recorded purchase keeps both the upgrade and the
        // ads entries.
        var hasPaid = requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).getBoolean("pro_purchase",false);
        if(hasPaid){
            if (removeAdsVersionPreference != null) {
                generalPreferenceCategory.removePreference(removeAdsVersionPreference);
            }
            // Removing these entries hides them from the screen only; the listener calls below
            // still run on the same objects.
            if (removeAdsPreference != null && generalPreferenceCategory != null) {
                generalPreferenceCategory.removePreference(removeAdsPreference);
            }
        }
        themePreference.setOnPreferenceChangeListener(new ThemeChangeListener(this));
        translatePreference.setOnPreferenceClickListener(new TranslateClickListener(this));
        removeAdsVersionPreference.setOnPreferenceClickListener(new ProClickListener(this));
        feedbackPreference.setOnPreferenceClickListener(new FeedbackClickListener(this));
        openSourceLicensePreference.setOnPreferenceClickListener(new LicenseClickListener(this));
        privacyPreference.setOnPreferenceClickListener(new PrivacyClickListener(this));
        socialPreference.setOnPreferenceClickListener(new SocialClickListener(this));
        removeAdsPreference.setOnPreferenceClickListener(new AdsConsentClickListener(this));
    }


    @Override
    public View onCreateView (
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ){
        // The theme is set on the context before super inflates the preference views, so that
        // inflation picks up the PreferenceScreen style.
        requireContext().setTheme(R.style.PreferenceScreen);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
