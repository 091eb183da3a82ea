package app.cards.actions;

import c.o.d0;
import c.s.b.y;

import com.misadex.ui.cards.CardsFragment;

import app.ui.binding.AdLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the empty view, the list and the adapter in step with each emitted card list.
 */
public final class ItemsObserver implements d0 {
    public final CardsFragment cardsFragment;
    public final AdLayoutBinding binding;

    public ItemsObserver(CardsFragment cardsFragment, AdLayoutBinding adLayoutBinding) {
        this.cardsFragment = cardsFragment;
        this.binding = adLayoutBinding;
    }

    @Override
    public final void a(Object o) {
        ArrayList<String> arrayList;
        CardsFragment cardsFragment = this.cardsFragment;
        AdLayoutBinding adLayoutBinding = this.binding;
        List list = (List) o;
        arrayList = CardsFragment.cardColors;
        i.o.b.j_2.e(cardsFragment, "this$0");
        i.o.b.j_2.e(adLayoutBinding, "$binding");
        // The count is stored before the empty check, so an empty list sets it to zero.
        cardsFragment.cardCount = list.size();
        if (list.isEmpty()) {
            adLayoutBinding.emptyLayout.setVisibility(0);
            adLayoutBinding.recyclerView.setVisibility(8);
        } else {
            // The views are only swapped when the empty state is showing, so later updates leave
            // visibility alone.
            if (adLayoutBinding.emptyLayout.getVisibility() == 0 && adLayoutBinding.recyclerView.getVisibility() == 8) {
                adLayoutBinding.emptyLayout.setVisibility(8);
                adLayoutBinding.recyclerView.setVisibility(0);
            }
            y listAdapter = cardsFragment.adapter;
            if (listAdapter != null) {
                listAdapter.h(list);
            } else {
                // With no adapter this reports the uninitialized property and throws, so the list
                // is never silently dropped.
                i.o.b.j_2.k("adapter");
                throw null;
            }
        }
    }
}
