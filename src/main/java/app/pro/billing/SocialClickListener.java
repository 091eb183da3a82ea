/*
 * Opens SocialActivity from the settings screen when the social preference is tapped.
 */
package app.pro.billing;

import android.content.Intent;

import androidx.preference.Preference;

import com.misadex.ui.settings.SocialActivity;

public final class SocialClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public SocialClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference __){
        fragment.startActivity(new Intent(fragment.requireContext(), SocialActivity.class));
        // False leaves the click unconsumed, so the preference library's default handling still
        // runs.
        return false;
    }
}
