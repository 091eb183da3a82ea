/*
 * Drives the template list (QuaroToActivity) and a template's products screen
 * (TemplateListProductsActivity) through Robolectric. Each UI action is checked against
 * templateListDao and templateProductDao, which are read by blocking on their suspend calls.
 * newTemplate writes templates and products straight to the database, so a test can start from
 * known data without going through the dialogs. The package-visible helpers row, text, type and
 * query are also used by KnownProductsTest. Each test gets a fresh activity, and TestSupport.reset
 * runs after it.
 */
package com.misadex.templates;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.model.ListDatabase;
import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.settings.ProActivity;
import com.misadex.ui.templatesproducts.TemplateListProductsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import app.shopping.model.TemplateList;
import app.shopping.model.TemplateProduct;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** List templates and their products, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    private QuaroToActivity activity;
    private RecyclerView list;

    @Before
    public void openTemplates() {
        activity = Robolectric.buildActivity(QuaroToActivity.class).setup().get();
        list = activity.binding.recyclerView;
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void userAddsRenamesAndFillsATemplate() throws Exception {
        Dialog dialog = addDialog();
        type(dialog, R.id.list_name, "Weekly");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.await(() -> row(list, 0) != null);
        assertEquals("Weekly", templates().get(0).name);
        assertEquals("Weekly", text(row(list, 0), R.id.template_name));

        // On the template list a long press opens rename. A plain click, used below, opens the
        // products screen instead.
        row(list, 0).performLongClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Weekly", text(rename, R.id.list_name));
        type(rename, R.id.list_name, "Party");
        rename.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> "Party".equals(templates().get(0).name));
        TestSupport.settle();
        assertEquals("Party", text(row(list, 0), R.id.template_name));

        row(list, 0).performClick();
        // Robolectric records the started intent without launching it. The test therefore builds
        // the products activity from that same intent, which carries the template.
        Intent open = shadowOf(activity).getNextStartedActivity();
        TemplateListProductsActivity products = Robolectric.buildActivity(TemplateListProductsActivity.class, open).setup().get();
        RecyclerView items = products.binding.recyclerView;
        assertEquals("Party", products.binding.titleText.getText().toString());
        // The template's id is kept so its products can be read from the DAO later.
        int id = products.templateList.idTemplate;
        products.binding.searchInput.setText("Milk");
        products.binding.addButton.performClick();
        TestSupport.await(() -> row(items, 0) != null);
        assertEquals("Milk", productsOf(id).get(0).name);
        assertEquals("Milk", text(row(items, 0), R.id.text_view_name));

        Dialog edit = editFirst(products);
        // A product added from the search box starts with quantity 1, as the edit dialog shows.
        assertEquals("1", text(edit, R.id.product_quantity));
        type(edit, R.id.product_name, "Oat milk");
        type(edit, R.id.product_quantity, "3");
        edit.findViewById(R.id.btn_confirm).performClick();
        // Name and quantity are saved in one edit, so once quantity 3 is visible the name can be
        // asserted straight away.
        TestSupport.await(() -> productsOf(id).get(0).quantity == 3);
        assertEquals("Oat milk", productsOf(id).get(0).name);
        TestSupport.await(() -> "Oat milk".equals(text(row(items, 0), R.id.text_view_name)));

        TestSupport.swipe(items, 0);
        TestSupport.await(() -> products.adapter.getItemCount() == 0);
        assertTrue(productsOf(id).isEmpty());
    }

    @Test
    public void blankNamesAndQuantitiesAreRequired() throws Exception {
        Dialog dialog = addDialog();
        type(dialog, R.id.list_name, "  ");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Two spaces count as blank, just like a single space.
        assertEquals("Required", error(dialog, R.id.list_name));
        assertTrue(dialog.isShowing());

        // newTemplate stores Milk with quantity 2. The final assertion uses this to show that the
        // refused edits changed nothing.
        TemplateList template = newTemplate("Milk");
        TemplateListProductsActivity products = openProducts(template);
        products.binding.searchInput.setText(" ");
        products.binding.addButton.performClick();
        assertEquals("Required", products.binding.searchInput.getError().toString());

        Dialog edit = editFirst(products);
        type(edit, R.id.product_name, "");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", error(edit, R.id.product_name));
        type(edit, R.id.product_name, "Milk");
        type(edit, R.id.product_quantity, "");
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", error(edit, R.id.product_quantity));
        assertTrue(edit.isShowing());
        TestSupport.settle();
        // Only the template from newTemplate exists, which shows the blank-name dialog stored
        // nothing.
        assertEquals(1, templates().size());
        assertEquals(2, productsOf(template.idTemplate).get(0).quantity);
    }

    @Test
    public void thirdTemplateNeedsPro() throws Exception {
        newTemplate();
        newTemplate();
        // listCount must reach 2 before the menu tap, or the limit check could still see fewer
        // templates.
        TestSupport.await(() -> activity.listCount == 2);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        // newTemplate opens no dialog, so a null latest dialog means the add tap showed none and
        // went to ProActivity instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ProActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // commit() writes pro_purchase synchronously, so the next menu tap already sees the
        // purchase.
        activity.getSharedPreferences("pro", 0).edit().putBoolean("pro_purchase", true).commit();
        Dialog third = addDialog();
        type(third, R.id.list_name, "Three");
        third.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> activity.listCount == 3);
        // With pro set, adding a third template starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The template's delete by swipe, and its undo. */
    @Test
    public void undoRestoresTheTemplateWithItsProducts() throws Exception {
        // This stores a template with Milk and Bread, each 2 kg at 1.5.
        int id = newTemplate("Milk", "Bread").idTemplate;
        TestSupport.await(() -> row(list, 0) != null);
        TestSupport.swipe(list, 0);
        TestSupport.await(() -> templates().isEmpty());
        // Deleting a template also removes its products.
        assertTrue(productsOf(id).isEmpty());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.await(() -> templates().size() == 1);
        // The id is read again after undo instead of reusing the old one, so the check holds even
        // if the restore gives the template a new id.
        int restored = templates().get(0).idTemplate;
        TestSupport.await(() -> productsOf(restored).size() == 2);
        TemplateProduct milk = productsOf(restored).get(0);
        // The string is built as "Milk" + " " + 2 + " " + "kg" + " " + 1.5f. Java prints the float
        // 1.5f as "1.5", giving "Milk 2 kg 1.5".
        assertEquals("Milk 2 kg 1.5", milk.name + " " + milk.quantity + " " + milk.unit + " " + milk.price);
        assertEquals("Bread", productsOf(restored).get(1).name);
    }

    /** Saving an edit in a comma-decimal locale keeps the unit and the price the dialog showed. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void editKeepsUnitAndPrice() throws Exception {
        // The de-rDE qualifier switches the default locale to German, which writes decimals with a
        // comma. The unit and price then pass through comma-decimal text in the dialog.
        assertEquals("de", Locale.getDefault().getLanguage());
        TemplateList template = newTemplate("Milk");
        Dialog edit = editFirst(openProducts(template));
        type(edit, R.id.product_quantity, "3");
        edit.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> productsOf(template.idTemplate).get(0).quantity == 3);
        TemplateProduct milk = productsOf(template.idTemplate).get(0);
        // Only the quantity was typed, so kg and 1.5 must come back unchanged.
        assertEquals("kg 1.5", milk.unit + " " + milk.price);
    }

    private Dialog addDialog() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null while the position is not laid out. row()
        // passes that null on, and the await conditions poll on it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(Object in, int id) {
        // Dialog is not a View, so each kind needs its own findViewById. EditText extends
        // TextView, so the cast also reads input fields.
        return ((TextView) (in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id)))
                .getText().toString();
    }

    static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static String error(Dialog dialog, int id) {
        // String.valueOf turns a missing error into the string "null" rather than throwing, so an
        // absent error fails the equality check.
        return String.valueOf(((EditText) dialog.findViewById(id)).getError());
    }

    /** Stores a template "Weekly" with these products, each 2 kg at 1.5. */
    private static TemplateList newTemplate(String... products) throws Exception {
        TemplateList template = new TemplateList(0, "Weekly");
        // runBlocking returns Object. The insert result is cast to Long, unboxed and narrowed to
        // int. The id must be set before the products below refer to it.
        template.idTemplate = (int) (long) (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> ListDatabase.instance.templateListDao().insert(template, c));
        for (String name : products) {
            // Each product points at template.idTemplate and has quantity 2, unit "kg" and price
            // 1.5f.
            TemplateProduct product = new TemplateProduct(0, template.idTemplate, name, 2, "kg", 1.5f);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> ListDatabase.instance.templateProductDao().insert(product, c));
        }
        return template;
    }

    private TemplateListProductsActivity openProducts(TemplateList template) {
        return Robolectric.buildActivity(TemplateListProductsActivity.class, new Intent(activity,
                TemplateListProductsActivity.class).putExtra(TemplateListProductsActivity.EXTRA_TEMPLATE, template))
                .setup().get();
    }

    /** Taps the first product row and returns its edit dialog. */
    private static Dialog editFirst(TemplateListProductsActivity products) {
        // The first row is awaited before the click, because it may not be laid out yet right
        // after the activity starts.
        TestSupport.await(() -> row(products.binding.recyclerView, 0) != null);
        row(products.binding.recyclerView, 0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static List<TemplateList> templates() {
        return query((s, c) -> ListDatabase.instance.templateListDao().getAll(c));
    }

    private static List<TemplateProduct> productsOf(int template) {
        return query((s, c) -> ListDatabase.instance.templateProductDao().getAll(template, c));
    }

    /** Runs a suspend DAO read from Java. */
    static <T> T query(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope,
            kotlin.coroutines.Continuation<? super T>, Object> read) {
        try {
            // runBlocking blocks the test thread until the suspend read returns. The lambda
            // receives the coroutine scope and the continuation that the DAO call needs.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, read);
        } catch (InterruptedException e) {
            // From Java, runBlocking declares InterruptedException. Wrapping it lets the helpers
            // that call query need no throws clause.
            throw new AssertionError(e);
        }
    }
}
