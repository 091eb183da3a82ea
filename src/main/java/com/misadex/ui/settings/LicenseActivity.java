package com.misadex.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misadex.R;

/**
 * Lists the open-source libraries the app uses, with their licences.
 */
public final class LicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only shows the layout; the listed libraries and licences all come from activity_license.
        setContentView(R.layout.activity_license);
    }
}
