/*
 * Click handler bound to one product base; each click passes that same object to the view model's
 * insert.
 */
package app.galdaza.jobs;

import app.shopping.model.ProductBase;
import com.misadex.ui.galdaza.ProductBaseActivity;

public final class ProductDeleteListener implements android.view.View.OnClickListener
{
    public final ProductBaseActivity activity;
    public final ProductBase productBase;

    public ProductDeleteListener(ProductBaseActivity activity, ProductBase productBase)
    {
        this.activity = activity;
        this.productBase = productBase;
    }

    @Override
    public final void onClick(android.view.View v)
    {
        ProductBaseActivity this$0 = activity;
        ProductBase deleted = productBase;

        // This calls insert rather than delete, writing back the object as it was captured when
        // the listener was built.
        this$0.getViewModel().insert(deleted);
    }
}
