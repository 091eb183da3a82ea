/*
 * Forwards a row tap from a TemplateAdapter holder to the adapter's listener through
 * onTemplateClick, passing the item at the holder's current position.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderClickListener implements View.OnClickListener {
    public final TemplateAdapter.TemplateViewHolder holder;
    public final TemplateAdapter adapter;

    public ReminderClickListener(TemplateAdapter.TemplateViewHolder templateViewHolder, TemplateAdapter templateAdapter) {
        this.holder = templateViewHolder;
        this.adapter = templateAdapter;
    }

    @Override
    public final void onClick(View view) {
        TemplateAdapter.TemplateViewHolder templateViewHolder = this.holder;
        TemplateAdapter templateAdapter = this.adapter;
        int position = templateViewHolder.getAdapterPosition();
        // Taps made while the holder is being removed or rebound give NO_POSITION and are ignored
        // rather than indexing the list with -1.
        if (position != RecyclerView.NO_POSITION) {
            templateAdapter.listener.onTemplateClick(templateAdapter.getCurrentList().get(position));
        }
    }
}
