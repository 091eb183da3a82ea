/*
 * Observer for the card list. Each emitted list sets the fragment's cardCount. An empty list shows
 * the empty layout and hides the recycler view. Otherwise the recycler view is restored and the
 * list is submitted to the fragment's adapter.
 */
package app.cards.actions;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.misadex.ui.cards.CardsFragment;

import app.ui.binding.AdLayoutBinding;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final CardsFragment cardsFragment;
    public final AdLayoutBinding binding;

    public ItemsObserver(CardsFragment cardsFragment, AdLayoutBinding adLayoutBinding) {
        this.cardsFragment = cardsFragment;
        this.binding = adLayoutBinding;
    }

    @Override
    public final void onChanged(Object o) {
        CardsFragment cardsFragment = this.cardsFragment;
        AdLayoutBinding adLayoutBinding = this.binding;
        List list = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adLayoutBinding, "$binding");
        // Set before the empty check, so cardCount is 0 whenever the list is empty.
        cardsFragment.cardCount = list.size();
        if (list.isEmpty()) {
            adLayoutBinding.emptyLayout.setVisibility(View.VISIBLE);
            adLayoutBinding.recyclerView.setVisibility(View.GONE);
        } else {
            // Visibility is swapped back only from the exact empty state, with emptyLayout VISIBLE
            // and the recycler GONE. Other combinations are left as they are.
            if (adLayoutBinding.emptyLayout.getVisibility() == View.VISIBLE && adLayoutBinding.recyclerView.getVisibility() == View.GONE) {
                adLayoutBinding.emptyLayout.setVisibility(View.GONE);
                adLayoutBinding.recyclerView.setVisibility(View.VISIBLE);
            }
            ListAdapter listAdapter = cardsFragment.adapter;
            // The adapter is assigned later by the fragment. If it is still unset,
            // UninitializedPropertyAccessException is thrown rather than the list being dropped.
            if (listAdapter != null) {
                listAdapter.submitList(list);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
