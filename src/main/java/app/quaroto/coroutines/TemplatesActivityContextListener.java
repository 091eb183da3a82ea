/*
 * Runs Hilt field injection for the activity once its context becomes available. A flag stored on
 * the activity ensures that a repeated callback does nothing.
 */
package app.quaroto.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.misadex.ui.quaroto.QuaroToActivity;

public class TemplatesActivityContextListener implements OnContextAvailableListener {
    public final HiltQuaroToActivityBase activity;

    public TemplatesActivityContextListener(HiltQuaroToActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a second callback skips injection even if the
            // first injection threw.
            activity.injected = true;
            ((QuaroToActivityInjector) activity.generatedComponent()).injectQuaroToActivity((QuaroToActivity) activity);
        }
    }
}
