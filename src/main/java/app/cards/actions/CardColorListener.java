package app.cards.actions;

import android.graphics.drawable.GradientDrawable;

import app.ui.binding.EditProductDialogBinding;

/**
 * Paints the card dialog's colour swatch with the colour picked in the colour picker; the swatch's
 * colour is what CardSaveClickListener saves.
 */
public final class CardColorListener implements k.a.a.d_2.OnChooseColorListener {
    public final EditProductDialogBinding binding;

    public CardColorListener(EditProductDialogBinding binding) {
        this.binding = binding;
    }

    /**
     * The cast expects the colour button's background to be a GradientDrawable; any other drawable
     * makes it throw ClassCastException.
     */
    @Override
    public void onChooseColor(int position, int color) {
        ((GradientDrawable) binding.colorButton.getBackground()).setColor(color);
    }

    /**
     * Cancelling keeps the swatch's current colour.
     */
    @Override
    public void onCancel() {
    }
}
