/*
 * Room entity for the shop_lists table that is also Parcelable, and the parent row that
 * Product.idList refers to. It stores a name, two product counts and a completion flag next to the
 * generated idList. equals compares all five fields, and hashCode mixes them with the same chain
 * of multiplies by 31 used in the other models.
 */
package app.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "shop_lists")
public final class ShopList implements Parcelable {

    /**
     * A value of 0 means the row is not yet inserted; Room assigns the real key, which products
     * then use as their idList.
     */
    @PrimaryKey(autoGenerate = true)
    public int idList;
    public String name;
    public int numProductsChecked;
    public int numTotalProducts;
    public boolean isFlagCompleted;

    public ShopList(int idList, String name, int numProductsChecked, int numTotalProducts, boolean isFlagCompleted) {
        this.idList = idList;
        this.name = name;
        this.numProductsChecked = numProductsChecked;
        this.numTotalProducts = numTotalProducts;
        this.isFlagCompleted = isFlagCompleted;
    }

    // --- Parcelable implementation ---
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShopList)) {
            return false;
        }
        ShopList other = (ShopList) o;
        return idList == other.idList
                && Objects.equals(name, other.name)
                && numProductsChecked == other.numProductsChecked
                && numTotalProducts == other.numTotalProducts
                && isFlagCompleted == other.isFlagCompleted;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(idList) * 31;
        result = (name.hashCode() + result) * 31;
        result = (Integer.hashCode(numProductsChecked) + result) * 31;
        result = (Integer.hashCode(numTotalProducts) + result) * 31;
        // The flag adds 1 or 0 after the final multiply, so it has the lowest weight in the hash.
        return result + (isFlagCompleted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ShopList(idList=" + idList + ", name=" + name + ", numProductsChecked=" + numProductsChecked
                + ", numTotalProducts=" + numTotalProducts + ", isFlagCompleted=" + isFlagCompleted + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written as int, string, int, int, int, and createFromParcel reads them back
        // in exactly this order.
        out.writeInt(this.idList);
        out.writeString(this.name);
        out.writeInt(this.numProductsChecked);
        out.writeInt(this.numTotalProducts);
        // The flag is written as 1 for true and 0 for false, and createFromParcel turns any
        // nonzero int back into true.
        out.writeInt(this.isFlagCompleted ? 1 : 0);
    }

    public static final Parcelable.Creator<ShopList> CREATOR = new Parcelable.Creator<>() {
        public ShopList createFromParcel(Parcel in) {
            return new ShopList(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt() != 0);
        }

        public ShopList[] newArray(int size) {
            return new ShopList[size];
        }
    };
}
