/*
 * Application base that owns the root component. The component manager calls the supplier to build
 * an AppComponent whose context module wraps this application. onCreate fetches that component and
 * injects the application before super.onCreate runs.
 */
package app.injection;

import android.app.Application;

import com.misadex.SmartShoppingListApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Created together with the application, so generatedComponent() works once onCreate runs.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Runs when the manager first needs the component; it passes this application as the
            // context for the database.
            return new AppComponent(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ApplicationInjector injector = (ApplicationInjector) generatedComponent();
        // The cast requires the running application to be a SmartShoppingListApplication, or it
        // throws ClassCastException.
        injector.inject((SmartShoppingListApplication) this);
        super.onCreate();
    }
}
