package app.injection;

import android.app.Application;

import com.misadex.SmartShoppingListApplication;

public abstract class BaseApplication extends Application implements e.a.b.b_2 {

    /**
     * Created together with the application, so e() is usable as soon as onCreate runs.
     */
    public final e.a.a.c.c.d_2 componentManager = new e.a.a.c.c.d_2(new e.a.a.c.c.e_2() {
    });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are ready for anything the
        // superclass triggers.
        ApplicationInjector injector = (ApplicationInjector) e();
        injector.inject((SmartShoppingListApplication) this);
        super.onCreate();
    }
}
