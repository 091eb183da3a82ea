/*
 * Opens SettingsFragment in MainActivity's fragment container and clicks preferences by key, then
 * reads the activity Robolectric records as started next. The tests cover the link entries, the
 * removal of "pro_version" and "advertisements" once "pro_purchase" is true, and the stored theme
 * applied by the application's onCreate. They also cover the ad consent answers saved as
 * "ad_personalized" in the "pro" preferences. The main field is set by openSettings and read by
 * click, so openSettings must run first in every test.
 */
package com.misadex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import com.misadex.MainActivity;
import com.misadex.R;
import com.misadex.SmartShoppingListApplication;
import com.misadex.TestSupport;
import com.misadex.ui.settings.LicenseActivity;
import com.misadex.ui.settings.ProActivity;
import com.misadex.ui.settings.SocialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.pro.billing.SettingsFragment;

/**
 * The settings screen, its links, the theme, the Pro-only entries and the ads
 * consent answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Null until openSettings runs. Each openSettings call replaces it with a new activity.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private SettingsFragment openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow attaches the fragment synchronously, so findPreference works as soon as this
        // returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        TestSupport.settle();
        return fragment;
    }

    /**
     * Returns null when the click started no activity. getNextStartedActivity removes the intent
     * it returns from Robolectric's queue, so successive calls each see only their own click.
     */
    private Intent click(SettingsFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        TestSupport.settle();
        return shadowOf(main).getNextStartedActivity();
    }

    private SharedPreferences pro() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pro", Context.MODE_PRIVATE);
    }

    @Test
    public void entriesOpenTheirPages() {
        SettingsFragment fragment = openSettings();
        assertEquals(Intent.ACTION_VIEW, click(fragment, "translate").getAction());
        assertEquals("https://privacy.groceryapp.example/privacy.html", click(fragment, "privacy").getDataString());
        assertEquals(LicenseActivity.class.getName(), click(fragment, "license").getComponent().getClassName());
        Intent social = click(fragment, "social");
        assertEquals(SocialActivity.class.getName(), social.getComponent().getClassName());
        SocialActivity socialActivity = Robolectric.buildActivity(SocialActivity.class, social).setup().get();
        socialActivity.findViewById(R.id.facebook_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(socialActivity).getNextStartedActivity().getAction());
        assertEquals(ProActivity.class.getName(), click(fragment, "pro_version").getComponent().getClassName());
        // the feedback mail opens only when an app can take it
        assertNull(click(fragment, "feedback"));
        // Registering a resolver for a SENDTO "mailto:" intent makes the package manager report an
        // app that can take the mail. With it registered, the same click now starts ACTION_SENDTO.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")), mailApp);
        assertEquals(Intent.ACTION_SENDTO, click(fragment, "feedback").getAction());
    }

    @Test
    public void proAndAdsEntriesGoOnceProIsBought() {
        // Before the flag is set, the ads consent entry is present.
        assertNotNull(openSettings().findPreference("advertisements"));
        // commit writes synchronously, so the second openSettings builds a fresh fragment that
        // already sees the flag.
        pro().edit().putBoolean("pro_purchase", true).commit();
        SettingsFragment fragment = openSettings();
        assertNull(fragment.findPreference("pro_version"));
        assertNull(fragment.findPreference("advertisements"));
        // The license entry stays, showing that only the Pro-only entries are removed.
        assertNotNull(fragment.findPreference("license"));
    }

    @Test
    public void storedThemeIsAppliedAtStart() {
        ListPreference theme = openSettings().findPreference("theme");
        // callChangeListener returning true means the listener accepts "dark". setValue is still
        // needed to store it in the default preferences.
        assertTrue(theme.callChangeListener("dark"));
        theme.setValue("dark");
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(main).getString("theme", null));
        ((SmartShoppingListApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void consentAnswersAreStored() {
        SettingsFragment fragment = openSettings();
        // Parallel arrays: each answer label and the "ad_personalized" value it must store.
        String[] answers = {"Non-personalised ads", "Personalised ads"};
        boolean[] personalized = {false, true};
        for (int i = 0; i < answers.length; i++) {
            // The consent entry shows a dialog rather than starting an activity, so click returns
            // null.
            assertNull(click(fragment, "advertisements"));
            // before an answer, an unknown or non-personalised status allows no personalised ads
            assertFalse(pro().getBoolean("ad_personalized", true));
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            int item = answerIndex(form, answers[i]);
            shadowOf(form).clickOnItem(item);
            TestSupport.settle();
            // The default passed is the opposite of the expected value, so a missing key fails.
            // For example, at i = 0 the test expects false while the default is true.
            assertEquals(personalized[i], pro().getBoolean("ad_personalized", !personalized[i]));
        }
        click(fragment, "advertisements");
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing "Ad-free" must start ProActivity and dismiss the consent dialog.
        shadowOf(form).clickOnItem(answerIndex(form, "Ad-free"));
        TestSupport.settle();
        assertEquals(ProActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(form.isShowing());
    }

    /**
     * Looks the label up in the dialog's list adapter instead of relying on a fixed index, so
     * reordered answers still match. A missing label fails with an AssertionError that names it.
     */
    private static int answerIndex(AlertDialog form, String label) {
        for (int i = 0; i < form.getListView().getAdapter().getCount(); i++) {
            if (label.equals(form.getListView().getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(label);
    }
}
