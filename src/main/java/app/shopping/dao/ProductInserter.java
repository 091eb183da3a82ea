/*
 * Inserts a Product through the ListDatabase's productDao using the Kotlin suspend calling
 * convention: the caller's Continuation is passed straight through, and the result is either the
 * coroutine-suspended marker or Unit once the insert has finished.
 */
package app.shopping.dao;

import com.misadex.model.ListDatabase;

import app.shopping.model.Product;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProductInserter {

    public final ListDatabase database;

    public ProductInserter(ListDatabase db) {
        this.database = db;
    }

    public final Object insertProduct(Product product, Continuation<? super Unit> continuation) {
        Object result = this.database.productDao().insertProduct(product, continuation);
        // Pass suspension through; otherwise the call has completed
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
