/*
 * Reads the shop list from the intent, observes its products through
 * ProductsViewModel.getProducts, and fills the add field's suggestions once from the known
 * products. The search text and the sort menu item feed the view model's two state flows, which
 * rebuild the product query. Swipe, check and the edit dialog each hand their work to a coroutine
 * or listener, using the view model's scope for the coroutines. In onPause the products are reread
 * and counted, and the counts are written back to the ShopList row through ShopListViewModel.
 */
package com.misadex.ui.products;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.misadex.R;
import com.misadex.ui.galdaza.ProductBaseViewModel;
import com.misadex.ui.shoplists.ShopListViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.galdaza.jobs.ProductBaseGetAllJob;
import app.products.actions.AddProductListener;
import app.products.actions.AutoCompleteTouchListener;
import app.products.actions.DeleteProductListener;
import app.products.actions.DeleteProductsConfirmListener;
import app.products.actions.DismissAlertListener;
import app.products.actions.DismissDialogListener;
import app.products.actions.HiltBaseActivity;
import app.products.actions.ProductCheckedChangedAction;
import app.products.actions.ProductDeleteAction;
import app.products.actions.ProductGetAllAction;
import app.products.actions.ProductSaveListener;
import app.products.actions.ProductsObserver;
import app.shopping.model.Product;
import app.shopping.model.ProductBase;
import app.shopping.model.ShopList;
import app.ui.adapter.ProductAdapter;
import app.ui.binding.AddProductDialogBinding;
import app.ui.binding.ShopListFragmentBinding;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The products of one shop list (extra com.smartshoppinglist.ui.EXTRA_LIST): add by name with the
 * known products as suggestions, check, edit, delete by swipe with undo, delete the checked ones,
 * search and sort. The list's counters are stored when the screen is left.
 */
public final class ShopListProductsActivity extends HiltBaseActivity implements ProductAdapter.ProductListener {

