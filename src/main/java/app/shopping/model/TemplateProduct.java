/*
 * Room entity for template_products, the item rows of a TemplateList linked by idTemplate. It has
 * the same columns as Product except the checked flag. Deleting a template removes its products
 * through the CASCADE foreign key, and idTemplate is indexed for that key.
 */
package app.shopping.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "template_products", indices = @Index("idTemplate"),
        foreignKeys = @ForeignKey(entity = TemplateList.class, parentColumns = "idTemplate", childColumns = "idTemplate", onDelete = ForeignKey.CASCADE))
public final class TemplateProduct {
    /**
     * A value of 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int idProduct;
    public int idTemplate;
    public String name;
    public int quantity;
    public String unit;
    public float price;

    public TemplateProduct(int idProduct, int idTemplate, String name, int quantity, String unit, float price) {
        this.idProduct = idProduct;
        this.idTemplate = idTemplate;
        this.name = name;
        this.quantity = quantity;
        this.unit = unit;
        this.price = price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TemplateProduct)) {
            return false;
        }
        TemplateProduct other = (TemplateProduct) o;
        // Price is compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode below.
        return idProduct == other.idProduct
                && idTemplate == other.idTemplate
                && Objects.equals(name, other.name)
                && quantity == other.quantity
                && Objects.equals(unit, other.unit)
                && Float.compare(price, other.price) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(idProduct) * 31;
        result = (Integer.hashCode(idTemplate) + result) * 31;
        result = (name.hashCode() + result) * 31;
        result = (Integer.hashCode(quantity) + result) * 31;
        // A null unit adds 0, which matches equals, where two null units count as equal.
        result = (result + (unit == null ? 0 : unit.hashCode())) * 31;
        // Price is added last, with no further multiply by 31.
        return Float.hashCode(price) + result;
    }

    @Override
    public String toString() {
        return "TemplateProduct(idProduct=" + idProduct + ", idTemplate=" + idTemplate + ", name=" + name
                + ", quantity=" + quantity + ", unit=" + unit + ", price=" + price + ")";
    }
}
