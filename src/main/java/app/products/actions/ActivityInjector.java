/*
 * Declares the injection call that the activity's generated component is cast to.
 */
package app.products.actions;

import com.misadex.ui.products.ShopListProductsActivity;

public interface ActivityInjector {
	void injectShopListProductsActivity(ShopListProductsActivity activity);
}
