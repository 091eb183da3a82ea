/*
 * Builds the screen that lists the stored shopping lists. onCreateView inflates the layout and
 * checks every required view, then wires a RecyclerView adapter to a LiveData query of all lists
 * and shows a banner ad unless the "pro_purchase" flag is set. The constructor creates three view
 * models lazily, each scoped to this fragment through an owner, store and factory supplier. A
 * swipe loads the list's products synchronously, launches the delete in the view model scope and
 * offers an undo in a snackbar. The add menu item and a long click both open showListDialog, which
 * reads templatesList, so onCreateView must have run first.
 */
package com.misadex.ui.shoplists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.misadex.ui.settings.ProOffer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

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

import androidx.lifecycle.ViewModelKt;
import com.google.android.gms.ads.AdRequest;
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Passes itself to ShopListAdapter as the listener, so the adapter's row clicks and long clicks
 * come back to onItemClick and onItemLongClick.
 */
public final class ShopListFragment extends HiltShopListFragmentBase implements ShopListAdapter.ShopListListener {

    /**
     * Used as the id of the empty template placed first in templatesList, so spinner position 0 is
     * that blank choice.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreateView; the swipe callback reads its current list by the swiped holder's
     * binding position.
     */
    public ShopListAdapter shopListAdapter;
    /**
     * Read only in onOptionsItemSelected, where a value of 2 or more, with no pro purchase, stops
     * a new list from being added.
     */
    public int listCount;
    /**
     * Filled in onCreateView, so it is null until the view is created; showListDialog throws if
     * it is opened before then.
     */
    public List<TemplateList> templatesList;
    /**
     * Resolved through getShopListViewModel; nothing is built until the first getValue call.
     */
    public final Lazy shopListViewModel;

