/*
 * Drives ProActivity under Robolectric and checks the Pro flag, which is the "pro_purchase"
 * boolean in the "pro" shared preferences. One test presses purchase and then restore with nothing
 * recorded, and expects the flag to stay false. The other records a purchase first and restores
 * it. It then opens the shop lists page in MainActivity to show that the ad banner is hidden and
 * that the add dialog opens even with two stored lists.
 */
package com.misadex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClientImpl;
import com.misadex.MainActivity;
import com.misadex.R;
import com.misadex.TestSupport;
import com.misadex.model.ListDatabase;
import com.misadex.ui.settings.ProActivity;
import com.misadex.ui.shoplists.ShopListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shopping.model.ShopList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The Pro screen against the billing stand-in, which answers unpaid; only a purchase the
 * test records itself unlocks Pro.
 */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    @After
    public void tearDown() {
        // Runs after each test. Both tests change app-wide state: the Pro preference and, in the
        // second test, the list database.
        TestSupport.reset();
    }

    /**
     * Reads the persisted flag itself rather than asking ProActivity, so the assertions see only
     * what was written. A missing key counts as not Pro.
     */
    private static boolean isPro() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pro", Context.MODE_PRIVATE)
                .getBoolean("pro_purchase", false);
    }

    private static ProActivity openPro() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        // Lets queued asynchronous work finish before the caller inspects the buttons.
        TestSupport.settle();
        return pro;
    }

    @Test
    public void buyingAndRestoringAnswerUnpaid() {
        ProActivity pro = openPro();
        // With nothing owned, both the restore and the purchase buttons are shown.
        assertEquals(View.VISIBLE, pro.restoreButton.getVisibility());
        assertEquals(View.VISIBLE, pro.purchaseButton.getVisibility());

        pro.purchaseButton.performClick();
        TestSupport.settle();
        assertFalse(isPro());
        // Only the unlock message is ruled out here, because no other toast text is fixed for an
        // unpaid purchase attempt.
        assertNotEquals(pro.getString(R.string.premium_unlocked), ShadowToast.getTextOfLatestToast());

        pro.restoreButton.performClick();
        TestSupport.settle();
        assertEquals(pro.getString(R.string.purchase_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(isPro());
    }

    @Test
    public void recordedPurchaseIsRestoredAndLiftsTheLimits() throws Exception {
        // Recorded before the activity opens, so the restore click that follows finds it.
        BillingClientImpl.recordPurchaseForTest("pro_purchase");
        ProActivity pro = openPro();
        pro.restoreButton.performClick();
        TestSupport.settle();
        assertTrue(isPro());
        assertEquals(pro.getString(R.string.premium_unlocked), ShadowToast.getTextOfLatestToast());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopListFragment fragment = new ShopListFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        // Two lists is the free-tier point at which ShopListsTest sees the add action open
        // ProActivity. Getting a dialog here instead shows that the restored purchase lifts that
        // limit.
        for (int i = 0; i < 2; i++) {
            ShopList list = new ShopList(0, "List " + i, 0, 0, false);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> ListDatabase.instance.shopListDao().insert(list, cont));
        }
        // The fragment learns of the inserts asynchronously, so the test waits for its count
        // before checking the banner.
        TestSupport.await(() -> fragment.listCount == 2);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ad_banner).getVisibility());
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.add_item_menu));
        TestSupport.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
