package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable section holding two string lists alongside its text fields and position.
 */
public class Section implements Parcelable{
    public String title;
    public String subtitle;
    public ArrayList<String> items;
    public int position;
    public String header;
    public String footer;
    public ArrayList<String> extras;

    public Section(String title, String subtitle, ArrayList<String> items, int position, String header, String footer, ArrayList<String> extras) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.position = position;
        this.header = header;
        this.footer = footer;
        this.extras = extras;
    }

    /**
     * Must read the same sequence that writeToParcel writes: two strings, a list, an int, two
     * strings, then a list.
     */
    public Section(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        // readList fills an existing list, so a fresh one is created here before each read.
        this.items = new ArrayList<>();
        in.readList(this.items, Section.class.getClassLoader());
        this.position = in.readInt();
        this.header = in.readString();
        this.footer = in.readString();
        this.extras = new ArrayList<>();
        in.readList(this.extras, Section.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        // Lists are written with writeList, so each element must be a type Parcel can write;
        // Strings are.
        dest.writeList(this.items);
        dest.writeInt(this.position);
        dest.writeString(this.header);
        dest.writeString(this.footer);
        dest.writeList(this.extras);
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
