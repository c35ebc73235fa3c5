package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable list entry; fields are read back in the same order they are written.
 */
public class Rank implements Parcelable {
    public String title;
    public String subtitle;
    public String url;
    public int position;
    public boolean enabled;

    public Rank(String title, String subtitle, String url, int position, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.position = position;
        this.enabled = enabled;
    }

    /**
     * Read order must match writeToParcel exactly: three strings, an int, then a byte.
     */
    public Rank(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.url = in.readString();
        this.position = in.readInt();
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
        dest.writeString(this.subtitle);
        dest.writeString(this.url);
        dest.writeInt(this.position);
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
