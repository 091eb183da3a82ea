/*
 * Accepts every theme choice without taking any further action.
 */
package app.pro.billing;

import androidx.preference.Preference;

public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    private final SettingsFragment fragment;

    public ThemeChangeListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning true lets the preference store the newly chosen value.
        return true;
    }

}
