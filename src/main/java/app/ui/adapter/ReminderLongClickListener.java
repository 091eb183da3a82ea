/*
 * Forwards a long press on a TemplateAdapter row to onTemplateLongClick with the item at the
 * holder's current position, and always reports the press as handled.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderLongClickListener implements View.OnLongClickListener {
    public final TemplateAdapter.TemplateViewHolder holder;
    public final TemplateAdapter adapter;

    public ReminderLongClickListener(TemplateAdapter.TemplateViewHolder templateViewHolder, TemplateAdapter templateAdapter) {
        this.holder = templateViewHolder;
        this.adapter = templateAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        TemplateAdapter.TemplateViewHolder templateViewHolder = this.holder;
        TemplateAdapter templateAdapter = this.adapter;
        int position = templateViewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            templateAdapter.listener.onTemplateLongClick(templateAdapter.getCurrentList().get(position));
        }
        // Returning true consumes the event, so no ordinary click follows the long press, even
        // when no item was forwarded.
        return true;
    }
}
