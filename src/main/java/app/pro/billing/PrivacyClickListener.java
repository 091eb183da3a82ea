/*
 * Shows the privacy policy page in a browser when the privacy preference is tapped; the same
 * address is given to the consent form in AdsConsentClickListener.
 */
package app.pro.billing;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class PrivacyClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public PrivacyClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference __){
        var privacyIntent = new Intent(Intent.ACTION_VIEW);
        privacyIntent.setData(Uri.parse("https://privacy.groceryapp.example/privacy.html"));
        fragment.startActivity(privacyIntent);
        // False marks the click as unconsumed, so default preference handling still follows.
        return false;
    }
}
