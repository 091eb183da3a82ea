package app.injection;

import android.content.Context;

import com.misadex.MainActivity;

public class ActivityContextInjector implements c.a.f.b_2 {

    public final BaseActivity activity;

    public ActivityContextInjector(BaseActivity act){
        this.activity = act;
    }

    @Override public void a(Context ctx) {
        final BaseActivity act = this.activity;
        // The flag makes injection run once, even if the listener fires again for the same
        // activity.
        if (!act.injected) {
            act.injected = true;
            // The cast fails if the component does not implement MainActivityInjector, and the
            // second cast needs act to be a MainActivity.
            MainActivityInjector componentInjector = (MainActivityInjector) act.e();
            ((MainActivityInjector)componentInjector).injectMainActivity((MainActivity) act);
        }
    }
}
