/*
 * Binds a list of DashboardItem objects to rows that each show a title and an image. The adapter
 * keeps the list passed in and reads it in getItemCount and onBindViewHolder. A click on a row
 * calls the optional onItemClick function with that row's item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import java.util.List;

import app.dashboard.DashboardItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {
    public final List<DashboardItem> items;
    /**
     * May stay null; DashboardClickListener reads it at click time, so it can be assigned after
     * rows are bound.
     */
    public Function1<? super DashboardItem, Unit> onItemClick;

    public DashboardAdapter(List<DashboardItem> list) {
        this.items = list;
    }

    public final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public DashboardViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder dashboardViewHolder, int position) {
        DashboardItem dashboardItem = this.items.get(position);
        View view = dashboardViewHolder.itemView;
        ((TextView) view.findViewById(R.id.item_title)).setText(dashboardItem.title);
        // The image is looked up by its drawable resource name
        ((ImageView) view.findViewById(R.id.item_image)).setImageResource(view.getContext().getResources().getIdentifier(dashboardItem.image, "drawable", view.getContext().getPackageName()));
        // A new listener is built on every bind and captures the item itself rather than a
        // position, so a reused row view reports the item it was last bound to.
        view.setOnClickListener(new DashboardClickListener(this, dashboardItem));
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dashboard, viewGroup, false);
        return new DashboardViewHolder(inflate);
    }
}
