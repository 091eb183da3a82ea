/*
 * Shows the product_base table through a LiveData observer and changes it through
 * ProductBaseViewModel. A swipe either way launches ProductBaseDeleteJob in the view model's scope
 * and offers undo through ProductDeleteListener with the swiped product. The menu's add item
 * passes null to showProductDialog and a row tap passes that row's product, so one dialog serves
 * both. ProductBaseSaveListener gets the input, the product and the dialog.
 */
package com.misadex.ui.galdaza;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.misadex.R;

import app.galdaza.jobs.DialogDismissListener;
import app.galdaza.jobs.ProductBaseDeleteJob;
import app.galdaza.jobs.ProductBaseHiltActivity;
import app.galdaza.jobs.ProductBaseSaveListener;
import app.galdaza.jobs.ProductDeleteListener;
import app.galdaza.jobs.ProductListObserver;
import app.shopping.model.ProductBase;
import app.ui.adapter.ProductBaseAdapter;
import app.ui.binding.AddListDialogBinding;
import app.ui.binding.ProductScreenBinding;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The known products, which a shop list's add field suggests: add and rename through the name
 * dialog, delete by swipe with undo.
 */
public final class ProductBaseActivity extends ProductBaseHiltActivity implements ProductBaseAdapter.ProductBaseListener {

    public ProductScreenBinding binding;
    public ProductBaseAdapter adapter;
    /**
     * ViewModelLazy fetches the view model from this activity's store on the first getValue, so
     * the same instance survives a rotation.
     */
    public final Lazy productBaseViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProductBaseViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public final ProductBaseViewModel getViewModel() {
        return (ProductBaseViewModel) productBaseViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProductScreenBinding.bind(getLayoutInflater().inflate(R.layout.activity_list_screen, null));
        setContentView(binding.root);
        setTitle(R.string.known_products);
        adapter = new ProductBaseAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Observed with this activity as lifecycle owner, so ProductListObserver gets updates only
        // while the screen is started, and observation stops on destroy.
        getViewModel().getProductBaseRepository().database.productBaseDao().getAllProductBases()
                .observe(this, new ProductListObserver(binding, this));
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Drag flags are 0, so rows are never dragged; only swipes matter.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The item is read from the adapter's current list before the delete, at the
                // holder's position at swipe time.
                ProductBase product = adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                ProductBaseViewModel viewModel = getViewModel();
                // launch returns at once, so the snackbar shows while the delete runs;
                // viewModelScope lets the delete finish across a rotation.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new ProductBaseDeleteJob(viewModel, product).invoke(cont));
                // The undo gets the product object captured above, not a reread from the database.
                Snackbar.make(binding.root, R.string.deleted, Snackbar.LENGTH_LONG)
                        .setAction(R.string.cancel, new ProductDeleteListener(ProductBaseActivity.this, product))
                        .show();
            }
        }).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_item_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_item_menu) {
            showProductDialog(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProductBaseClick(ProductBase productBase) {
        showProductDialog(productBase);
    }

    /**
     * With a null product the dialog adds a known product, otherwise it renames the given one.
     */
    public void showProductDialog(ProductBase productBase) {
        View view = getLayoutInflater().inflate(R.layout.dialog_insert_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside does not close the dialog, so the typed name is not lost by accident.
        alertDialog.setCanceledOnTouchOutside(false);
        AddListDialogBinding dialogBinding = AddListDialogBinding.bind(view);
        if (productBase != null) {
            // A rename starts from the current name; a new product starts with an empty field.
            dialogBinding.listNameInput.setText(productBase.name);
        }
        dialogBinding.buttonCancel.setOnClickListener(new DialogDismissListener(alertDialog));
        // The same listener handles add and rename, told apart by whether productBase is null.
        dialogBinding.buttonConfirm.setOnClickListener(new ProductBaseSaveListener(dialogBinding, this, productBase, alertDialog));
        alertDialog.show();
    }
}
