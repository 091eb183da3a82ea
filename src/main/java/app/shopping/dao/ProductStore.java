/*
 * Keeps the ListDatabase passed to its constructor in a public final field.
 */
package app.shopping.dao;

import com.misadex.model.ListDatabase;

public final class ProductStore {

    public final ListDatabase database;

    public ProductStore(ListDatabase db) {
        this.database = db;
    }

    
}
