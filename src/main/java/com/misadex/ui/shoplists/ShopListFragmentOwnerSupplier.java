package com.misadex.ui.shoplists;

import c.m.b.q;

import i.o.a.a;
import i.o.b.k_2;

// supplies the fragment itself as the view model store owner
public final class ShopListFragmentOwnerSupplier extends k_2 implements a {
   public final q fragment;

   /**
    * Returns the fragment given to the constructor; this is the owner both suppliers call.
    */
   @Override
   public Object b() {
        return this.fragment;
     }

   public ShopListFragmentOwnerSupplier(q fragment) {
      // Arity 0: this supplier takes no arguments.
      super(0);
        this.fragment = fragment;
     }
}
