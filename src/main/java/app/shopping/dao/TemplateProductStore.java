/*
 * Holds the ListDatabase handed to its constructor in one public final field.
 */
package app.shopping.dao;

import com.misadex.model.ListDatabase;

public final class TemplateProductStore {

    public final ListDatabase database;

    public TemplateProductStore(ListDatabase db) {
        this.database = db;
    }
}
