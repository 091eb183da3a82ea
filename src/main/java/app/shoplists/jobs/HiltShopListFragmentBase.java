/*
 * Base fragment that gives Hilt a wrapped context and injects the fragment on attach. Both
 * onAttach overloads first build the wrapped context and then inject, once per instance.
 * getContext and the layout inflater hand out the wrapped context. generatedComponent lazily
 * builds one FragmentComponentManager shared by every caller, and view models come from Hilt's
 * fragment factory.
 */
package app.shoplists.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.misadex.ui.shoplists.ShopListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltShopListFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * This wrapped host context is never cleared, and the Activity overload of onAttach compares
     * against it on a later attach.
     */
    public ContextWrapper fragmentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltShopListFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltShopListFragmentBase() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Context ctx = fragmentContext;
        if (ctx != null) {
            // Strips ContextWrapper layers until an Activity or a non-wrapper is reached, so the
            // first host can be compared with the new one.
            while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
        }
        // Attaching again to a different activity fails here, because the wrapped context and the
        // injected fields belong to the first host.
        Preconditions.checkState(ctx == null || ctx == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context tied to the fragment's component instead
        // of the bare activity context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    // Wraps the host context once so that injection uses the fragment's context.
    public final void initContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that only one component manager is
        // ever created, even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the call, so later attaches skip injection.
            injected = true;
            ((ShopListFragmentInjector) generatedComponent()).injectShopListFragment((ShopListFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before any attach both contexts are null and null is returned. After that, the wrapper
        // is built if needed and returned in place of the raw context.
        if (super.getContext() == null && fragmentContext == null) {
            return null;
        } else {
            initContext();
            return fragmentContext;
        }
    }
}
