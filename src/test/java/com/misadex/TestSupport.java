package com.misadex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.misadex.model.ListDatabase;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: a fresh database per test, and waiting for Room's background work while the
 * paused main looper is idled.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void reset() {
        synchronized (ListDatabase.lock) {
            if (ListDatabase.instance != null) {
                ListDatabase.instance.close();
                ListDatabase.instance = null;
            }
        }
        BillingClientImpl.resetPurchasesForTest();
    }

    /** Idles the main looper until the condition holds (Room works on its own threads). */
    public static void await(BooleanSupplier condition) {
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
}
