/*
 * Tests the loyalty cards page end to end under Robolectric. Each test opens the page from the
 * dashboard, then works through the add and edit dialogs, swipes, the snackbar and scan results,
 * and checks both the screen and the stored rows. Stored cards are read through the DAO's
 * LiveData, and the waits use TestSupport.await because the database works off the main thread.
 * The tests cover the full add-edit-delete-undo-open path, the required fields, the four-card free
 * limit lifted by the Pro flag, and the zero-padding of scanned codes.
 */
package com.misadex.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.misadex.MainActivity;
import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.model.ListDatabase;
import com.misadex.ui.cards.CardDetail;
import com.misadex.ui.cards.CardsFragment;
import com.misadex.ui.settings.ProActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.shopping.model.Card;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The loyalty cards, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    private MainActivity activity;
    private CardsFragment fragment;

    /** Opens the dashboard and taps its fourth item, "Cards". */
    @Before
    public void openCards() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView dashboard = activity.findViewById(R.id.dashboard_recycler_view);
        // Position 3 is the fourth dashboard item. The fragment is added asynchronously, so the
        // test waits until the container holds it.
        dashboard.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        fragment = (CardsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void userAddsEditsDeletesRestoresAndOpensACard() throws Exception {
        Dialog dialog = addDialog();
        // Masking drops the alpha channel and the format prints six hex digits, so 0xFF212121
        // becomes "#212121", the form cardColors holds.
        String random = String.format("#%06x", swatchColour(dialog) & 0xffffff);
        assertTrue(CardsFragment.cardColors.contains(random));
        // The entry to pick is 15 when the random colour is "#212121" and 16 otherwise. The later
        // assertion checks that the swatch then shows exactly the picked entry.
        int pick = random.equals("#212121") ? 15 : 16;
        dialog.findViewById(R.id.card_color).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(android.R.id.list);
        // The grid lays out its cells asynchronously, so the test waits for the picked cell's
        // holder.
        TestSupport.await(() -> grid.findViewHolderForAdapterPosition(pick) != null);
        grid.findViewHolderForAdapterPosition(pick).itemView.performClick();
        // button1 is the dialog's positive button, which applies the chosen colour to the swatch.
        picker.findViewById(android.R.id.button1).performClick();
        int chosen = Color.parseColor(CardsFragment.cardColors.get(pick));
        assertEquals(chosen, swatchColour(dialog));
        type(dialog, R.id.card_name, "Grocer");
        type(dialog, R.id.card_code, "ab12");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.await(() -> row(0) != null);
        Card saved = cards().get(0);
        // The typed "ab12" is stored as "AB12": the code is saved in upper case while the name is
        // kept as typed.
        assertEquals("Grocer AB12", saved.name + " " + saved.code);
        assertEquals(chosen, saved.color);
        assertEquals("Grocer", label(0));

        // A long press opens the edit dialog, pre-filled with the saved name, code and colour.
        row(0).performLongClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Grocer", text(edit, R.id.card_name));
        assertEquals("AB12", text(edit, R.id.card_code));
        assertEquals(chosen, swatchColour(edit));
        type(edit, R.id.card_name, "Baker");
        edit.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> "Baker".equals(cards().get(0).name));
        // Seeing the new name in storage does not mean the row has rebound yet, so the label is
        // read after a further settle.
        TestSupport.settle();
        assertEquals("Baker", label(0));

        RecyclerView list = fragment.requireView().findViewById(R.id.card_recycler_view);
        // Swiping the row deletes the card. The snackbar's action then restores it with the same
        // name, code and colour.
        TestSupport.swipe(list, 0);
        TestSupport.await(() -> cards().isEmpty());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        TestSupport.await(() -> cards().size() == 1);
        Card back = cards().get(0);
        assertEquals("Baker AB12 " + chosen, back.name + " " + back.code + " " + back.color);

        TestSupport.await(() -> row(0) != null);
        // A plain tap opens CardDetail. The captured intent is used to build it, and the test
        // checks that it shows the name and code and that its barcode image holds a bitmap.
        row(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDetail.class.getName(), open.getComponent().getClassName());
        CardDetail detail = Robolectric.buildActivity(CardDetail.class, open).setup().get();
        assertEquals("Baker AB12", ((TextView) detail.findViewById(R.id.card_detail_name)).getText() + " "
                + ((TextView) detail.findViewById(R.id.card_detail_code)).getText());
        ImageView barcode = detail.findViewById(R.id.card_detail_barcode);
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
    }

    @Test
    public void nameThenCodeAreRequired() {
        Dialog dialog = addDialog();
        type(dialog, R.id.card_code, "123");
        // With the name empty, only the name error is set; the code is not checked yet.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", String.valueOf(((EditText) dialog.findViewById(R.id.card_name)).getError()));
        assertNull(((EditText) dialog.findViewById(R.id.card_code)).getError());

        type(dialog, R.id.card_name, "Grocer");
        type(dialog, R.id.card_code, "   ");
        // A code made only of spaces counts as empty, so the dialog stays open and nothing is
        // stored.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Required", String.valueOf(((EditText) dialog.findViewById(R.id.card_code)).getError()));
        assertTrue(dialog.isShowing());
        TestSupport.settle();
        assertTrue(cards().isEmpty());
    }

    @Test
    public void fifthCardNeedsPro() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Four cards are inserted directly through the DAO, blocking until each insert
            // returns, to reach the free limit.
            Card card = new Card(0, "C" + i, "Card " + i, Color.RED);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> ListDatabase.instance.cardDao().insertCard(card, c));
        }
        TestSupport.await(() -> fragment.cardCount == 4);
        // With four cards and no Pro, the add action opens ProActivity instead of a dialog.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ProActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Setting the "pro_purchase" flag in the "pro" preferences lifts the limit, so the fifth
        // card is saved and no other activity is started.
        activity.getSharedPreferences("pro", 0).edit().putBoolean("pro_purchase", true).commit();
        Dialog dialog = addDialog();
        type(dialog, R.id.card_name, "Fifth");
        type(dialog, R.id.card_code, "5");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> cards().size() == 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scanFillsThePaddedCodeOrSaysNoResult() {
        Dialog dialog = addDialog();
        dialog.findViewById(R.id.image_scan_card).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "12345").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        TestSupport.settle();
        assertEquals("0000000012345", text(dialog, R.id.card_code));
        assertEquals("", text(dialog, R.id.card_name));

        dialog.findViewById(R.id.image_scan_card).performClick();
        scan = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled scan shows the "No result" toast and keeps the earlier code.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        TestSupport.settle();
        assertEquals("No result", ShadowToast.getTextOfLatestToast());
        assertEquals("0000000012345", text(dialog, R.id.card_code));
        type(dialog, R.id.card_name, "Grocer");
        dialog.findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> cards().size() == 1);
        assertEquals("Grocer 0000000012345", cards().get(0).name + " " + cards().get(0).code);
    }

    private Dialog addDialog() {
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private View row(int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.card_recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not laid out yet, so it can serve as an await condition.
        return holder == null ? null : holder.itemView;
    }

    private String label(int position) {
        return ((TextView) row(position).findViewById(R.id.card_name)).getText().toString();
    }

    private static int swatchColour(Dialog dialog) {
        // The swatch's background is a GradientDrawable, and its default colour is the one shown.
        return ((GradientDrawable) dialog.findViewById(R.id.card_color).getBackground()).getColor().getDefaultColor();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    private static String text(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /** The stored cards, read through the DAO's LiveData. */
    private static List<Card> cards() {
        LiveData<List<Card>> data = ListDatabase.instance.cardDao().getAllCards();
        AtomicReference<List<Card>> seen = new AtomicReference<>();
        // The observer keeps only the latest list it receives. observeForever needs no lifecycle
        // owner, and the observer is removed once a value has been seen.
        Observer<List<Card>> observer = seen::set;
        data.observeForever(observer);
        // Waits, idling the main looper, until the LiveData delivers its first value.
        TestSupport.await(() -> seen.get() != null);
        data.removeObserver(observer);
        return seen.get();
    }
}
