/*
 * Calls the adapter's onItemClick function, if one is set, with the DashboardItem captured when
 * the row was bound.
 */
package app.ui.adapter;

import android.view.View;

import app.dashboard.DashboardItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardAdapter adapter;
    public final DashboardItem item;

    public DashboardClickListener(DashboardAdapter adapter, DashboardItem dashboardItem) {
        this.adapter = adapter;
        this.item = dashboardItem;
    }

    @Override
    public final void onClick(View view) {
        DashboardAdapter dashboardAdapter = this.adapter;
        DashboardItem dashboardItem = this.item;
        // The function is read from the adapter on each click rather than stored here, so
        // replacing it later applies to rows already bound; when it is null the click is ignored.
        Function1<? super DashboardItem, Unit> onItemClick = dashboardAdapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(dashboardItem);
        }
    }
}
