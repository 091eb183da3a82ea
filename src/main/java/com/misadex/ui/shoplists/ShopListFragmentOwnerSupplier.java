package com.misadex.ui.shoplists;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// supplies the fragment itself as the view model store owner
public final class ShopListFragmentOwnerSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   /**
    * Returns the fragment given to the constructor; this is the owner both suppliers call.
    */
   @Override
   public Object invoke() {
        return this.fragment;
     }

   public ShopListFragmentOwnerSupplier(Fragment fragment) {
      // Arity 0: this supplier takes no arguments.
      super(0);
        this.fragment = fragment;
     }
}
