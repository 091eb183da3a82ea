/*
 * Opens the suggestion dropdown of the product-name field and gives it focus whenever the field is
 * touched.
 */
package app.products.actions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteTouchListener implements View.OnTouchListener {
	public final AutoCompleteTextView autocompleteProductName;
	@Override
	public final boolean onTouch(View it, MotionEvent motionEvent) {
		AutoCompleteTextView this_apply = this.autocompleteProductName;
		Intrinsics.checkNotNullParameter(this_apply, "$autocompleteProductName");
		this_apply.showDropDown();
		this_apply.requestFocus();
		// Returning false leaves the event unconsumed, so the field still handles the touch
		// itself, for example placing the cursor.
		return false;
	}

	public AutoCompleteTouchListener(AutoCompleteTextView autocompleteProductName) {
		this.autocompleteProductName = autocompleteProductName;
	}
}
