/*
 * Base activity that sets up Hilt injection. The constructor registers a ProductBaseInjectListener
 * that runs once a context exists. The component manager is created on the first request for the
 * generated component. View models get a factory that wraps the activity's default one through
 * Hilt.
 */
package app.galdaza.jobs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProductBaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the null check outside the lock sees a manager fully built by another
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * ProductBaseInjectListener sets this before it injects, so injection happens at most once per
     * activity.
     */
    public boolean injected;

    public ProductBaseHiltActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ProductBaseInjectListener(this));
    }

    @Override
    public final Object generatedComponent()
    {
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
        // The default factory is passed in as the delegate, so the Hilt factory wraps it rather
        // than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
