package com.misadex.ui.shoplists;

import c.m.b.q;
import c.o.n;
import c.o.n0;

import i.o.a.a;
import i.o.b.j_2;
import i.o.b.k_2;

// supplies the owner's default view model factory, else the fragment's
public final class ProductsFactorySupplier extends k_2 implements a {
   public final a ownerProducer;
   public final q fragment;

   @Override
   public Object b() {
      // Prefers the owner's own default factory; if the owner gives none or is not an n, it falls
      // back to the fragment's default factory.
      Object owner = this.ownerProducer.b();
      n0.b_2 factory = null;
      n factoryOwner;
      if (owner instanceof n) {
         factoryOwner = (n) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         factory = factoryOwner.k();
      }

      // Also covers an owner whose k returns null.
      if (factory == null) {
         factory = this.fragment.k();
      }

      // Throws if both sources give null.
      j_2.d(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
      return factory;
   }

   public ProductsFactorySupplier(a ownerProducer, q fragment) {
      super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
     }
}
