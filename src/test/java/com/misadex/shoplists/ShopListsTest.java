/*
 * Tests ShopListFragment, which is reached by tapping the first entry of MainActivity's dashboard.
 * It covers creating a list from a template, renaming and opening a list, the required name, the
 * two-list free limit, Pro, the ad banner text, and swipe delete with undo. It also holds static
 * helpers used by ShopListProductsTest. db() creates the shared ListDatabase singleton, and run()
 * blocks on a suspending DAO call. products() and lists() read stored rows, and layout() forces a
 * measure and layout pass so RecyclerView holders exist before tests touch them.
 */
package com.misadex.shoplists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.misadex.MainActivity;
import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.model.ListDatabase;
import com.misadex.ui.products.ShopListProductsActivity;
import com.misadex.ui.settings.ProActivity;
import com.misadex.ui.shoplists.ShopListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.shopping.model.Product;
import app.shopping.model.ShopList;
import app.shopping.model.TemplateList;
import app.shopping.model.TemplateProduct;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The shop lists page of MainActivity (ShopListFragment). */
@RunWith(RobolectricTestRunner.class)
public class ShopListsTest {

    /**
     * Set by openShopLists.
     */
    private MainActivity activity;
    private ShopListFragment fragment;

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void addFromTemplateRenameAndOpenList() throws Exception {
        // A template with two products. A list created from it must copy name, quantity, unit and
        // price, and leave every product unchecked.
        int template = ((Long) run((s, c) -> db().templateListDao().insert(new TemplateList(0, "Weekly"), c))).intValue();
        run((s, c) -> db().templateProductDao().insert(new TemplateProduct(0, template, "Milk", 2, "l", 1.5f), c));
        run((s, c) -> db().templateProductDao().insert(new TemplateProduct(0, template, "Bread", 1, "", 0f), c));
        openShopLists();
        AdView banner = fragment.requireView().findViewById(R.id.ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With no consent answer stored, the banner reads plain "Ad".
        assertEquals("Ad", banner.getText().toString());

        Dialog dialog = pressAdd();
        ((EditText) dialog.findViewById(R.id.list_name)).setText("Groceries");
        Spinner spinner = dialog.findViewById(R.id.spinner_template);
        // The template appears at position 1 of the spinner.
        assertEquals("Weekly", spinner.getAdapter().getItem(1));
        spinner.setSelection(1);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The card's total updates only after the template's products are copied, so the test
        // waits on it.
        TestSupport.await(() -> cardText(0, R.id.number_total_products).equals("2"));
        assertEquals("Groceries", cardText(0, R.id.shoplist_name));
        assertEquals("0", cardText(0, R.id.number_products_checked));
        ShopList list = lists().get(0);
        List<Product> products = products(list.idList);
        assertEquals(2, products.size());
        assertEquals("Milk", products.get(0).name);
        assertEquals(2, products.get(0).quantity);
        assertEquals("l", products.get(0).unit);
        assertEquals(1.5f, products.get(0).price, 0f);
        assertFalse(products.get(0).flagChecked || products.get(1).flagChecked);

        // A long press opens the rename dialog prefilled with the current name.
        card(0).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.list_name);
        assertEquals("Groceries", name.getText().toString());
        name.setText("Food");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> "Food".equals(lists().get(0).name));
        assertEquals("Food", cardText(0, R.id.shoplist_name));

