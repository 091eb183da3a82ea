/*
 * Base activity that supplies a Hilt activity component, created lazily on first request. Its
 * constructor registers the injection listener, so a subclass is injected once during onCreate,
 * when the context becomes available.
 */
package app.products.actions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

	public volatile ActivityComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public HiltBaseActivity() {
		addOnContextAvailableListener(new ActivityInjectionListener(this));
	}
	@Override
	public final Object generatedComponent() {
		// Double-checked locking on the volatile field and componentLock ensures only one
		// ActivityComponentManager is created, even if threads race on the first call.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models can be built by Hilt's factory, with the
		// default one as fallback.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
