/*
 * Room entity for the cards table that can also be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must write and read the four fields in the same order, and
 * equals and hashCode both take all four fields into account.
 */
package app.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "cards")
public final class Card implements Parcelable {

    /**
     * With autoGenerate, Room treats an idCard of 0 as unset and assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int idCard;
    public String code;
    public String name;
    public int color;

    public Card(int idCard, String code, String name, int color) {
        this.idCard = idCard;
        this.code = code;
        this.name = name;
        this.color = color;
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
        if (!(o instanceof Card)) {
            return false;
        }
        Card other = (Card) o;
        return idCard == other.idCard
                && Objects.equals(code, other.code)
                && Objects.equals(name, other.name)
                && color == other.color;
    }

    @Override
    public int hashCode() {
        // Uses a chain that multiplies by 31 over idCard, code, name and color; for example, an
        // idCard of 1 starts result at 31, code's hash is added, and the sum is multiplied again.
        int result = Integer.hashCode(idCard) * 31;
        result = (code.hashCode() + result) * 31;
        result = (name.hashCode() + result) * 31;
        return Integer.hashCode(color) + result;
    }

    @Override
    public String toString() {
        return "Card(idCard=" + idCard + ", code=" + code + ", name=" + name + ", color=" + color + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is int, string, string, int, and it must match the reads in
        // createFromParcel.
        out.writeInt(this.idCard);
        out.writeString(this.code);
        out.writeString(this.name);
        out.writeInt(this.color);
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<>() {
        public Card createFromParcel(Parcel in) {
            return new Card(in.readInt(), in.readString(), in.readString(), in.readInt());
        }

        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
