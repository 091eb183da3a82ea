/*
 * Abstract fragment component type that joins the cards and shop list fragment injectors with
 * Hilt's fragment entry points; AppComponent.FragmentComponent extends it.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.cards.actions.CardsInjector;
import app.shoplists.jobs.ShopListFragmentInjector;

public abstract class FragmentBase implements CardsInjector, ShopListFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent { }
