/*
 * Leaves the splash screen by starting MainActivity and applying a fade transition. It then
 * finishes the splash activity so Back does not return to it.
 */
package app.injection;

import android.app.Activity;
import android.content.Intent;

import com.misadex.MainActivity;
import com.misadex.SplashScreenActivity;

public final class SplashRunnable implements Runnable {
    public final SplashScreenActivity splashActivity;
    @Override
    public final void run() {
        Activity activity = this.splashActivity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Must follow startActivity so the fade applies to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
    public SplashRunnable(SplashScreenActivity splashScreenActivity){
        this.splashActivity = splashScreenActivity;
    }
}
