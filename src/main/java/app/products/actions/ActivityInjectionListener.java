package app.products.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.misadex.ui.products.ShopListProductsActivity;

public class ActivityInjectionListener implements OnContextAvailableListener {

	public final HiltBaseActivity activity;
	@Override
	public void onContextAvailable(Context context) {
		HiltBaseActivity this_injectIfNeeded = this.activity;
		// Injection runs at most once per activity, even if the context becomes available again.
		if (!this_injectIfNeeded.injected) {
			this_injectIfNeeded.injected = true;
			((ActivityInjector) this_injectIfNeeded.generatedComponent()).injectShopListProductsActivity((ShopListProductsActivity) this_injectIfNeeded);
		}
	}

	public ActivityInjectionListener(HiltBaseActivity activity) {
		this.activity = activity;
	}

}
