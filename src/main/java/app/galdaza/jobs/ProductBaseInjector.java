/*
 * Injection entry point that the activity's generated component is cast to, so it can fill a
 * ProductBaseActivity's dependencies.
 */
package app.galdaza.jobs;

import com.misadex.ui.galdaza.ProductBaseActivity;

public interface ProductBaseInjector
{
    void injectProductBaseActivity(ProductBaseActivity activity);
}
