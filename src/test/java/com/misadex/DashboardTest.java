/*
 * Drives MainActivity's dashboard under Robolectric. The first test clicks each of the five items
 * in order. It checks that fragment pages replace the dashboard in the fragment container until
 * Back restores it, and that activity pages are started as new activities. The second test opens
 * the Cards fragment and recreates the activity as a rotation would. It then checks that the
 * fragment is restored, that the dashboard is still hidden, and that Back still shows it.
 */
package com.misadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misadex.ui.cards.CardsFragment;
import com.misadex.ui.galdaza.ProductBaseActivity;
import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.shoplists.ShopListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.pro.billing.SettingsFragment;

/**
 * The dashboard: each item opens its page; fragments show over the dashboard, Back brings it
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void eachItemOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index i is the dashboard position whose page is expected there, so this order must match
        // the adapter's.
        Class<?>[] pages = {ShopListFragment.class, QuaroToActivity.class, ProductBaseActivity.class,
                CardsFragment.class, SettingsFragment.class};
        for (int i = 0; i < pages.length; i++) {
            TestSupport.settle();
            RecyclerView dashboard = main.findViewById(R.id.dashboard_recycler_view);
            // The holder at position i exists only after layout, which is why the test settles
            // first.
            dashboard.findViewHolderForAdapterPosition(i).itemView.performClick();
            TestSupport.settle();
            // Fragment pages and activity pages are told apart by whether the expected class
            // extends Fragment.
            if (androidx.fragment.app.Fragment.class.isAssignableFrom(pages[i])) {
                assertEquals(pages[i], main.getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_container).getClass());
                assertEquals(View.GONE, dashboard.getVisibility());
                // Back is pressed to return to the dashboard before the next item is clicked.
                main.getOnBackPressedDispatcher().onBackPressed();
                TestSupport.settle();
                assertEquals(View.VISIBLE, dashboard.getVisibility());
            } else {
                assertEquals(pages[i].getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertTrue(main.injected);
    }

    @Test
    public void rotationWithPageOpenKeepsDashboardHidden() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle();
        ((RecyclerView) controller.get().findViewById(R.id.dashboard_recycler_view))
                .findViewHolderForAdapterPosition(3).itemView.performClick();
        TestSupport.settle();
        // recreate tears the activity down and builds a new one from its saved state, the way a
        // rotation does.
        MainActivity main = controller.recreate().get();
        TestSupport.settle();
        assertEquals(CardsFragment.class, main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
        View dashboard = main.findViewById(R.id.dashboard_recycler_view);
        assertEquals(View.GONE, dashboard.getVisibility());
        main.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.settle();
        assertEquals(View.VISIBLE, dashboard.getVisibility());
    }
}
