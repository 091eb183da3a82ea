/*
 * Injection contract that ActivityContextInjector calls on the activity component for
 * MainActivity.
 */
package app.injection;

import com.misadex.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
