/*
 * Room entity for product_base that holds only a generated id and a name; equals and hashCode use
 * both.
 */
package app.shopping.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "product_base")
public final class ProductBase {
    @PrimaryKey(autoGenerate = true)
    public int idProduct;
    public String name;

    public ProductBase(int idProduct, String name) {
        this.idProduct = idProduct;
        this.name = name;
    }

    @Ignore
    public ProductBase(String name) {
        this.idProduct = 0;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductBase)) {
            return false;
        }
        ProductBase other = (ProductBase) o;
        return idProduct == other.idProduct && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // For an idProduct of 2, this is name's hash plus 62.
        return name.hashCode() + Integer.hashCode(idProduct) * 31;
    }

    @Override
    public String toString() {
        return "ProductBase(idProduct=" + idProduct + ", name=" + name + ")";
    }
}