        // A tap starts ShopListProductsActivity with the renamed list as the parcelable extra,
        // under the same key ShopListProductsTest uses.
        card(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopListProductsActivity.class.getName(), next.getComponent().getClassName());
        ShopList extra = next.getParcelableExtra("com.smartshoppinglist.ui.EXTRA_LIST");
        assertEquals(list.idList, extra.idList);
        assertEquals("Food", extra.name);
    }

    @Test
    public void blankNameKeepsDialogOpenWithError() {
        openShopLists();
        Dialog dialog = pressAdd();
        EditText name = dialog.findViewById(R.id.list_name);
        // A whitespace-only name counts as blank.
        name.setText("   ");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.settle();
        assertTrue(dialog.isShowing());
        assertEquals("Required", String.valueOf(name.getError()));
        assertTrue(lists().isEmpty());
    }

    @Test
    public void freeLimitOpensProAndUnpaidBannerIsNonPersonalised() throws Exception {
        // commit writes synchronously, so the fragment sees the stored consent value when it
        // opens.
        prefs().edit().putBoolean("ad_personalized", false).commit();
        // Two stored lists reach the free limit. After that, the add action starts ProActivity
        // instead of showing a dialog.
        insertList("One");
        insertList("Two");
        openShopLists();
        AdView banner = fragment.requireView().findViewById(R.id.ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad (non-personalised)", banner.getText().toString());

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        TestSupport.settle();
        // No dialog was shown by the add action.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void proLiftsLimitAndHidesBanner() throws Exception {
        // With the Pro flag set, the same two lists no longer block adding. A third list is stored
        // and no activity is started.
        prefs().edit().putBoolean("pro_purchase", true).commit();
        insertList("One");
        insertList("Two");
        openShopLists();
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ad_banner).getVisibility());

        Dialog dialog = pressAdd();
        ((EditText) dialog.findViewById(R.id.list_name)).setText("Three");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> lists().size() == 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void swipeDeletesListAndUndoBringsItBackWithProducts() throws Exception {
        int id = ((Long) run((s, c) -> db().shopListDao().insert(new ShopList(0, "Party", 1, 2, false), c))).intValue();
        // One product is checked and one is not, so the checked counter can be verified after
        // undo.
        run((s, c) -> db().productDao().insertProduct(new Product(0, id, "Chips", 3, "", 2f, true), c));
        run((s, c) -> db().productDao().insertProduct(new Product(0, id, "Cola", 1, "l", 0f, false), c));
        openShopLists();
        TestSupport.await(() -> cardText(0, R.id.number_total_products).equals("2"));

        // Swiping the card deletes the list together with its products.
        TestSupport.swipe(recycler(), 0);
        TestSupport.await(() -> lists().isEmpty());
        assertTrue(products(id).isEmpty());
        View undo = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Cancel", ((TextView) undo).getText().toString());
        undo.performClick();

        // The products are then read by the restored list's id rather than the old one.
        TestSupport.await(() -> lists().size() == 1);
        ShopList back = lists().get(0);
        assertEquals("Party", back.name);
        List<Product> products = products(back.idList);
        assertEquals(2, products.size());
        assertEquals("Chips", products.get(0).name);
        assertEquals(3, products.get(0).quantity);
        assertTrue(products.get(0).flagChecked);
        assertEquals("Cola", products.get(1).name);
        assertEquals("l", products.get(1).unit);
        assertFalse(products.get(1).flagChecked);
        // Waits until the adapter shows the restored list, because the cards may still hold the
        // old data.
        TestSupport.await(() -> recycler().getVisibility() == View.VISIBLE
                && fragment.shopListAdapter.getCurrentList().get(0).idList == back.idList);
        // The restored counters are recomputed: 1 checked out of 2.
        assertEquals("1", cardText(0, R.id.number_products_checked));
        assertEquals("2", cardText(0, R.id.number_total_products));
    }

    // --- helpers ---

    private void openShopLists() {
        // Creates the database singleton before the activity starts, so the activity and the
        // helpers share one instance.
        db();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lays out the window so the dashboard's first holder exists. Clicking it shows
        // ShopListFragment in the fragment container.
        layout();
        RecyclerView dashboard = activity.findViewById(R.id.dashboard_recycler_view);
        dashboard.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.settle();
        fragment = (ShopListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A second layout pass lets the shop list RecyclerView bind its cards.
        layout();
    }

    /**
     * Fails at once if the add action did not show a dialog. Otherwise returns that dialog.
     */
    private Dialog pressAdd() {
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        TestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private RecyclerView recycler() {
        return fragment.requireView().findViewById(R.id.shoplist_recycler_view);
    }

    private View card(int position) {
        layout();
        return recycler().findViewHolderForAdapterPosition(position).itemView;
    }

    private String cardText(int position, int id) {
        layout();
        RecyclerView.ViewHolder holder = recycler().findViewHolderForAdapterPosition(position);
        // Returns "" when no holder exists yet at that position. An await condition then stays
        // false instead of throwing while data loads.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private void layout() {
        layout(activity);
    }

    /**
     * Static so ShopListProductsTest can reuse it. It measures the decor view at exactly 1080 by
     * 1920 and lays it out, giving RecyclerViews a size so they bind view holders.
     */
    static void layout(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pro", 0);
    }

    /**
     * Builds the ListDatabase singleton lazily under ListDatabase.lock, so concurrent callers get
     * a single instance.
     */
    static ListDatabase db() {
        synchronized (ListDatabase.lock) {
            if (ListDatabase.instance == null) {
                ListDatabase.instance = ListDatabase.buildDatabase(RuntimeEnvironment.getApplication());
            }
            return ListDatabase.instance;
        }
    }

    /**
     * runBlocking runs the suspending DAO call on the calling thread and returns its result as
     * Object. Callers cast it; an insert, for example, yields the new id as a Long.
     */
    static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static void insertList(String name) throws InterruptedException {
        run((s, c) -> db().shopListDao().insert(new ShopList(0, name, 0, 0, false), c));
    }

    @SuppressWarnings("unchecked")
    static List<Product> products(int idList) {
        // InterruptedException becomes an AssertionError so this helper can be used inside await
        // conditions.
        try {
            return (List<Product>) run((s, c) -> db().productDao().getProductsOfList(idList, c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The stored lists, read through the DAO's LiveData. */
    static List<ShopList> lists() {
        // LiveData delivers a value only while observed. observeForever needs no lifecycle, and
        // the observer is removed once the first non-null list arrives. The snapshot returned is
        // that first value.
        LiveData<List<ShopList>> live = db().shopListDao().getAllShopLists();
        AtomicReference<List<ShopList>> value = new AtomicReference<>();
        Observer<List<ShopList>> observer = value::set;
        live.observeForever(observer);
        TestSupport.await(() -> value.get() != null);
        live.removeObserver(observer);
        return value.get();
    }
}
