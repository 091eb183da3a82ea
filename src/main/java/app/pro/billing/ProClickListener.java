/*
 * Opens ProActivity, the upgrade screen, when the pro-version preference is tapped.
 */
package app.pro.billing;

import android.content.Intent;

import androidx.preference.Preference;

import com.misadex.ui.settings.ProActivity;

public final class ProClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public ProClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference __){
        fragment.startActivity(new Intent(fragment.requireContext(), ProActivity.class));
        // False leaves the click unconsumed, letting the preference library's default handling
        // continue.
        return false;
    }
}
