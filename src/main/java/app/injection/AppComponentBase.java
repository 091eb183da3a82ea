/*
 * Abstract root component type that joins the application injector with Hilt's entry point for
 * building retained components; AppComponent extends it and fills both roles.
 */
package app.injection;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent { }
