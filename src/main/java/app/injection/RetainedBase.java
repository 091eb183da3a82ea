package app.injection;

/**
 * Base type for the retained component, which survives across activity recreation.
 */
public abstract class RetainedBase implements e.a.a.b.a, e.a.a.c.c.a.a_2, e.a.a.c.c.c_2.c_3, e.a.b.a { }
