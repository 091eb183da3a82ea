/*
 * Runs activity injection the first time the activity's context becomes available. BaseActivity's
 * constructor registers this listener, and the activity's injected flag keeps later callbacks from
 * injecting again.
 */
package app.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.misadex.MainActivity;

public class ActivityContextInjector implements OnContextAvailableListener {

    public final BaseActivity activity;

    public ActivityContextInjector(BaseActivity act){
        this.activity = act;
    }

    @Override public void onContextAvailable(Context ctx) {
        final BaseActivity act = this.activity;
        // The flag is set before injecting, so a repeated context callback does nothing.
        if (!act.injected) {
            act.injected = true;
            MainActivityInjector componentInjector = (MainActivityInjector) act.generatedComponent();
            // The cast throws ClassCastException for any activity that is not a MainActivity.
            componentInjector.injectMainActivity((MainActivity) act);
        }
    }
}
