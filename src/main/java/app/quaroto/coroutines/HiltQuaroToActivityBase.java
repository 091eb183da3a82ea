/*
 * Base activity that wires Hilt injection. The constructor registers a listener that injects the
 * activity once its context becomes available. generatedComponent lazily builds a single
 * ActivityComponentManager, and view models are created through Hilt's activity factory, which
 * wraps the default one.
 */
package app.quaroto.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltQuaroToActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * TemplatesActivityContextListener reads and sets this flag, so injection happens only once
     * per activity instance.
     */
    public boolean injected = false;

    public HiltQuaroToActivityBase() {
        super();
        addOnContextAvailableListener(new TemplatesActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures that only one manager is created when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
