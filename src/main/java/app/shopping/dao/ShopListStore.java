/*
 * Holds the ListDatabase passed to its constructor in a public final field.
 */
package app.shopping.dao;

import com.misadex.model.ListDatabase;

public final class ShopListStore {

    public final ListDatabase database;

    public ShopListStore(ListDatabase db) {
        this.database = db;
    }
}
