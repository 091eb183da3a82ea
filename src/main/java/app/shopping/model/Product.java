/*
 * Room entity for the products table, where each row belongs to a ShopList through idList. The
 * foreign key with CASCADE makes deleting a shop list remove its products, and idList is indexed
 * because it is the foreign-key column. equals and hashCode cover all seven fields.
 */
package app.shopping.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "products", indices = @Index("idList"),
        foreignKeys = @ForeignKey(entity = ShopList.class, parentColumns = "idList", childColumns = "idList", onDelete = ForeignKey.CASCADE))
public final class Product {
    /**
     * A value of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int idProduct;
    public int idList;
    public String name;
    public int quantity;
    public String unit;
    public float price;
    public boolean flagChecked;

    public Product(int idProduct, int idList, String name, int quantity, String unit, float price, boolean flagChecked) {
        this.idProduct = idProduct;
        this.idList = idList;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.price = price;
        this.flagChecked = flagChecked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Product)) {
            return false;
        }
        Product other = (Product) o;
        // Price is compared with Float.compare rather than ==, so NaN prices equal each other and
        // 0.0 differs from -0.0, which matches Float.hashCode.
        return idProduct == other.idProduct
                && idList == other.idList
                && Objects.equals(name, other.name)
                && quantity == other.quantity
                && Objects.equals(unit, other.unit)
                && Float.compare(price, other.price) == 0
                && flagChecked == other.flagChecked;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(idProduct) * 31;
        result = (Integer.hashCode(idList) + result) * 31;
        result = (name.hashCode() + result) * 31;
        result = (Integer.hashCode(quantity) + result) * 31;
        result = (result + (unit == null ? 0 : unit.hashCode())) * 31;
        result = (Float.hashCode(price) + result) * 31;
        // The flag adds 1 or 0 after the last multiply by 31, so two products that differ only in
        // flagChecked have hashes that differ by exactly 1.
        return result + (flagChecked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Product(idProduct=" + idProduct + ", idList=" + idList + ", name=" + name
                + ", quantity=" + quantity + ", unit=" + unit + ", price=" + price
                + ", flagChecked=" + flagChecked + ")";
    }
}
