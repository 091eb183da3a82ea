package app.products.actions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends AppCompatActivity implements e.a.b.b_2 {

	public volatile e.a.a.c.c.a componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public HiltBaseActivity() {
		// Registered in the constructor so injection happens as soon as a context exists, before
		// activity code uses injected fields.
		addOnContextAvailableListener(new ActivityInjectionListener(this));
	}
	@Override
	public final Object e() {
		// Double-checked locking: the volatile field plus componentLock ensure only one component
		// manager is created across threads.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new e.a.a.c.c.a(this);
				}
			}
		}

		return this.componentManager.e();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return d.d.e.x.a.h_2.G(this, super.getDefaultViewModelProviderFactory());
	}
}
