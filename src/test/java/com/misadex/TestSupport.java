package com.misadex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.misadex.model.ListDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: a fresh database per test, and waiting for Room's background work while the
 * paused main looper is idled.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void reset() {
        // Closes and drops the shared database under its lock, so the next test builds a fresh
        // one.
        synchronized (ListDatabase.lock) {
            if (ListDatabase.instance != null) {
                ListDatabase.instance.close();
                ListDatabase.instance = null;
            }
        }
        // Also clears purchases the billing test client kept, so Pro does not carry over between
        // tests.
        BillingClientImpl.resetPurchasesForTest();
    }

    /** Idles the main looper until the condition holds (Room works on its own threads). */
    public static void await(BooleanSupplier condition) {
        // Gives up after 10 s; polls every 10 ms, idling the main looper each time so Room's
        // posted results run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued work settle: idles the main looper for a short while. */
    public static void settle() {
        // Waits a fixed 300 ms, idling the main looper every 10 ms; use await when a condition can
        // be checked.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Swipes a row away the way the user does, through the list's ItemTouchHelper callback. */
    public static void swipe(RecyclerView recyclerView, int position) throws Exception {
        // The callback is private to ItemTouchHelper, so it is read by reflection.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(recyclerView.getItemDecorationAt(0)))
                .onSwiped(recyclerView.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        settle();
    }
}