    /**
     * Gives each of the three view models its own owner, store and factory suppliers. Every owner
     * supplier returns this fragment, so all three view models live in this fragment's
     * ViewModelStore and use its default factory unless the owner provides another.
     */
    public ShopListFragment() {
        ShopListFragmentOwnerSupplier ownerProducer = new ShopListFragmentOwnerSupplier(this);
        ShopListStoreSupplier storeProducer = new ShopListStoreSupplier(ownerProducer);
        ShopListFactorySupplier factoryProducer =
                new ShopListFactorySupplier(ownerProducer, this);
        // The store and factory suppliers run only when the lazy is first read, not here in the
        // constructor.
        this.shopListViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ShopListViewModel.class),
                storeProducer,
                factoryProducer
        );
        TemplatesOwnerSupplier templatesOwnerProducer = new TemplatesOwnerSupplier(this);
        TemplatesStoreSupplier templatesStoreProducer = new TemplatesStoreSupplier(templatesOwnerProducer);
        TemplatesFactorySupplier templatesFactoryProducer =
                new TemplatesFactorySupplier(templatesOwnerProducer, this);
        this.quaroToViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(QuaroToViewModel.class),
                templatesStoreProducer,
                templatesFactoryProducer
        );
        ProductsOwnerSupplier productsOwnerProducer = new ProductsOwnerSupplier(this);
        ProductsStoreSupplier productsStoreProducer = new ProductsStoreSupplier(productsOwnerProducer);
        ProductsFactorySupplier productsFactoryProducer =
                new ProductsFactorySupplier(productsOwnerProducer, this);
        this.productsViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProductsViewModel.class),
                productsStoreProducer,
                productsFactoryProducer
        );
    }

    /**
     * The first call creates the view model by fetching the fragment's store, so it has to happen
     * while the fragment is attached; later calls return the same instance.
     */
    public final ShopListViewModel getShopListViewModel() {
        return (ShopListViewModel) this.shopListViewModel.getValue();
    }

    /**
     * Read only in onCreateView, where it loads the saved templates.
     */
    public final Lazy quaroToViewModel;

    /**
     * Read only in onSwiped, where it loads the products of the list being deleted.
     */
    public final Lazy productsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false; the fragment manager attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_shoplist, container, false);
        // id always names the view being looked up, so the exception at the end names the first
        // missing one; for example, if empty_list is absent, id is R.id.empty_list when control
        // falls through to the throw.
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
                            // The layout's root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout v = (ConstraintLayout) root;
                            // Groups the found views; the same binding is handed to
                            // ShopListObserver so it can update them.
                            AdTemplateBinding binding = new AdTemplateBinding(v, adBanner, emptyList,
                                    emptyRecycleView, linearLayout2, shoplistRecyclerView);
                            String emptyTemplate =
                                    getString(R.string.empty_template);
                            Intrinsics.checkNotNullExpressionValue(emptyTemplate, "getString(R.string.empty_template)");
                            // Turns on the options menu, so the menu callbacks run for the add item.
                            setHasOptionsMenu(true);
                            // Starts the list with the blank template, so the saved templates
                            // appended next begin at index 1.
                            templatesList = (List<TemplateList>) CollectionsKt.mutableListOf(new TemplateList[]{new TemplateList(DEFAULT_INDEX,
                                    emptyTemplate)});
                            // Reading the lazy here creates QuaroToViewModel on first use.
                            QuaroToViewModel viewModel =
                                    (QuaroToViewModel) this
                                            .quaroToViewModel.getValue();
                            // the saved templates follow the empty one
                            try {
                                // runBlocking blocks the calling thread until GetAllListsCoroutine
                                // returns, and the result is cast to List and appended after the
                                // blank template.
                                templatesList.addAll((List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new GetAllListsCoroutine(viewModel).invoke(cont)));
                            } catch (InterruptedException e) {
                                // An interrupt while waiting is rethrown as an unchecked
                                // IllegalStateException.
                                throw new IllegalStateException(e);
                            }
                            Context context = requireContext();
                            Intrinsics.checkNotNullExpressionValue(context,
                                    "requireContext()");
                            Intrinsics.checkNotNullParameter(context,
                                    "context");
                            // Mode 0 is MODE_PRIVATE; the default of false means ads are shown
                            // until a purchase is recorded.
                            boolean proShoppingList =
                                    context.getSharedPreferences("pro", 0)
                                            .getBoolean("pro_purchase", false);
                            // With the purchase recorded, the banner keeps the visibility the
                            // layout gives it and no ad is requested.
                            if (!proShoppingList) {
                                Intrinsics.checkNotNullExpressionValue(adBanner,
                                        "binding.adBanner");
                                Context adContext = requireContext();
                                Intrinsics.checkNotNullExpressionValue(adContext,
                                        "requireContext()");
                                AdRequest.Builder builder =
                                        new AdRequest.Builder();
                                Intrinsics.checkNotNullParameter(adContext,
                                        "context");
                                // Defaults to true, so the extra below is added only when the user
                                // has switched personalized ads off.
                                boolean personalizedAds =
                                        adContext.getSharedPreferences("pro", Context.MODE_PRIVATE)
                                                .getBoolean("ad_personalized", true);
                                if (!personalizedAds) {
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    // The bundle is attached for the AdMob adapter only.
                                    builder.addNetworkExtrasBundle(AdMobAdapter.class,
                                            extras);
                                }
                                AdRequest adRequest =
                                        builder.build();
                                // The request is made before the banner is made visible; both
                                // happen on every view creation.
                                adBanner.loadAd(adRequest);
                                adBanner.setVisibility(View.VISIBLE);
                            }
                            // The adapter gets this fragment as its ShopListListener.
                            shopListAdapter = new ShopListAdapter(this);
                            // fails when the fragment is not attached
                            requireContext();
                            // a vertical list, not reversed
                            shoplistRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                            // Declares that adapter changes do not change the RecyclerView's own
                            // size.
                            shoplistRecyclerView.setHasFixedSize(true);
                            shoplistRecyclerView.setAdapter(this.shopListAdapter);
                            // Gets the LiveData of all lists straight from the repository's
                            // database DAO; ShopListObserver receives each new value together with
                            // the binding.
                            LiveData dbShoppingLists =
                                    getShopListViewModel().getShopListRepository().database.shopListDao().getAllShopLists();
                            // Observes with the view's lifecycle, so the observer stops when the
                            // view is destroyed and a recreated view does not stack a second one.
                            LifecycleOwner mLifecycleOwner = getViewLifecycleOwner();
                            if (mLifecycleOwner == null) {
                                throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                            }
                            ShopListObserver observer =
                                    new ShopListObserver(this, binding);
                            dbShoppingLists.observe(mLifecycleOwner,
                                    observer);
                            // no drag, swipe left or right to delete
                            ItemTouchHelper.SimpleCallback swipe =
                                    new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                                        // Draws the swipe decoration on every frame while a row is
                                        // being swiped or settling.
                                        @Override
                                        public void onChildDraw(Canvas c,
                                                      RecyclerView recyclerView,
                                                      RecyclerView.ViewHolder viewHolder,
                                                      float dX,
                                                      float dY, int actionState,
                                                      boolean isCurrentlyActive) {
                                            Intrinsics.checkNotNullParameter(c,
                                                    "c");
                                            Intrinsics.checkNotNullParameter(recyclerView,
                                                    "recyclerView");
                                            Intrinsics.checkNotNullParameter(viewHolder,
                                                    "viewHolder");
                                            // Calls the base class first so the row is moved by
                                            // dX, then the decorator paints the area it uncovers.
                                            super.onChildDraw(c, recyclerView,
                                                    viewHolder, dX, dY,
                                                    actionState, isCurrentlyActive);
                                            // red background with a delete icon and label under the swiped row
                                            RecyclerViewSwipeDecorator decorator =
                                                    new RecyclerViewSwipeDecorator(c, recyclerView,
                                                            viewHolder, dX,
                                                            dY, actionState, isCurrentlyActive);
                                            // Both directions get the same color, icon and label,
                                            // since either swipe deletes.
                                            decorator.setSwipeLeftBackgroundColor(ShopListFragment.this.requireContext().getColor(R.color.red));
                                            decorator.setSwipeRightBackgroundColor(ShopListFragment.this.requireContext().getColor(R.color.red));
                                            decorator.setSwipeLeftActionIconId(R.drawable.ic_delete_24);
                                            decorator.setSwipeRightActionIconId(R.drawable.ic_delete_24);
                                            decorator.setSwipeLeftLabel(ShopListFragment.this.getString(R.string.delete));
                                            decorator.setSwipeRightLabel(ShopListFragment.this.getString(R.string.delete));
                                            // white label text on both sides
                                            decorator.setSwipeLeftTextColor(Color.WHITE);
                                            decorator.setSwipeRightTextColor(Color.WHITE);
                                            // Draws the configured background, icon and label onto
                                            // the canvas for this frame.
                                            decorator.decorate();
                                        }

                                        // Returning false means a move is never accepted, so rows
                                        // keep their order.
                                        @Override
                                        public boolean onMove(RecyclerView recyclerView,
                                                         RecyclerView.ViewHolder viewHolder,
                                                         RecyclerView.ViewHolder target) {
                                            Intrinsics.checkNotNullParameter(recyclerView,
                                                    "recyclerView");
                                            Intrinsics.checkNotNullParameter(viewHolder,
                                                    "viewHolder");
                                            Intrinsics.checkNotNullParameter(target,
                                                    "target");
                                            return false;
                                        }

                                        // Runs once per completed swipe and deletes the list, with
                                        // an undo offered afterwards.
                                        @Override
                                        public void onSwiped(RecyclerView.ViewHolder viewHolder,
                                                      int direction) {
                                            Intrinsics.checkNotNullParameter(viewHolder,
                                                    "viewHolder");
                                            // Guards against any direction value other than the
                                            // two swipe directions registered above.
                                            if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
                                                // Takes the swiped item from the adapter's current
                                                // list by binding position, before the delete is
                                                // launched.
                                                ShopList selectedList =
                                                        ShopListFragment.this.shopListAdapter
                                                                .getCurrentList()
                                                                .get(viewHolder.getBindingAdapterPosition());
                                                ProductsViewModel productsModel =
                                                        (ProductsViewModel) productsViewModel
                                                                .getValue();
                                                int listId = selectedList.idList;
                                                // products of the list, kept for the undo action
                                                List products;
                                                try {
                                                    // Loads the list's products synchronously on this
                                                    // thread, before the delete is queued, so the undo
                                                    // still has them after the list is removed.
                                                    products = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                                                (scope, cont) -> new ProductGetAllAction(productsModel, listId).execute(cont));
                                                } catch (InterruptedException e) {
                                                    throw new IllegalStateException(e);
                                                }
                                                ShopListViewModel shopListModel =
                                                        ShopListFragment.this.getShopListViewModel();
                                                // Reads the same position again; this object is the
                                                // one passed to the delete job.
                                                Object swipedItem = ShopListFragment.this.shopListAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
                                                Intrinsics.checkNotNullExpressionValue(swipedItem,
                                                        "adapter.currentList[view…r.bindingAdapterPosition]");
                                                ShopList shopList = (ShopList) swipedItem;
                                                // Runs ShopListDeleteJob asynchronously in the view
                                                // model's scope, so the swipe handler returns
                                                // without waiting for the delete.
                                                BuildersKt.launch(ViewModelKt.getViewModelScope(shopListModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                        (scope, cont) -> new ShopListDeleteJob(shopListModel, shopList).invoke(cont));
                                                // The copy keeps the name, counters and flag, with
                                                // id 0, so an undo inserts it as a new list.
                                                ShopList restoredList = new ShopList(0, selectedList.name, selectedList.numProductsChecked, selectedList.numTotalProducts, selectedList.isFlagCompleted);
                                                // Anchored to the fragment's view; requireView
                                                // throws if the view is gone.
                                                Snackbar snackbar = Snackbar
                                                        .make(ShopListFragment.this.requireView(),
                                                                R.string.deleted, Snackbar.LENGTH_LONG);
                                                // The undo action gets the id-0 copy and the
                                                // products loaded above.
                                                snackbar.setAction(R.string.cancel,
                                                        new DeleteShopListListener(ShopListFragment.this, restoredList, products));
                                                snackbar.show();
                                            }

                                        }
                                    };
                            (new ItemTouchHelper(swipe)).attachToRecyclerView(shoplistRecyclerView);
                            return v;
                        }
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Other menu items fall through and return false unhandled.
        if (item.getItemId() == R.id.add_item_menu) {
            // Without the pro purchase, only two lists are allowed. The third add opens ProOffer
            // instead of the dialog and returns false.
            if (listCount >= 2) {
                // The limit check reads the same "pro" preference and "pro_purchase" key as the
                // banner check in onCreateView.
                Context context = this.requireContext();
                boolean proPurchased =
                        context.getSharedPreferences("pro", 0)
                                .getBoolean("pro_purchase", false);
                if (!proPurchased) {
                    ProOffer
                            .from(requireContext())
                            .open();
                    return false;
                }
            }
            // Null means create mode, so the dialog shows the template spinner instead of a
            // prefilled name.
            this.showListDialog((ShopList) null);
        }

        // Returns false even after the dialog has been opened.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                  MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Adds the add item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.add_item_menu, menu);
    }

    @Override
    public void onItemClick(ShopList shopList) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");
        // Opens the products screen for the clicked list.
        Intent intent = new Intent(ShopListFragment.this.requireContext(), ShopListProductsActivity.class);
        // Passes the whole ShopList as the extra; this overload requires ShopList to be Parcelable
        // or Serializable.
        intent.putExtra("com.smartshoppinglist.ui.EXTRA_LIST", shopList);
        ShopListFragment.this.startActivity(intent);
    }

    @Override
    public void onItemLongClick(ShopList shopList) {
        Intrinsics.checkNotNullParameter(shopList, "shopList");
        // Opens the dialog in edit mode, prefilled with this list's name.
        showListDialog(shopList);
    }

    /**
     * A null shopList means create mode, with the template spinner shown; a non-null one means
     * edit mode with the name prefilled. The same argument goes to SaveShopListListener.
     */
    public final void showListDialog(ShopList shopList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with a null parent, so the root's layout params are not applied here; the
        // dialog supplies them.
        View mView = inflater.inflate(R.layout.dialog_insert_list,
                (ViewGroup) null);
        builder.setView(mView);
        final AlertDialog alert = builder.create();
        Intrinsics.checkNotNullExpressionValue(alert, "alert.create()");
        Window window = alert.getWindow();
        // Throws if the dialog has no window, before it is styled below.
        Objects.requireNonNull(window);
        Intrinsics.checkNotNull(window);
        // A transparent window, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it, so it closes through its buttons.
        alert.setCanceledOnTouchOutside(false);
        AddListDialogBinding dialogBinding = AddListDialogBinding.bind(mView);
        Intrinsics.checkNotNullExpressionValue(dialogBinding, "bind(mView)");

        // In edit mode the spinner keeps its layout visibility and gets no adapter.
        if (shopList != null) {
            dialogBinding.listNameInput.setText(shopList.name);
        } else {
            // a new list may start from one of the templates
            dialogBinding.templateSpinner.setVisibility(View.VISIBLE);
            Context context = this.requireContext();
            Iterable<TemplateList> templates = this.templatesList;
            // Throws if templatesList has not been filled yet, which happens when the dialog opens
            // before onCreateView.
            if (templates == null) {
                Intrinsics.throwUninitializedPropertyAccessException("templatesList");
                throw null;
            }
            // Sizes the list from the template count, or 10 if the iterable is not a Collection.
            ArrayList<String> templateNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(templates, 10));
            for (TemplateList template : templates) {
                templateNames.add(template.name);
            }

            // The names keep templatesList order, so spinner position i matches templatesList
            // index i, with 0 as the blank template.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_dropdown_item, templateNames);
            dialogBinding.templateSpinner.setAdapter(spinnerAdapter);
        }

        // Cancel only dismisses the dialog.
        dialogBinding.buttonCancel.setOnClickListener(new DismissDialogListener(alert));
        // Confirm gets the binding, this fragment, the original list (null in create mode) and the
        // dialog.
        dialogBinding.buttonConfirm.setOnClickListener(new SaveShopListListener(dialogBinding, this, shopList, alert));
        alert.show();
    }
}
