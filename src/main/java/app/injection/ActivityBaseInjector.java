/*
 * Gathers the activity-level injector interfaces and Hilt's activity entry points into one
 * abstract type. One activity component object can then serve each activity's inject call, supply
 * the view model factory and build fragment components. AppComponent.ActivityComponent extends it.
 */
package app.injection;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.products.actions.ActivityInjector;
import app.galdaza.jobs.ProductBaseInjector;
import app.injection.ui.dalvadex.TemplateListProductsActivityInjector;
import app.quaroto.coroutines.QuaroToActivityInjector;

public abstract class ActivityBaseInjector implements
        MainActivityInjector, ActivityInjector, ProductBaseInjector, QuaroToActivityInjector, TemplateListProductsActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent { }
