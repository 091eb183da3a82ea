/*
 * Opens LicenseActivity from the settings screen when the license preference is tapped.
 */
package app.pro.billing;

import android.content.Intent;

import androidx.preference.Preference;

import com.misadex.ui.settings.LicenseActivity;

public final class LicenseClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public LicenseClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference __){
        fragment.startActivity(new Intent(fragment.requireContext(), LicenseActivity.class));
        // Returning false leaves the click unconsumed, so the preference library's default
        // handling still runs.
        return false;
    }

}
