/*
 * Drives ProductBaseActivity through Robolectric, which stores named products. One test adds,
 * renames, swipe-deletes and undoes a product, and one refuses a blank name. After each step the
 * test checks both the database, read through productBaseDao, and the rendered RecyclerView rows.
 * The row, text, type and query helpers come from TemplatesTest. Each test builds a fresh activity
 * in @Before, and TestSupport.reset runs after it.
 */
package com.misadex.templates;

import static com.misadex.templates.TemplatesTest.row;
import static com.misadex.templates.TemplatesTest.text;
import static com.misadex.templates.TemplatesTest.type;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.model.ListDatabase;
import com.misadex.ui.galdaza.ProductBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.shopping.model.ProductBase;

/** The known products, and the rule it rests on. */
@RunWith(RobolectricTestRunner.class)
public class KnownProductsTest {

    private ProductBaseActivity activity;
    private RecyclerView list;

    @Before
    public void openKnownProducts() {
        // setup() takes the activity through create, start and resume, so binding is filled in
        // before recyclerView is read from it.
        activity = Robolectric.buildActivity(ProductBaseActivity.class).setup().get();
        list = activity.binding.recyclerView;
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void userAddsRenamesDeletesAndRestoresAProduct() throws Exception {
        Dialog dialog = addDialog();
        type(dialog, R.id.list_name, "Bread");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A valid name closes the dialog. In blankNameIsRequired the same click leaves it open.
        assertFalse(dialog.isShowing());
        TestSupport.await(() -> row(list, 0) != null);
        // known() reads the database directly, so this checks what was stored and not only what
        // the list shows.
        assertEquals("Bread", known().get(0).name);
        assertEquals("Bread", text(row(list, 0), R.id.name));

        // On this screen a plain tap opens the rename dialog, filled in with the current name. The
        // templates screen uses a long press for the same thing.
        row(list, 0).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("Bread", text(rename, R.id.list_name));
        type(rename, R.id.list_name, "Rye bread");
        rename.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> "Rye bread".equals(known().get(0).name));
        // The database can hold the new name before the list rebinds, so the row text is checked
        // only after settling.
        TestSupport.settle();
        assertEquals("Rye bread", text(row(list, 0), R.id.name));

        TestSupport.swipe(list, 0);
        TestSupport.await(() -> known().isEmpty());
        // snackbar_action is the Material Snackbar's action button. Clicking it is the undo of the
        // swipe delete.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.await(() -> known().size() == 1);
        assertEquals("Rye bread", known().get(0).name);
        TestSupport.await(() -> list.isShown() && row(list, 0) != null);
    }

    @Test
    public void blankNameIsRequired() {
        Dialog dialog = addDialog();
        type(dialog, R.id.list_name, " ");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // A single space counts as blank. The error set on the field is the string "Required", and
        // the dialog stays open.
        assertEquals("Required", ((EditText) dialog.findViewById(R.id.list_name)).getError().toString());
        assertTrue(dialog.isShowing());
        TestSupport.settle();
        // Settling first gives any pending write time to land, so the empty list shows that
        // nothing was stored.
        assertTrue(known().isEmpty());
    }

    private Dialog addDialog() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static List<ProductBase> known() {
        return TemplatesTest.query((s, c) -> ListDatabase.instance.productBaseDao().getAll(c));
    }
}
