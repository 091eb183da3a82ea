/*
 * Shows template lists as cards holding only a name, through a ListAdapter whose differ matches
 * rows by idTemplate and rebinds them when equals differs. onCreateViewHolder requires the
 * template_name view and builds a TemplateCardBinding inside a TemplateViewHolder, which attaches
 * click and long-click handlers once. onBindViewHolder gives the item at each position to bindTo.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.misadex.R;

import app.shopping.model.TemplateList;
import app.ui.binding.TemplateCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateAdapter extends ListAdapter<TemplateList, RecyclerView.ViewHolder> {

    public final TemplateListener listener;

    public interface TemplateListener {
        void onTemplateClick(final TemplateList templateList);
        void onTemplateLongClick(final TemplateList templateList);
    }

    public TemplateAdapter(TemplateListener listener) {
        super(new TemplateDiffCallback());
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                      final int viewType) {
        // Inflated detached; RecyclerView attaches the card itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_template, parent, false);
        // With a single required child, the missing id is known without tracking, and the
        // exception names template_name.
        final TextView nameText = view.findViewById(R.id.template_name);
        if (nameText == null) {
            final String resourceName = view.getResources().getResourceName(R.id.template_name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Fails with ClassCastException if the inflated top view is not a CardView.
        TemplateCardBinding listItemBinding = new TemplateCardBinding(
                (CardView) view,
                nameText
        );
        return new TemplateViewHolder(listItemBinding);
    }

    /**
     * Every holder is a TemplateViewHolder, since onCreateViewHolder ignores viewType.
     */
    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // item at this position in the differ's current list
        TemplateList currentItem = (TemplateList) getCurrentList().get(position);
        ((TemplateViewHolder) holder).bindTo(currentItem);
    }

    public final class TemplateViewHolder extends RecyclerView.ViewHolder {

        public final TemplateCardBinding binding;

        public TemplateViewHolder(@NonNull final TemplateCardBinding binding) {
            super(binding.root);

            this.binding = binding;
            // Both handlers are tied to the holder and adapter at creation, not to an item, so
            // recycling does not replace them.
            this.binding.root.setOnClickListener(new ReminderClickListener(this, TemplateAdapter.this));
            this.binding.root.setOnLongClickListener(new ReminderLongClickListener(this, TemplateAdapter.this));
        }

        /**
         * Only the name text changes between items, so nothing else has to be reset on a recycled
         * holder.
         */
        public final void bindTo(@NonNull final TemplateList templateList) {
            this.binding.nameText.setText(templateList.name);
        }
    }

    /**
     * Raw ItemCallback; items are cast to TemplateList, and contents are compared only for pairs
     * already matched by id.
     */
    public static final class TemplateDiffCallback extends DiffUtil.ItemCallback {

        // compares the whole items
        @Override
        public boolean areContentsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // Null-safe call of TemplateList's equals; the result decides whether a matched card
            // is rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // compares the template ids
        @Override
        public boolean areItemsTheSame(@NonNull final Object oldItem,
                         @NonNull final Object newItem) {
            // A renamed template keeps its idTemplate and is rebound in place rather than
            // reinserted.
            return ((TemplateList) oldItem).idTemplate == ((TemplateList) newItem).idTemplate;
        }
    }

}
