/*
 * Saves the product captured at construction back through the activity's view model when the
 * attached view is clicked.
 */
package app.products.actions;

import android.view.View;

import app.shopping.model.Product;

import com.misadex.ui.products.ShopListProductsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteProductListener implements View.OnClickListener {
	public final ShopListProductsActivity activity;
	public final Product deletedProduct;
	@Override
	public final void onClick(View view) {
		ShopListProductsActivity this_apply = this.activity;
		Product deleted = this.deletedProduct;
		Intrinsics.checkNotNullParameter(this_apply, "this$0");
		Intrinsics.checkNotNullParameter(deleted, "$deleted");
		// The same Product instance is saved, so any changes made to it after this listener was
		// built are saved too.
		this_apply.getViewModel().save(deleted);
	}

	public DeleteProductListener(ShopListProductsActivity activity, Product deletedProduct) {
		this.activity = activity;
		this.deletedProduct = deletedProduct;
	}
}
