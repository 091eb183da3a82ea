/*
 * Starts a pre-addressed feedback email with a fixed subject when the feedback preference is
 * tapped.
 */
package app.pro.billing;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public FeedbackClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference __){
        var intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI with ACTION_SENDTO limits matches to email apps; the recipient and
        // subject come from the extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@groceryapp.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Easy List");
        // Launches only if some app resolves the intent; otherwise the tap does nothing.
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null){
            fragment.startActivity(intent);
        }
        return false;
    }
}
