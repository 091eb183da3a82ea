package app.injection;

import c.o.n0;

public abstract class BaseActivity extends c.b.c.j_2 implements e.a.b.b_2  {

    public volatile e.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseActivity() {
        // The listener is registered in the constructor so that it is in place before the context
        // becomes available.
        u(new ActivityContextInjector(this));
    }

    @Override
    public final Object e() {
        // Double-checked creation; volatile makes sure other threads see a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public n0.b_2 k(){
        return d.d.e.x.a.h_2.G(this, super.k());
    }
}