    public ShopList shopList;
    public ShopListFragmentBinding activityBinding;
    public ProductAdapter productAdapter;
    /**
     * Set in onPause from a full reread; they are not kept up to date while the screen is open.
     */
    public int totalCount;
    public int checkedCount;
    /**
     * All three view models come from this activity's store, so each is created once and shared by
     * every call here.
     */
    public final Lazy productsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductsViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    public final Lazy productBaseViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductBaseViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    public final Lazy shopListViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ShopListViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public final ProductsViewModel getViewModel() {
        return (ProductsViewModel) productsViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = ShopListFragmentBinding.bind(getLayoutInflater().inflate(R.layout.activity_products, null));
        setContentView(activityBinding.root);
        // Precondition: the starter puts a ShopList under this exact key; a missing extra leaves
        // shopList null and the next line throws.
        shopList = getIntent().getParcelableExtra("com.smartshoppinglist.ui.EXTRA_LIST");
        setTitle(shopList.name);
        activityBinding.titleText.setText(shopList.name);
        productAdapter = new ProductAdapter(this);
        activityBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityBinding.recyclerView.setAdapter(productAdapter);
        // Each call builds a new combined flow, and asLiveData runs it only while this activity is
        // at least started.
        getViewModel().getProducts(shopList.idList).observe(this, new ProductsObserver(this));

        // the known products are the suggestions of the add field
        List<String> productsList = new ArrayList<>();
        ProductBaseViewModel baseViewModel = (ProductBaseViewModel) productBaseViewModel.getValue();
        // runBlocking waits on the calling thread, here the main thread, until the known products
        // are read, so the suggestions exist before the screen draws.
        try {
            for (Object productBase : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new ProductBaseGetAllJob(baseViewModel).invoke(cont))) {
                productsList.add(((ProductBase) productBase).name);
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait is rethrown unchecked, since onCreate cannot declare
            // it.
            throw new IllegalStateException(e);
        }
        // The adapter gets its own copy, while productsList itself goes to AddProductListener
        // along with the adapter, so the two lists are separate objects.
        ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, new ArrayList<>(productsList));
        AutoCompleteTextView autocompleteProductName = activityBinding.searchInput;
        autocompleteProductName.setAdapter(autoCompleteAdapter);
        autocompleteProductName.setOnTouchListener(new AutoCompleteTouchListener(autocompleteProductName));
        activityBinding.addButton.setOnClickListener(
                new AddProductListener(autocompleteProductName, this, productsList, true, autoCompleteAdapter));

        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Read before the delete so the snackbar's undo still has the product.
                Product product = productAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                ProductsViewModel viewModel = getViewModel();
                // Launched in the view model's scope; the call returns before the row is gone.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new ProductDeleteAction(viewModel, product).execute(cont));
                Snackbar.make(activityBinding.root, R.string.deleted, Snackbar.LENGTH_LONG)
                        .setAction(R.string.cancel, new DeleteProductListener(ShopListProductsActivity.this, product))
                        .show();
            }
        }).attachToRecyclerView(activityBinding.recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.products_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search_menu).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit to SearchView's default handling; the filtering has already
                // happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke sets searchQuery, and transformLatest drops the search still
                // running for the previous text. Clearing the box sets "" and shows every product.
                getViewModel().getSearchQuery().setValue(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.sort_menu) {
            // The item toggles itself: going from unchecked to checked sets sortByName to true and
            // the list orders by name; a second tap goes back to id order.
            item.setChecked(!item.isChecked());
            getViewModel().getSortByName().setValue(item.isChecked());
            return true;
        } else if (item.getItemId() == R.id.delete_checked_menu) {
            // The delete waits for this confirmation; DeleteProductsConfirmListener gets the
            // activity.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.delete_checked_confirm)
                    .setPositiveButton(R.string.delete, new DeleteProductsConfirmListener(this))
                    .setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductCheckChanged(Product product, boolean checked) {
        ProductsViewModel viewModel = getViewModel();
        // Each toggle starts its own write in the view model's scope, carrying the new checked
        // state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new ProductCheckedChangedAction(viewModel, product, checked).execute(cont));
    }

    @Override
    public void onProductClick(Product product) {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_product, null);
        AddProductDialogBinding dialogBinding = AddProductDialogBinding.bind(view);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        dialogBinding.productName.setText(product.name);
        // Quantity is a number, so it is turned into text for the field.
        dialogBinding.productQuantity.setText(String.valueOf(product.quantity));
        dialogBinding.productUnit.setText(product.unit);
        // A price of 0 or less leaves the field empty rather than showing 0.
        if (product.price > 0) {
            // NumberFormat uses the default locale, so 2.5 shows as "2,5" where the comma is the
            // decimal mark.
            dialogBinding.productPrice.setText(NumberFormat.getInstance().format(product.price));
        }
        dialogBinding.buttonCancel.setOnClickListener(new DismissAlertListener(alertDialog));
        dialogBinding.buttonConfirm.setOnClickListener(new ProductSaveListener(dialogBinding, this, product, alertDialog));
        alertDialog.show();
    }

    @Override
    protected void onPause() {
        // the shop list's card shows these counters, counted over all of the list's products (a
        // search shows only some of them)
        List<?> products;
        try {
            // The read blocks so the counts are ready before onPause returns and the update is
            // queued.
            products = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new ProductGetAllAction(getViewModel(), shopList.idList).execute(cont));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        totalCount = products.size();
        checkedCount = 0;
        // Example: five products with two checked give totalCount 5 and checkedCount 2.
        for (Object product : products) {
            if (((Product) product).flagChecked) {
                checkedCount++;
            }
        }
        shopList.numProductsChecked = checkedCount;
        shopList.numTotalProducts = totalCount;
        ((ShopListViewModel) shopListViewModel.getValue()).update(shopList);
        super.onPause();
    }
}
