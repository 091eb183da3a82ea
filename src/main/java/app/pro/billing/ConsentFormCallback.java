/*
 * Handles the consent form's lifecycle for SettingsFragment. It shows the form as soon as it
 * loads. When the form closes, it either opens ProActivity for users who choose the ad-free
 * option, or records in the private "pro" preferences whether ads may be personalized.
 */
package app.pro.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.misadex.ui.settings.ProActivity;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentFormCallback extends ConsentFormListener {
    private final SettingsFragment fragment;

    public ConsentFormCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        fragment.consentForm.show();
    }

    @Override
    public void onConsentFormClosed(
            @NonNull ConsentStatus consentStatus, Boolean userPrefersAdFree
    ) {
        // An ad-free choice skips the consent write entirely, so ad_personalized keeps its
        // previous value.
        if (userPrefersAdFree) {
            var proIntent = new Intent(fragment.getContext(), ProActivity.class);
            fragment.requireContext().startActivity(proIntent);
        } else {
            SharedPreferences.Editor editor;
            // Branches on enum position. Ordinals 0 and 1 store false, ordinal 2 stores true, and
            // any other ordinal writes nothing.
            switch (consentStatus.ordinal()) {
                case 0:
                case 1: {
                    editor = fragment.requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("ad_personalized", false);
                    editor.apply();
                }break;
                case 2: {
                    editor = fragment.requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("ad_personalized", true);
                    editor.apply();
                }
            }
        }
    }

}
