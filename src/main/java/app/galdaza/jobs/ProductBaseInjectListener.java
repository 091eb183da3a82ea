/*
 * Runs when the host activity's context becomes available and injects the host once, through the
 * ProductBaseInjector that its generated component is cast to.
 */
package app.galdaza.jobs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.misadex.ui.galdaza.ProductBaseActivity;

public class ProductBaseInjectListener implements OnContextAvailableListener
{
    public final ProductBaseHiltActivity host;

    public ProductBaseInjectListener(ProductBaseHiltActivity host)
    {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context)
    {
        // inject the activity only once
        if (!this.host.injected) {
            // The flag is set before injecting, so later context callbacks skip injection. The
            // host must be a ProductBaseActivity and its component must implement
            // ProductBaseInjector, or the casts throw.
            this.host.injected = true;
            ((ProductBaseInjector) this.host.generatedComponent()).injectProductBaseActivity((ProductBaseActivity) this.host);
        }
    }
}
