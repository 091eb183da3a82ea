/*
 * Runs member injection for a ShopListProductsActivity once, when its context first becomes
 * available. The injected flag on the activity blocks repeat calls, and the cast to
 * ShopListProductsActivity fails for any other subclass.
 */
package app.products.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.misadex.ui.products.ShopListProductsActivity;

public class ActivityInjectionListener implements OnContextAvailableListener {

	public final HiltBaseActivity activity;
	@Override
	public void onContextAvailable(Context context) {
		if (!activity.injected) {
			activity.injected = true;
			((ActivityInjector) activity.generatedComponent()).injectShopListProductsActivity((ShopListProductsActivity) activity);
		}
	}

	public ActivityInjectionListener(HiltBaseActivity activity) {
		this.activity = activity;
	}

}
