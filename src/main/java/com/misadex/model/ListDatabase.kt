/*
 * Declares the Room database with six entity tables at schema version 1 and one DAO per table, and
 * Room generates their implementations. Queries that return LiveData or Flow re-run whenever their
 * table changes, while suspend functions read or write once. Callers reach the DAOs through the
 * instance built by buildDatabase.
 */
package com.misadex.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update
import app.shopping.model.Card
import app.shopping.model.Product
import app.shopping.model.ProductBase
import app.shopping.model.ShopList
import app.shopping.model.TemplateList
import app.shopping.model.TemplateProduct
import kotlinx.coroutines.flow.Flow

/**
 * The app's one database: shop lists and their products, templates and their products, known
 * products and cards. AppComponent builds it once under [lock] and keeps it in [instance].
 */
@Database(
    entities = [ShopList::class, Product::class, TemplateList::class, TemplateProduct::class, ProductBase::class, Card::class],
    version = 1,
    exportSchema = false
)
abstract class ListDatabase : RoomDatabase() {

    abstract fun shopListDao(): ShopListDao
    abstract fun productDao(): ProductDao
    abstract fun templateListDao(): TemplateListDao
    abstract fun templateProductDao(): TemplateProductDao
    abstract fun productBaseDao(): ProductBaseDao
    abstract fun cardDao(): CardDao

    companion object {
        @JvmField
        @Volatile
        var instance: ListDatabase? = null

        @JvmField
        val lock = Any()

        /**
         * The application context keeps the database from holding an activity; each call builds a
         * new database object for shopping_list.db, which is why the result is stored in instance.
         */
        @JvmStatic
        fun buildDatabase(context: Context): ListDatabase =
            Room.databaseBuilder(context.applicationContext, ListDatabase::class.java, "shopping_list.db").build()
    }
}

@Dao
interface ShopListDao {
    @Query("SELECT * FROM shop_lists ORDER BY idList")
    fun getAllShopLists(): LiveData<List<ShopList>>

    /**
     * Returns the new row id of the inserted shop list.
     */
    @Insert
    suspend fun insert(shopList: ShopList): Long

    @Update
    suspend fun update(shopList: ShopList)

    @Delete
    suspend fun delete(shopList: ShopList)
}

@Dao
interface ProductDao {
    /**
     * REPLACE: a product whose primary key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(product: Product)

    @Update
    suspend fun updateProduct(product: Product)

    @Delete
    suspend fun deleteProduct(product: Product)

    /**
     * With checked = true this clears the checked products of one list and leaves other lists
     * untouched.
     */
    @Query("DELETE FROM products WHERE idList = :idList AND flagChecked = :checked")
    suspend fun deleteCheckedProducts(idList: Int, checked: Boolean)

    @Query("SELECT * FROM products WHERE idList = :idList ORDER BY idProduct")
    suspend fun getProductsOfList(idList: Int): List<Product>

    /**
     * Room stores Boolean columns as 0 or 1, so 0 means unchecked.
     */
    @Query("SELECT * FROM products WHERE idList = :idList AND flagChecked = 0 ORDER BY idProduct")
    suspend fun getUncheckedProducts(idList: Int): List<Product>

    /**
     * An empty query gives LIKE '%%', which matches every product of the list; SQLite's LIKE
     * ignores ASCII case, so "mil" finds "Milk". The Flow re-emits on each change to the products
     * table.
     */
    @Query("SELECT * FROM products WHERE idList = :idList AND name LIKE '%' || :query || '%' ORDER BY name COLLATE NOCASE")
    fun searchProductsByName(idList: Int, query: String): Flow<List<Product>>

    /**
     * Same filter as above, kept in insertion order by id.
     */
    @Query("SELECT * FROM products WHERE idList = :idList AND name LIKE '%' || :query || '%' ORDER BY idProduct")
    fun searchProductsById(idList: Int, query: String): Flow<List<Product>>
}

@Dao
interface TemplateListDao {
    /**
     * LiveData for observing screens; getAll below is the one-shot read for coroutines.
     */
    @Query("SELECT * FROM template_lists ORDER BY idTemplate")
    fun getAllTemplateLists(): LiveData<List<TemplateList>>

    @Query("SELECT * FROM template_lists ORDER BY idTemplate")
    suspend fun getAll(): List<TemplateList>

    @Insert
    suspend fun insert(templateList: TemplateList): Long

    @Update
    suspend fun update(templateList: TemplateList)

    @Delete
    suspend fun delete(templateList: TemplateList)
}

@Dao
interface TemplateProductDao {
    @Query("SELECT * FROM template_products WHERE idTemplate = :idTemplate ORDER BY idProduct")
    suspend fun getByTemplateId(idTemplate: Int): List<TemplateProduct>

    @Query("SELECT * FROM template_products WHERE idTemplate = :idTemplate ORDER BY idProduct")
    suspend fun getAll(idTemplate: Int): List<TemplateProduct>

    @Insert
    suspend fun insert(templateProduct: TemplateProduct)

    @Update
    suspend fun update(templateProduct: TemplateProduct)

    @Delete
    suspend fun delete(templateProduct: TemplateProduct)
}

@Dao
interface ProductBaseDao {
    /**
     * NOCASE sorts "apple" next to "Apple" instead of after every capitalised name.
     */
    @Query("SELECT * FROM product_base ORDER BY name COLLATE NOCASE")
    fun getAllProductBases(): LiveData<List<ProductBase>>

    @Query("SELECT * FROM product_base ORDER BY name COLLATE NOCASE")
    suspend fun getAll(): List<ProductBase>

    /**
     * REPLACE lets a known product be inserted again with the same key, overwriting the row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(productBase: ProductBase)

    @Update
    suspend fun update(productBase: ProductBase)

    @Delete
    suspend fun delete(productBase: ProductBase)
}

@Dao
interface CardDao {
    @Query("SELECT * FROM cards ORDER BY idCard")
    fun getAllCards(): LiveData<List<Card>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCard(card: Card)

    @Update
    suspend fun updateCard(card: Card)

    @Delete
    suspend fun deleteCard(card: Card)
}
