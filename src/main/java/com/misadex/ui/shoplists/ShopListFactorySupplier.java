package com.misadex.ui.shoplists;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// supplies the owner's default view model factory, else the fragment's
public final class ShopListFactorySupplier extends Lambda implements Function0 {
   public final Function0 ownerProducer;
   public final Fragment fragment;

   @Override
   public Object invoke() {
      // Prefers the owner's own default factory; if the owner offers none, it falls
      // back to the fragment's default factory.
      Object owner = this.ownerProducer.invoke();
      ViewModelProvider.Factory factory = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
      }

      // Also covers an owner whose factory is null.
      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // Throws if both sources give null.
      Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
      return factory;
   }

   public ShopListFactorySupplier(Function0 ownerProducer, Fragment fragment) {
      super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
     }
}
