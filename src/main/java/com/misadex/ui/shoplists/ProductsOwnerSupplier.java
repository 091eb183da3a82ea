package com.misadex.ui.shoplists;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// supplies the fragment itself as the view model store owner
public final class ProductsOwnerSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   /**
    * Returns the fragment given to the constructor; the store and factory suppliers call it.
    */
   @Override
   public Object invoke() {
        return this.fragment;
     }

   public ProductsOwnerSupplier(Fragment fragment) {
      super(0);
        this.fragment = fragment;
     }
}
