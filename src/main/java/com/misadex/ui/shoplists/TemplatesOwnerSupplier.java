package com.misadex.ui.shoplists;

import c.m.b.q;

import i.o.a.a;
import i.o.b.k_2;

// supplies the fragment itself as the view model store owner
public final class TemplatesOwnerSupplier extends k_2 implements a {
   public final q fragment;

   /**
    * Returns the fragment given to the constructor; the store and factory suppliers call it.
    */
   @Override
   public Object b() {
        return this.fragment;
     }

   public TemplatesOwnerSupplier(q fragment) {
      super(0);
        this.fragment = fragment;
     }
}
