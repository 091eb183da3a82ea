package app.cards.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import c.m.b.q;
import c.o.n0;

import com.misadex.ui.cards.CardsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import d.d.e.x.a.h_2;
import e.a.a.c.c.f_2;
import e.a.b.b_2;

/**
 * Hilt base for CardsFragment that supplies a wrapped context and runs injection one time on
 * attach.
 */
public abstract class HiltFragment extends q implements b_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object e() {
        // Double-checked locking; componentManager is volatile, so every thread sees a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void L(Context context) {
        super.L(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.o(), this);
        }
    }

    public void inject() {
        // The flag keeps both attach callbacks from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((CardsInjector) e()).injectCards((CardsFragment) this);
        }
    }

    @Override
    public void K(Activity activity) {
        boolean sameContext = true;
        this.L = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null) {
            Context context = contextWrapper;
            // Unwrap to the underlying activity to compare with the one being attached
            while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Attaching to another activity than the one already wrapped breaks the check below,
            // since a retained fragment would keep stale bindings.
            sameContext = context != activity ? false : sameContext;
        }
        h_2.n(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater V(Bundle savedInstanceState) {
        // Inflaters are wrapped so views made by this fragment can reach its component.
        LayoutInflater inflater = w();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public n0.b_2 k() {
        return h_2.J(this, super.k());
    }

    @Override
    public Context o() {
        // Before attach there is no base context, so null is returned instead of a wrapper around
        // nothing.
        if (super.o() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
