/*
 * Inserts one "Market" shop list and opens ShopListProductsActivity with that list as a parcelable
 * extra. The tests then drive its products through the search input, add button, row checkbox,
 * edit dialog, swipe, menu items and search view. Visible RecyclerView rows are compared with
 * products read straight from the DAO through helpers shared with ShopListsTest, which use the
 * same database singleton. The list's total and checked counters are only asserted after
 * controller.pause(), since the tests expect them to be stored when the activity is left. Database
 * writes finish asynchronously, so most checks go through TestSupport.await.
 */
package com.misadex.shoplists;

import static com.misadex.shoplists.ShopListsTest.db;
import static com.misadex.shoplists.ShopListsTest.lists;
import static com.misadex.shoplists.ShopListsTest.products;
import static com.misadex.shoplists.ShopListsTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.ui.products.ShopListProductsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.shopping.model.Product;
import app.shopping.model.ProductBase;
import app.shopping.model.ShopList;

/** A list's products (ShopListProductsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopListProductsTest {

    /**
     * Set by open(). It is kept so a test can pause the activity when it needs the counters
     * stored.
     */
    private ActivityController<ShopListProductsActivity> controller;
    private ShopListProductsActivity activity;
    /**
     * Id of the list inserted by open(). products(listId) reads that list's products.
     */
    private int listId;

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void addCheckEditAndCountersOnLeaving() throws Exception {
        // A known product is stored before opening, so it must be the first autocomplete
        // suggestion.
        run((s, c) -> db().productBaseDao().insert(new ProductBase("Bread"), c));
        open();
        AutoCompleteTextView input = activity.findViewById(R.id.search_input);
        assertEquals("Bread", input.getAdapter().getItem(0));

        add("Milk");
        TestSupport.await(() -> rows() == 1);
        Product milk = products(listId).get(0);
        assertEquals("Milk", milk.name);
        // Adding by name alone stores quantity 1 and clears the input.
        assertEquals(1, milk.quantity);
        assertEquals("", input.getText().toString());
        // Added names are also stored as known products. Typing "mi" then leaves only "Milk",
        // because "Bread" does not contain it.
        TestSupport.await(() -> knownProducts().contains("Milk"));
        input.setText("mi");
        TestSupport.await(() -> input.getAdapter().getCount() == 1 && "Milk".equals(input.getAdapter().getItem(0)));

        ((CheckBox) row(0).findViewById(R.id.check_box_completed)).performClick();
        TestSupport.await(() -> products(listId).get(0).flagChecked);
        // Once the check is stored, the row's name is drawn struck through.
        TestSupport.await(() -> ((TextView) row(0).findViewById(R.id.text_view_name)).getPaint().isStrikeThruText());

        row(0).performClick();
        // Tapping a row opens an edit dialog prefilled with the product's name and quantity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Milk", text(dialog, R.id.product_name));
        assertEquals("1", text(dialog, R.id.product_quantity));
        ((EditText) dialog.findViewById(R.id.product_quantity)).setText("2");
        ((EditText) dialog.findViewById(R.id.product_unit)).setText("l");
        ((EditText) dialog.findViewById(R.id.product_price)).setText("1.50");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The dialog closes at once on confirm, while the database write is awaited separately.
        assertFalse(dialog.isShowing());
        TestSupport.await(() -> products(listId).get(0).quantity == 2);
        Product edited = products(listId).get(0);
        assertEquals("l", edited.unit);
        assertEquals(1.5f, edited.price, 0f);
        // Editing other fields keeps the checked flag.
        assertTrue(edited.flagChecked);
        // The detail joins quantity and unit with a space, so 2 and "l" give "2 l". The price 1.5
        // is shown as "$1.50" under the default test locale.
        assertEquals("2 l", ((TextView) row(0).findViewById(R.id.detail)).getText().toString());
        TextView price = row(0).findViewById(R.id.price);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals("$1.50", price.getText().toString());

        controller.pause();
        // After pausing, the counters for this list are 1 total and 1 checked.
        TestSupport.await(() -> lists().get(0).numTotalProducts == 1);
        assertEquals(1, lists().get(0).numProductsChecked);
    }

    @Test
    public void requiredNameAndQuantity() throws Exception {
        open();
        AutoCompleteTextView input = activity.findViewById(R.id.search_input);
        // A whitespace-only name counts as blank. It gets a "Required" error and nothing is stored
        // in either the product table or the known-product table.
        input.setText("  ");
        activity.findViewById(R.id.add_button).performClick();
        TestSupport.settle();
        assertEquals("Required", String.valueOf(input.getError()));
        assertTrue(products(listId).isEmpty());
        assertTrue(knownProducts().isEmpty());

        add("Eggs");
        TestSupport.await(() -> rows() == 1);
        row(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.product_name);
        EditText quantity = dialog.findViewById(R.id.product_quantity);
        // The edit dialog checks each field in turn. A blank name and then an empty quantity each
        // put "Required" on their own field and keep the dialog open.
        name.setText(" ");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", String.valueOf(name.getError()));
        name.setText("Eggs XL");
        quantity.setText("");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", String.valueOf(quantity.getError()));
        assertTrue(dialog.isShowing());
        // Settles first so any pending write would have landed, then confirms the stored name is
        // still "Eggs".
        TestSupport.settle();
        assertEquals("Eggs", products(listId).get(0).name);
    }

    @Test
    public void swipeDeleteUndoAndDeleteCheckedKeepCounters() throws Exception {
        open();
        add("Apples");
        add("Pears");
        add("Plums");
        TestSupport.await(() -> rows() == 3);
        ((CheckBox) row(0).findViewById(R.id.check_box_completed)).performClick();
        TestSupport.await(() -> products(listId).get(0).flagChecked);

        // Swiping position 1 deletes "Pears". The snackbar action restores it, and it is read back
        // again at index 1.
        TestSupport.swipe(recycler(), 1);
        TestSupport.await(() -> products(listId).size() == 2);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.await(() -> products(listId).size() == 3);
        assertEquals("Pears", products(listId).get(1).name);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.delete_checked_menu));
        TestSupport.settle();
        // Delete-checked asks for confirmation. The positive button removes only the checked
        // "Apples", leaving two unchecked products.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> products(listId).size() == 2);
        assertFalse(products(listId).get(0).flagChecked || products(listId).get(1).flagChecked);
        TestSupport.await(() -> rows() == 2);

        controller.pause();
        // Both undo and delete-checked must show up in the stored counters: 2 total and 0 checked.
        TestSupport.await(() -> lists().get(0).numTotalProducts == 2);
        assertEquals(0, lists().get(0).numProductsChecked);
    }

    @Test
    public void searchAndSortFilterRowsButNotTheCounters() throws Exception {
        open();
        add("banana");
        add("Apple");
        add("cherry");
        TestSupport.await(() -> rows() == 3);
        // Rows start in insertion order.
        assertEquals(List.of("banana", "Apple", "cherry"), rowNames());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.sort_menu));
        // The sort action reorders the rows alphabetically.
        TestSupport.await(() -> rowNames().equals(List.of("Apple", "banana", "cherry")));

        // The search view is an action view in the action bar toolbar's menu, so it is looked up
        // there.
        Menu menu = ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        ((SearchView) menu.findItem(R.id.search_menu).getActionView()).setQuery("an", false);
        // "an" occurs only in "banana", so only that row remains.
        TestSupport.await(() -> rowNames().equals(List.of("banana")));

        controller.pause();
        // Waits for any stored total, then asserts 3. This proves the search filter narrows the
        // rows but not the counter.
        TestSupport.await(() -> lists().get(0).numTotalProducts != 0);
        assertEquals(3, lists().get(0).numTotalProducts);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void editKeepsPriceWithCommaDecimals() throws Exception {
        open();
        add("Käse");
        TestSupport.await(() -> rows() == 1);
        row(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.product_price)).setText("2,5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> products(listId).get(0).price > 0);
        assertEquals(2.5f, products(listId).get(0).price, 0f);

        row(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.product_quantity)).setText("3");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> products(listId).get(0).quantity == 3);
        assertEquals(2.5f, products(listId).get(0).price, 0f);
    }

    // --- helpers ---

    private void open() throws Exception {
        // The DAO insert returns the new row id as a Long, which is narrowed to int.
        listId = ((Long) run((s, c) -> db().shopListDao().insert(new ShopList(0, "Market", 0, 0, false), c))).intValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListProductsActivity.class)
                .putExtra("com.smartshoppinglist.ui.EXTRA_LIST", lists().get(0));
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(ShopListProductsActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.settle();
    }

    /**
     * Waits until the stored count grows by one, so consecutive adds cannot overlap and their
     * order is fixed.
     */
    private void add(String name) {
        int before = products(listId).size();
        ((AutoCompleteTextView) activity.findViewById(R.id.search_input)).setText(name);
        activity.findViewById(R.id.add_button).performClick();
        TestSupport.await(() -> products(listId).size() == before + 1);
    }

    /**
     * Lays the window out first so the RecyclerView has a size and binds view holders. Without
     * this, findViewHolderForAdapterPosition can return null.
     */
    private RecyclerView recycler() {
        ShopListsTest.layout(activity);
        return activity.findViewById(R.id.recycler_view);
    }

    private int rows() {
        return recycler().getAdapter().getItemCount();
    }

    private View row(int position) {
        return recycler().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> rowNames() {
        List<String> names = new ArrayList<>();
        RecyclerView recyclerView = recycler();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.text_view_name)).getText().toString());
        }
        return names;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> knownProducts() {
        List<String> names = new ArrayList<>();
        try {
            for (ProductBase p : (List<ProductBase>) run((s, c) -> db().productBaseDao().getAll(c))) {
                names.add(p.name);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return names;
    }
}
