package app.injection;

import app.products.actions.ActivityInjector;
import app.galdaza.jobs.ProductBaseInjector;
import app.injection.ui.dalvadex.TemplateListProductsActivityInjector;
import app.quaroto.coroutines.QuaroToActivityInjector;

/**
 * One component type serves every activity, so it must supply every activity's inject method.
 */
public abstract class ActivityBaseInjector implements
        MainActivityInjector, ActivityInjector, ProductBaseInjector, QuaroToActivityInjector, TemplateListProductsActivityInjector,
        e.a.a.c.b.a, e.a.a.c.c.f_2.a, e.a.b.a { }
