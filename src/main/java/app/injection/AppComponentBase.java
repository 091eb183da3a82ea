package app.injection;

/**
 * Root component contract used for application injection.
 */
public abstract class AppComponentBase implements ApplicationInjector, e.a.a.c.c.c_2.a, e.a.b.a { }
