/*
 * Opens the translation project's join page in a browser when the translate preference is tapped.
 */
package app.pro.billing;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class TranslateClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public TranslateClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference __) {
        var translateIntent = new Intent(Intent.ACTION_VIEW);
        translateIntent.setData(Uri.parse("https://poeditor.com/join/project?hash=YOUR_PROJECT_HASH"));
        // Started from the fragment, so the page opens over the settings screen, and back returns
        // there.
        fragment.startActivity(translateIntent);
        return false;
    }
}
