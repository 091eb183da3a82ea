/*
 * Waits SPLASH_DELAY_MS on a main-looper Handler, then runs SplashRunnable with this activity.
 */
package com.misadex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.SplashRunnable;

/**
 * Shows the app's name for a moment, then SplashRunnable opens MainActivity.
 */
public final class SplashScreenActivity extends AppCompatActivity {

    public static final long SPLASH_DELAY_MS = 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // postDelayed takes milliseconds, so 1000L is one second, and the runnable runs on the UI
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY_MS);
    }
}
