/*
 * Shows and edits the products of the one template list passed in the launching intent. onCreate
 * binds the layout and wires up the add button, a swipe-to-delete helper and the adapter's click
 * callback. Each change runs as a coroutine in the DalvaDexViewModel's scope and, through
 * reloadAfter, ends in loadProducts, which reads the whole list again and switches between the
 * empty and content layouts. The view model comes lazily from the activity's ViewModelStore
 * through the injection-aware factory, and the activity injects itself once its context becomes
 * available.
 */
package com.misadex.ui.templatesproducts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import java.util.List;

import app.dalvadex.coroutines.DeleteProductCoroutine;
import app.dalvadex.coroutines.GetAllProductsCoroutine;
import app.dalvadex.coroutines.UpdateProductCoroutine;
import app.injection.ui.dalvadex.TemplateListProductsActivityInjector;
import app.products.actions.DismissAlertListener;
import app.shopping.model.TemplateList;
import app.shopping.model.TemplateProduct;
import app.ui.adapter.ProductAdapter2;
import app.ui.binding.AddProductDialogBinding;
import app.ui.binding.TemplateScreenBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The products of one template (extra EXTRA_TEMPLATE): add by name, edit on a tap (name and
 * quantity required), delete by swipe. Shop lists made from the template get these products.
 */
public final class TemplateListProductsActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object>, ProductAdapter2.ProductListener {

    public static final String EXTRA_TEMPLATE = "com.misadex.ui.templatesproducts.EXTRA_TEMPLATE";

    /**
     * Created lazily in generatedComponent with double-checked locking. It is volatile so that a
     * thread which sees it as non-null also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection so it runs at most once per instance.
     */
    public boolean injected = false;
    public TemplateList templateList;
    public TemplateScreenBinding binding;
    public ProductAdapter2 adapter;
    /**
     * Resolved on the first getValue, from this activity's store and the factory returned by
     * getDefaultViewModelProviderFactory, so later calls return the same instance.
     */
    public final Lazy dalvaDexViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DalvaDexViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public TemplateListProductsActivity() {
        // injected once, as soon as there is a context, like the other activities
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((TemplateListProductsActivityInjector) generatedComponent()).injectTemplateListProductsActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one, so view models with injected dependencies
        // can be created here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final DalvaDexViewModel getViewModel() {
        return (DalvaDexViewModel) dalvaDexViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TemplateScreenBinding.bind(getLayoutInflater().inflate(R.layout.activity_products, null));
        setContentView(binding.root);
        // The intent must carry EXTRA_TEMPLATE. Without it templateList is null and the next line
        // throws.
        templateList = getIntent().getParcelableExtra(EXTRA_TEMPLATE);
        setTitle(templateList.name);
        binding.titleText.setText(templateList.name);
        adapter = new ProductAdapter2(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(v -> {
            // The input is trimmed, so a name made only of spaces counts as empty and gets the
            // required error.
            String name = StringsKt.trim(binding.searchInput.getText().toString()).toString();
            if (name.length() == 0) {
                binding.searchInput.setError(getString(R.string.required));
            } else {
                // A new product starts with quantity 1, an empty unit and price 0. It is given 0
                // as its product id, and the template's id links it to this list.
                binding.searchInput.setText("");
                reloadAfter(getViewModel().insert(new TemplateProduct(0, templateList.idTemplate, name, 1, "", 0.0F)));
            }
        });
        // Drag flags of 0 and an onMove that returns false turn off reordering. A swipe in either
        // direction deletes the row.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Reads the product from the adapter's current list at the holder's binding
                // position, before the delete is launched.
                TemplateProduct product = adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                DalvaDexViewModel viewModel = getViewModel();
                // The row is not removed by hand. It disappears when loadProducts reloads after
                // the delete job ends.
                reloadAfter(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new DeleteProductCoroutine(viewModel, product).invoke(cont)));
            }
        }).attachToRecyclerView(binding.recyclerView);
        loadProducts();
    }

    /**
     * Shows the template's products as stored now.
     */
    public void loadProducts() {
        DalvaDexViewModel viewModel = getViewModel();
        List<TemplateProduct> products;
        try {
            // runBlocking holds the calling thread until GetAllProductsCoroutine returns the
            // template's products, so the list shown is what is stored at that moment.
            products = (List<TemplateProduct>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new GetAllProductsCoroutine(viewModel, templateList.idTemplate).invoke(cont));
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown as an unchecked exception, since the method
            // declares none.
            throw new IllegalStateException(e);
        }
        // Exactly one of the two layouts is visible: the empty one when there are no products, the
        // content one otherwise.
        binding.emptyLayout.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.submitList(products);
    }

    public void reloadAfter(Job job) {
        // The handler runs when the job ends, whether it completed, failed or was cancelled, so
        // the list is reloaded in every case.
        job.invokeOnCompletion(cause -> {
            loadProducts();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onProductClick(TemplateProduct product) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_product, null);
        AddProductDialogBinding dialogBinding = AddProductDialogBinding.bind(view);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        dialogBinding.productName.setText(product.name);
        dialogBinding.productQuantity.setText(String.valueOf(product.quantity));
        dialogBinding.productUnit.setText(product.unit);
        // The price field stays empty when the price is 0 or less. Otherwise the price is
        // formatted for the default locale, so 2.5 shows as "2.5" or "2,5".
        if (product.price > 0) {
            dialogBinding.productPrice.setText(java.text.NumberFormat.getInstance().format(product.price));
        }
        dialogBinding.buttonCancel.setOnClickListener(new DismissAlertListener(alertDialog));
        dialogBinding.buttonConfirm.setOnClickListener(v -> {
            String name = StringsKt.trim(String.valueOf(dialogBinding.productName.getText())).toString();
            String quantity = StringsKt.trim(String.valueOf(dialogBinding.productQuantity.getText())).toString();
            // The name is checked first, so an empty name shows only its own error even when the
            // quantity is also bad.
            if (name.length() == 0) {
                dialogBinding.productName.setError(getString(R.string.required));
            } else if (quantity.length() == 0 || Integer.parseInt(quantity) == 0) {
                dialogBinding.productQuantity.setError(getString(R.string.required));
            } else {
                // Keeps the product and template ids, so the update targets the same stored
                // product. The unit is trimmed, and the price field's numeric value is narrowed to
                // float.
                TemplateProduct updated = new TemplateProduct(product.idProduct, product.idTemplate, name,
                        Integer.parseInt(quantity),
                        StringsKt.trim(String.valueOf(dialogBinding.productUnit.getText())).toString(),
                        (float) dialogBinding.productPrice.getNumericValue());
                DalvaDexViewModel viewModel = getViewModel();
                reloadAfter(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, cont) -> new UpdateProductCoroutine(viewModel, updated).invoke(cont)));
                // The dialog closes as soon as the update is launched, without waiting for it to
                // finish. The reload still follows through reloadAfter.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
