/*
 * Room entity for template_lists, the parent of TemplateProduct rows through idTemplate, and
 * Parcelable so that a template can be passed between Android components. The parcel carries
 * idTemplate and then name, and CREATOR reads them back in that order.
 */
package app.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "template_lists")
public final class TemplateList implements Parcelable {
    /**
     * Left at 0 before insert so that Room generates the key that template products refer to.
     */
    @PrimaryKey(autoGenerate = true)
    public int idTemplate;
    public String name;

    public TemplateList(int idTemplate, String name) {
        this.idTemplate = idTemplate;
        this.name = name;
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
        if (!(o instanceof TemplateList)) {
            return false;
        }
        TemplateList other = (TemplateList) o;
        return idTemplate == other.idTemplate && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // The hash is name's hash plus 31 times the id, so an idTemplate of 3 with a name hash of
        // h gives h + 93.
        return name.hashCode() + Integer.hashCode(idTemplate) * 31;
    }

    @Override
    public String toString() {
        return "TemplateList(idTemplate=" + idTemplate + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must stay in step with the reads in CREATOR.
        out.writeInt(this.idTemplate);
        out.writeString(this.name);
    }

    public static final Parcelable.Creator<TemplateList> CREATOR = new Parcelable.Creator<>() {
        public TemplateList createFromParcel(Parcel in) {
            return new TemplateList(in.readInt(), in.readString());
        }

        public TemplateList[] newArray(int size) {
            return new TemplateList[size];
        }
    };
}
