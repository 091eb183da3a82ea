package com.misadex.ui.shoplists;

import c.o.o0;
import c.o.p0;

import i.o.a.a;
import i.o.b.j_2;
import i.o.b.k_2;

// supplies the view model store of the produced owner
public final class ProductsStoreSupplier extends k_2 implements a {
   public final a ownerProducer;

   @Override
   public Object b() {
        // The produced owner has to be a p0, or the cast throws; here it is always the fragment.
        o0 store = ((p0) this.ownerProducer.b()).q();
        j_2.d(store, "ownerProducer().viewModelStore");
        return store;
     }

   public ProductsStoreSupplier(a ownerProducer) {
      super(0);
        this.ownerProducer = ownerProducer;
     }
}
