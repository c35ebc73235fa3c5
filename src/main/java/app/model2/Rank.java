package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable quiz category: title string name, logo drawable name, the question category code it
 * matches, its page group and whether it is chosen; fields are read back in the order written.
 */
public class Rank implements Parcelable {
    public String title;
    public String logo;
    public String code;
    public int group;
    public boolean enabled;

    public Rank(String title, String logo, String code, int group, boolean enabled) {
        this.title = title;
        this.logo = logo;
        this.code = code;
        this.group = group;
        this.enabled = enabled;
    }

    /**
     * Read order must match writeToParcel exactly: three strings, an int, then a byte.
     */
    public Rank(Parcel in) {
        this.title = in.readString();
        this.logo = in.readString();
        this.code = in.readString();
        this.group = in.readInt();
        // The boolean travels as a byte, and any non-zero value reads back as true.
        this.enabled = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.code);
        dest.writeInt(this.group);
        // Write 1 or 0 because this Parcel is read back with readByte rather than as a boolean.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<Rank> CREATOR = new Parcelable.Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel source) {
            return new Rank(source);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };
}
