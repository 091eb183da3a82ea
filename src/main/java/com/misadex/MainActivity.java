/*
 * Builds the dashboard list of five items and routes each tap by the item's destination class: a
 * Fragment subclass replaces the fragment container and joins the back stack, and any other class
 * is started as an activity. The dashboard's visibility follows the back stack depth, so it shows
 * only when no fragment page is stacked, and Back pops the page and brings it back. Mobile Ads is
 * initialised before the list is built.
 */
package com.misadex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.misadex.ui.cards.CardsFragment;
import com.misadex.ui.galdaza.ProductBaseActivity;
import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.shoplists.ShopListFragment;

import java.util.Arrays;

import app.dashboard.DashboardItem;
import app.injection.BaseActivity;
import app.injection.MainListener;
import app.pro.billing.SettingsFragment;
import app.ui.adapter.DashboardAdapter;
import kotlin.Unit;

/**
 * The dashboard: a tap on an item shows its fragment here (shop lists, cards, settings) or opens
 * its activity (templates, known products).
 */
public final class MainActivity extends BaseActivity {

    /**
     * Kept as a field because showDashboard reads it on every back stack change.
     */
    public RecyclerView dashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, MainListener.INSTANCE);
        DashboardAdapter adapter = new DashboardAdapter(Arrays.asList(
                new DashboardItem("ic_dashboard_shoplists", getString(R.string.shop_lists), ShopListFragment.class),
                new DashboardItem("ic_dashboard_templates", getString(R.string.templates), QuaroToActivity.class),
                new DashboardItem("ic_dashboard_products", getString(R.string.known_products), ProductBaseActivity.class),
                new DashboardItem("ic_dashboard_cards", getString(R.string.cards), CardsFragment.class),
                new DashboardItem("ic_dashboard_settings", getString(R.string.settings), SettingsFragment.class)));
        // onItemClick is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        adapter.onItemClick = item -> {
            openPage(item);
            return Unit.INSTANCE;
        };
        dashboard = findViewById(R.id.dashboard_recycler_view);
        dashboard.setLayoutManager(new LinearLayoutManager(this));
        dashboard.setAdapter(adapter);
        // the dashboard hides while a page's fragment is shown over it, also after a restore
        getSupportFragmentManager().addOnBackStackChangedListener(this::showDashboard);
        // The listener fires only on changes, so this first call sets the start state: a fresh
        // start has count 0 and shows the list.
        showDashboard();
    }

    private void showDashboard() {
        dashboard.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void openPage(DashboardItem item) {
        // isAssignableFrom tests the class itself: ShopListFragment.class passes, while
        // QuaroToActivity.class does not and takes the else branch.
        if (Fragment.class.isAssignableFrom(item.destinationPage)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, (Class<? extends Fragment>) item.destinationPage, null)
                    .addToBackStack(item.title)
                    .commit();
        } else {
            startActivity(new Intent(this, item.destinationPage));
        }
    }
}
