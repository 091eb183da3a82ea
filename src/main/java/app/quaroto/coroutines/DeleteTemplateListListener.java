/*
 * Undoes a template deletion. The listener keeps the activity, the removed template and that
 * template's product list. On click it starts InsertListProductsCoroutine with the template and
 * the products in the view model's coroutine scope, so the write is tied to the view model's
 * lifetime rather than to the clicked view.
 */
package app.quaroto.coroutines;

import android.view.View;

import app.shopping.model.TemplateList;

import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.quaroto.QuaroToViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTemplateListListener implements View.OnClickListener {
    public final QuaroToActivity activity;
    public final TemplateList templateList;
    public final List products;

    public DeleteTemplateListListener(QuaroToActivity activity, TemplateList templateList, List products) {
        this.activity = activity;
        this.templateList = templateList;
        this.products = products;
    }

    @Override
    public final void onClick(View it) {
        QuaroToActivity this$0 = activity;
        TemplateList $deleted = templateList;
        List $products = products;
        // Each of these checks throws if the captured value is null, so a missing template or
        // product list fails here before any coroutine is launched.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($deleted, "$deleted");
        Intrinsics.checkNotNullParameter($products, "$products");
        QuaroToViewModel viewModel = this$0.getQuaroToViewModel();
        // Re-inserts the removed template together with its products.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> new InsertListProductsCoroutine(viewModel, $deleted, $products).invoke(cont));
    }
}
