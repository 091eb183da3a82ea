package app.injection;

import app.cards.actions.CardsInjector;
import app.shoplists.jobs.ShopListFragmentInjector;

/**
 * One fragment component serves both the cards and shop-list fragments.
 */
public abstract class FragmentBase implements CardsInjector, ShopListFragmentInjector, e.a.a.c.b.b_2, e.a.b.a { }
