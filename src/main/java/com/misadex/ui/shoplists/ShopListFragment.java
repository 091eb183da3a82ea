package com.misadex.ui.shoplists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.g_2;
import c.i.b.d_2;
import c.m.b.o0;
import c.s.b.u;
import c.s.b.y;
import c.x.f_2;

import i.c_2;
import i.o.b.j_2;
import i.o.b.p;

import com.misadex.R;
import com.misadex.ui.products.ProductsViewModel;
import com.misadex.ui.products.ShopListProductsActivity;
import com.misadex.ui.quaroto.QuaroToViewModel;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import app.ui.adapter.ShopListAdapter;
import app.ui.binding.AddListDialogBinding;
import app.ui.binding.AdTemplateBinding;
import app.shopping.model.ShopList;
import app.shopping.model.TemplateList;
import app.products.actions.ProductGetAllAction;
import app.shoplists.jobs.DismissDialogListener;
import app.shoplists.jobs.DeleteShopListListener;
import app.shoplists.jobs.HiltShopListFragmentBase;
import app.shoplists.jobs.SaveShopListListener;
import app.shoplists.jobs.ShopListDeleteJob;
import app.shoplists.jobs.ShopListObserver;
import app.quaroto.coroutines.GetAllListsCoroutine;

import d.d.b.a.a.e_2;
import d.d.e.x.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fragment listing the shopping lists, with an add-list menu, a dialog for creating or renaming a
 * list, swipe-to-delete with undo, and a banner ad unless the pro purchase flag is set.
 */
public final class ShopListFragment extends HiltShopListFragmentBase implements ShopListAdapter.ShopListListener {

    /**
     * Index of the empty template, which always sits first in templatesList ahead of the saved
     * templates.
     */
    public static final int DEFAULT_INDEX = 0;

    public ShopListAdapter shopListAdapter;
    /**
     * Compared against 2 when adding a list; the add menu reads it but does not update it.
     */
    public int listCount;
    /**
     * Filled in S, so it is null until the view is created; showListDialog throws through j_2.k if
     * it is opened before then.
     */
    public List<TemplateList> templatesList;
    public final c_2 shopListViewModel;

    /**
     * Each view model is bound through three suppliers: owner, store and factory. All three owners
     * are this fragment, so the view models share the fragment's store and live as long as the
     * fragment.
     */
    public ShopListFragment() {
        ShopListFragmentOwnerSupplier ownerProducer = new ShopListFragmentOwnerSupplier(this);
        ShopListStoreSupplier storeProducer = new ShopListStoreSupplier(ownerProducer);
        ShopListFactorySupplier factoryProducer =
                new ShopListFactorySupplier(ownerProducer, this);
        this.shopListViewModel = d_2.r(
                this,
                p.a(ShopListViewModel.class),
                storeProducer,
                factoryProducer
        );
        TemplatesOwnerSupplier templatesOwnerProducer = new TemplatesOwnerSupplier(this);
        TemplatesStoreSupplier templatesStoreProducer = new TemplatesStoreSupplier(templatesOwnerProducer);
        TemplatesFactorySupplier templatesFactoryProducer =
                new TemplatesFactorySupplier(templatesOwnerProducer, this);
        this.quaroToViewModel = d_2.r(
                this,
                p.a(QuaroToViewModel.class),
                templatesStoreProducer,
                templatesFactoryProducer
        );
        ProductsOwnerSupplier productsOwnerProducer = new ProductsOwnerSupplier(this);
        ProductsStoreSupplier productsStoreProducer = new ProductsStoreSupplier(productsOwnerProducer);
        ProductsFactorySupplier productsFactoryProducer =
                new ProductsFactorySupplier(productsOwnerProducer, this);
        this.productsViewModel = d_2.r(
                this,
                p.a(ProductsViewModel.class),
                productsStoreProducer,
                productsFactoryProducer
        );
    }

    public final ShopListViewModel getShopListViewModel() {
        return (ShopListViewModel) this.shopListViewModel.getValue();
    }

