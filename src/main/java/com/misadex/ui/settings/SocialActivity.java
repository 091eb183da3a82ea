/*
 * Shows the social screen and sends taps on its Facebook button to a FacebookClickListener that
 * holds this activity.
 */
package com.misadex.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misadex.R;

import app.pro.billing.FacebookClickListener;

/**
 * Links to the app's social pages.
 */
public final class SocialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        findViewById(R.id.facebook_button).setOnClickListener(new FacebookClickListener(this));
    }
}
