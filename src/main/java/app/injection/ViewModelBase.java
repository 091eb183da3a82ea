package app.injection;

/**
 * Supplies the contract for the map of view-model providers.
 */
public abstract class ViewModelBase implements e.a.a.c.b.d_2.b_2, e.a.b.a { }
