package com.misadex.ui.shoplists;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// supplies the view model store of the produced owner
public final class TemplatesStoreSupplier extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public Object invoke() {
        // The produced owner must own a store, or the cast throws; here it is always the fragment.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
     }

   public TemplatesStoreSupplier(Function0 ownerProducer) {
      super(0);
        this.ownerProducer = ownerProducer;
     }
}
