package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable card whose parcel order is title, subtitle, logo, description, enabled, selected.
 */
public class Card implements Parcelable {
    public String title;
    public String subtitle;
    public String logo;
    public String description;
    public boolean selected;
    public boolean enabled;

    /**
     * The two booleans are given as enabled and then selected, the opposite of the field
     * declaration order.
     */
    public Card(String title, String subtitle, String logo, String description, boolean enabled, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.logo = logo;
        this.enabled = enabled;
        this.selected = selected;
    }

    /**
     * Reads must follow writeToParcel's order; swapping the two byte reads would exchange enabled
     * and selected.
     */
    public Card(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.logo = in.readString();
        this.description = in.readString();
        this.enabled = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        // Both flags are written as 0 or 1 bytes, enabled first, to match the constructor's reads.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
