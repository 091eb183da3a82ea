package app.injection;

/**
 * The single shared INSTANCE ignores every callback it receives.
 */
public final class MainListener implements d.d.b.a.a.u.c_2 {
    public static final MainListener INSTANCE = new MainListener();
    @Override public final void a(d.d.b.a.a.u.b_2 it) {
    }
}
