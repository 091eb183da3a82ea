package app.injection.ui.dalvadex;

import com.misadex.ui.templatesproducts.TemplateListProductsActivity;

/**
 * Implemented by the activity component to fill a TemplateListProductsActivity.
 */
public interface TemplateListProductsActivityInjector {
    /**
     * The activity passed in receives its dependencies through this call.
     */
    void injectTemplateListProductsActivity(TemplateListProductsActivity activity);
}