    public final c_2 quaroToViewModel;

    public final c_2 productsViewModel;

    /**
     * Each required child view is looked up in turn, and id is set before each lookup. The first
     * lookup that returns null names the missing resource in the exception at the end of the
     * method.
     */
    @Override
    public View S(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_shoplist, container, false);
        int id = R.id.ad_banner;
        AdView adBanner = root.findViewById(R.id.ad_banner);
        if (adBanner != null) {
            id = R.id.empty_list;
            ImageView emptyList = root.findViewById(R.id.empty_list);
            if (emptyList != null) {
                id = R.id.empty_recycle_view;
                RelativeLayout emptyRecycleView =
                        root.findViewById(R.id.empty_recycle_view);
                if (emptyRecycleView != null) {
                    id = R.id.linearLayout2;
                    LinearLayout linearLayout2 = root.findViewById(R.id.linearLayout2);
                    if (linearLayout2 != null) {
                        id = R.id.shoplist_recycler_view;
                        RecyclerView shoplistRecyclerView =
                                root.findViewById(R.id.shoplist_recycler_view);
                        if (shoplistRecyclerView != null) {
                            ConstraintLayout v = (ConstraintLayout) root;
                            AdTemplateBinding binding = new AdTemplateBinding(v, adBanner, emptyList,
                                    emptyRecycleView, linearLayout2, shoplistRecyclerView);
                            String emptyTemplate =
                                    C(R.string.empty_template);
                            j_2.d(emptyTemplate, "getString(R.string.empty_template)");
                            // Turns on the options menu, so R and a0 are called for the add item.
                            w0(true);
                            // The list starts with a single empty template at DEFAULT_INDEX, so a
                            // spinner built from it always has at least one entry.
                            templatesList = (List<TemplateList>) i.l.e_2.j(new TemplateList[]{new TemplateList(DEFAULT_INDEX,
                                    emptyTemplate)});
                            QuaroToViewModel viewModel =
                                    (QuaroToViewModel) this
                                            .quaroToViewModel.getValue();
                            // the saved templates follow the empty one
                            templatesList.addAll((List) h_2.l0(null, new GetAllListsCoroutine(viewModel, null), 1, null));
                            Context context = r0();
                            j_2.d(context,
                                    "requireContext()");
                            j_2.e(context,
                                    "context");
                            // With no pro flag stored, the default is false, so ads are shown.
                            boolean proShoppingList =
                                    context.getSharedPreferences("pro", 0)
                                            .getBoolean("pro_purchase", false);
                            if (!proShoppingList) {
                                AdView adBanner2 = adBanner;
                                j_2.d(adBanner2,
                                        "binding.adBanner");
                                Context adContext = r0();
                                j_2.d(adContext,
                                        "requireContext()");
                                e_2.a builder =
                                        new e_2.a();
                                j_2.e(adContext,
                                        "context");
                                // Personalized ads are on unless ad_personalized is stored as
                                // false; in that case the request carries npa=1 through
                                // AdMobAdapter extras.
                                boolean personalizedAds =
                                        adContext.getSharedPreferences("pro", 0)
                                                .getBoolean("ad_personalized", true);
                                if (!personalizedAds) {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    builder.a(AdMobAdapter.class,
                                            extras);
                                }
                                e_2 adRequest =
                                        new e_2(builder);
                                adBanner2.a(adRequest);
                                adBanner2.setVisibility(View.VISIBLE);
                            }
                            shopListAdapter = new ShopListAdapter(this);
                            // fails when the fragment is not attached
                            r0();
                            // 1 is the vertical orientation and false means the list is not
                            // reversed.
                            shoplistRecyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                            shoplistRecyclerView.setHasFixedSize(true);
                            shoplistRecyclerView.setAdapter(this.shopListAdapter);
                            LiveData dbShoppingLists =
                                    getShopListViewModel().repository.database.shopListDao().getAllShopLists();
                            // The view lifecycle owner ties the observer to this view, so it is
                            // removed in onDestroyView and not kept past it.
                            o0 mLifecycleOwner = X;
                            if (mLifecycleOwner == null) {
                                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                            }
                            ShopListObserver observer =
                                    new ShopListObserver(this, binding);
                            // Every change to the stored lists is passed to ShopListObserver
                            // together with the binding.
                            dbShoppingLists.e(mLifecycleOwner,
                                    observer);
                            // no drag, swipe left or right to delete
                            u.g_2 swipe =
                                    new u.g_2(0, 12) {
                                        @Override
                                        public void g(Canvas c,
                                                      RecyclerView recyclerView,
                                                      RecyclerView.b0 viewHolder,
                                                      float dX,
                                                      float dY, int actionState,
                                                      boolean isCurrentlyActive) {
                                            j_2.e(c,
                                                    "c");
                                            j_2.e(recyclerView,
                                                    "recyclerView");
                                            j_2.e(viewHolder,
                                                    "viewHolder");
                                            super.g(c, recyclerView,
                                                    viewHolder, dX, dY,
                                                    actionState, isCurrentlyActive);
                                            // red background with a delete icon and label under the swiped row
                                            g.a.a.a.a.a color =
                                                    new g.a.a.a.a.a(c, recyclerView,
                                                            viewHolder, dX,
                                                            dY, actionState, isCurrentlyActive);
                                            color.f = ShopListFragment.this.r0().getColor(R.color.red);
                                            color.h = ShopListFragment.this.r0().getColor(R.color.red);
                                            color.g = R.drawable.ic_delete_24;
                                            color.i = R.drawable.ic_delete_24;
                                            color.k = ShopListFragment.this.C(R.string.delete);
                                            color.n = ShopListFragment.this.C(R.string.delete);
                                            // -1 is the packed ARGB value for opaque white, used
                                            // for the label colour on both sides.
                                            color.l = -1;
                                            color.q = -1;
                                            color.a();
                                        }

                                        @Override
                                        public boolean h(RecyclerView recyclerView,
                                                         RecyclerView.b0 viewHolder,
                                                         RecyclerView.b0 target) {
                                            j_2.e(recyclerView,
                                                    "recyclerView");
                                            j_2.e(viewHolder,
                                                    "viewHolder");
                                            j_2.e(target,
                                                    "target");
                                            // Returning false means moving a row is never
                                            // accepted.
                                            return false;
                                        }

                                        @Override
                                        public void i(RecyclerView.b0 viewHolder,
                                                      int direction) {
                                            j_2.e(viewHolder,
                                                    "viewHolder");
                                            if (direction == 4 || direction == 8) {
                                                // The list is read from the adapter's current list
                                                // at the row's binding position, before the delete
                                                // job runs.
                                                ShopList selectedList =
                                                        (ShopList) ((y) ShopListFragment.this.shopListAdapter)
                                                                .d.g
                                                                .get(viewHolder.g());
                                                ProductsViewModel viewModelicateModel =
                                                        (ProductsViewModel) productsViewModel
                                                                .getValue();
                                                int viewModel = selectedList.idList;
                                                // products of the list, kept for the undo action
                                                List products =
                                                        (List) h_2.l0(null,
                                                                new ProductGetAllAction(viewModelicateModel, viewModel, null),
                                                                1, null);
                                                ShopListViewModel shopListModel =
                                                        ShopListFragment.this.getShopListViewModel();
                                                Object swipedItem = ((y) ShopListFragment.this.shopListAdapter).d.g.get(viewHolder.g());
                                                j_2.d(swipedItem,
                                                        "adapter.currentList[view…r.bindingAdapterPosition]");
                                                ShopList shopList = (ShopList) swipedItem;
                                                h_2.a0(d_2.D(shopListModel), null, null,
                                                        new ShopListDeleteJob(shopListModel, shopList, null), 3, null);
                                                // The copy keeps only the name, with id 0 and the
                                                // other fields reset, so an undo inserts it as a new
                                                // list.
                                                ShopList restoredList = new ShopList(0, selectedList.name, 0, 0, false);
                                                Snackbar listWithItems = Snackbar
                                                        .j(ShopListFragment.this.s0(),
                                                                R.string.deleted, 0);
                                                listWithItems.k(R.string.cancel,
                                                        new DeleteShopListListener(ShopListFragment.this, restoredList, products));
                                                listWithItems.l();
                                            }

                                        }
                                    };
                            (new u(swipe)).i(shoplistRecyclerView);
                            return v;
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing from the layout.
        String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public boolean a0(MenuItem item) {
        j_2.e(item, "item");
        if (item.getItemId() == R.id.add_item_menu) {
            // Without the pro purchase, only two lists are allowed. The third add opens f_2
            // instead of the dialog and returns false.
            if (listCount >= 2) {
                Context context = this.r0();
                boolean proPurchased =
                        context.getSharedPreferences("pro", 0)
                                .getBoolean("pro_purchase", false);
                if (!proPurchased) {
                    f_2
                            .i(r0())
                            .c();
                    return false;
                }
            }
            // null opens the dialog in create mode.
            this.showListDialog((ShopList) null);
        }

        return false;
    }

    @Override
    public void R(Menu menu,
                  MenuInflater inflater) {
        j_2.e(menu, "menu");
        j_2.e(inflater, "inflater");
        inflater.inflate(R.menu.add_item_menu, menu);
    }

    @Override
    public void onItemClick(ShopList shopList) {
        j_2.e(shopList, "shopList");
        Intent intent = new Intent(ShopListFragment.this.r0(), ShopListProductsActivity.class);
        // The extra key keeps the smartshoppinglist prefix; the activity that reads it has to use
        // the same string.
        intent.putExtra("com.smartshoppinglist.ui.EXTRA_LIST", shopList);
        ShopListFragment.this.z0(intent);
    }

    @Override
    public void onItemLongClick(ShopList shopList) {
        j_2.e(shopList, "shopList");
        showListDialog(shopList);
    }

    /**
     * With a null shopList the dialog creates a list and shows the template spinner; otherwise it
     * renames the given list, prefilled with its name.
     */
    public final void showListDialog(ShopList shopList) {
        g_2.a builder = new g_2.a(this.r0());
        LayoutInflater inflater = this.v();
        View mView = inflater.inflate(R.layout.dialog_insert_list,
                (ViewGroup) null);
        builder.b(mView);
        final g_2 alert = builder.a();
        j_2.d(alert, "alert.create()");
        Window window = alert.getWindow();
        Objects.requireNonNull(window);
        j_2.c(window);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Only the buttons close the dialog; tapping outside it does nothing.
        alert.setCanceledOnTouchOutside(false);
        AddListDialogBinding dialogBinding = AddListDialogBinding.bind(mView);
        j_2.d(dialogBinding, "bind(mView)");

        if (shopList != null) {
            dialogBinding.listNameInput.setText(shopList.name);
        } else {
            // a new list may start from one of the templates
            dialogBinding.templateSpinner.setVisibility(View.VISIBLE);
            Context context = this.r0();
            Iterable<TemplateList> templates = this.templatesList;
            if (templates == null) {
                j_2.k("templatesList");
                throw null;
            }
            // 10 is the default capacity when the size of the iterable is unknown.
            ArrayList<String> templateNames = new ArrayList<>(h_2.p(templates, 10));
            // Spinner positions match templatesList indices, and position 0 is the empty template.
            for (TemplateList template : templates) {
                templateNames.add(template.name);
            }

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_dropdown_item, templateNames);
            dialogBinding.templateSpinner.setAdapter(spinnerAdapter);
        }

        dialogBinding.buttonCancel.setOnClickListener(new DismissDialogListener(alert));
        // The listener gets the original shopList, null or not, so it can choose between insert
        // and update.
        dialogBinding.buttonConfirm.setOnClickListener(new SaveShopListListener(dialogBinding, this, shopList, alert));
        alert.show();
    }
}
