package com.misadex;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import app.injection.BaseApplication;

/**
 * The application: BaseApplication creates and injects the AppComponent; the theme stored in the
 * settings ("theme": system, light or dark) sets the night mode at start.
 */
public final class SmartShoppingListApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // The night mode is set here, in the application, so the first activity is already created
        // in the chosen mode.
        super.onCreate();
        // Any other stored value, or none, follows the system setting.
        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString("theme", "system");
        if ("light".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("dark".equals(theme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}
