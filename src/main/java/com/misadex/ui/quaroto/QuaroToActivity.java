/*
 * Lists the template lists through QuaroToViewModel's LiveData and opens, renames and deletes
 * them. A tap starts TemplateListProductsActivity with the template as an extra, and a long tap
 * opens the list dialog to rename it. A swipe first reads the template's products through
 * DalvaDexViewModel, then deletes the template, and the snackbar's undo gets a fresh TemplateList
 * with the old name plus those products. The add item checks listCount and the pro_purchase
 * preference before opening the dialog.
 */
package com.misadex.ui.quaroto;

import android.content.Intent;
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
import com.misadex.ui.settings.ProOffer;
import com.misadex.ui.templatesproducts.DalvaDexViewModel;
import com.misadex.ui.templatesproducts.TemplateListProductsActivity;

import java.util.List;

import app.dalvadex.coroutines.GetAllProductsCoroutine;
import app.quaroto.coroutines.DeleteListCoroutine;
import app.quaroto.coroutines.DeleteTemplateListListener;
import app.quaroto.coroutines.HiltQuaroToActivityBase;
import app.quaroto.coroutines.SaveTemplateListListener;
import app.quaroto.coroutines.TemplatesDismissDialogListener;
import app.quaroto.coroutines.TemplatesObserver;
import app.shopping.model.TemplateList;
import app.ui.adapter.TemplateAdapter;
import app.ui.binding.AddListDialogBinding;
import app.ui.binding.ShopListScreenBinding;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The list templates: add and rename through the list dialog, delete by swipe with undo (with the
 * template's products), a tap opens the template's products. Like shop lists, two templates are
 * free; more need Pro.
 */
public final class QuaroToActivity extends HiltQuaroToActivityBase implements TemplateAdapter.TemplateListener {

    public ShopListScreenBinding binding;
    public TemplateAdapter adapter;
    /**
     * Read by the add item to decide between the dialog and the Pro offer.
     */
    public int listCount;
    public final Lazy quaroToViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QuaroToViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);
    /**
     * The template products' view model, used here only to read a template's products before a
     * swipe delete.
     */
    public final Lazy dalvaDexViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DalvaDexViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory);

    public final QuaroToViewModel getQuaroToViewModel() {
        return (QuaroToViewModel) quaroToViewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopListScreenBinding.bind(getLayoutInflater().inflate(R.layout.activity_list_screen, null));
        setContentView(binding.root);
        setTitle(R.string.templates);
        adapter = new TemplateAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // TemplatesObserver is handed this activity and receives each new list while the screen is
        // started.
        getQuaroToViewModel().getTemplateLists().observe(this, new TemplatesObserver(this));
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Taken from the adapter's current list at the swiped holder's position.
                TemplateList template = adapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                DalvaDexViewModel productsModel = (DalvaDexViewModel) dalvaDexViewModel.getValue();
                // the template's products, kept for the undo
                List products;
                try {
                    // runBlocking waits on the main thread for the read, so the products are in
                    // hand before the delete below is launched.
                    products = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, cont) -> new GetAllProductsCoroutine(productsModel, template.idTemplate).invoke(cont));
                } catch (InterruptedException e) {
                    // An interrupt while waiting is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                QuaroToViewModel viewModel = getQuaroToViewModel();
                // Launched in the view model's scope and not awaited, so the snackbar shows at
                // once.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> new DeleteListCoroutine(viewModel, template).invoke(cont));
                // The undo gets a new TemplateList with id 0 and the old name, not the deleted
                // object, plus the products read above.
                Snackbar.make(binding.root, R.string.deleted, Snackbar.LENGTH_LONG)
                        .setAction(R.string.cancel, new DeleteTemplateListListener(QuaroToActivity.this,
                                new TemplateList(0, template.name), products))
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
            // Example: with listCount 2 and no pro_purchase flag the Pro offer opens; with
            // listCount 1, or with the flag set, the add dialog opens.
            if (listCount >= 2 && !getSharedPreferences("pro", MODE_PRIVATE).getBoolean("pro_purchase", false)) {
                ProOffer.from(this).open();
            } else {
                showListDialog(null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTemplateClick(TemplateList templateList) {
        // The whole TemplateList goes into the intent under TemplateListProductsActivity's
        // EXTRA_TEMPLATE key.
        startActivity(new Intent(this, TemplateListProductsActivity.class)
                .putExtra(TemplateListProductsActivity.EXTRA_TEMPLATE, templateList));
    }

    @Override
    public void onTemplateLongClick(TemplateList templateList) {
        // A long tap renames, because the plain tap already opens the products.
        showListDialog(templateList);
    }

    /**
     * With a null template the dialog adds a template, otherwise it renames the given one.
     */
    public void showListDialog(TemplateList templateList) {
        View view = getLayoutInflater().inflate(R.layout.dialog_insert_list, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        // A transparent window background lets only the layout's own drawing show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        AddListDialogBinding dialogBinding = AddListDialogBinding.bind(view);
        if (templateList != null) {
            // A rename starts from the current name; a new template starts empty.
            dialogBinding.listNameInput.setText(templateList.name);
        }
        dialogBinding.buttonCancel.setOnClickListener(new TemplatesDismissDialogListener(alertDialog));
        // One listener saves both cases, told apart by whether templateList is null.
        dialogBinding.buttonConfirm.setOnClickListener(new SaveTemplateListListener(dialogBinding, this, templateList, alertDialog));
        alertDialog.show();
    }
}
