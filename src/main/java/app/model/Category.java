/*
 * Describes a category with title, key, type, logo, description, language and an optional item
 * list, and can pass between Android components as a Parcelable. Each constructor fills a
 * different subset of fields and leaves the rest null or zero. Only title and key go into a
 * parcel, so after a round trip every other field comes back null or zero.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Category implements Parcelable {

    public String title;
    public String logo;
    public String description;
    public String language;
    public int type;
    public int key;
    public ArrayList<Object> items;

    public Category() {
    }

    public Category(String title, int key, int type, String logo, String description, String language) {
        this.title = title;
        this.key = key;
        this.type = type;
        this.logo = logo;
        this.description = description;
        this.language = language;
    }

    /**
     * This variant leaves description and language null.
     */
    public Category(String title, int key, int type, String logo, ArrayList<Object> items) {
        this.title = title;
        this.key = key;
        this.type = type;
        this.logo = logo;
        this.items = items;
    }

    public Category(String title, int key, int type, String logo, String description, String language, ArrayList<Object> items) {
        this.title = title;
        this.key = key;
        this.type = type;
        this.logo = logo;
        this.description = description;
        this.language = language;
        this.items = items;
    }

    //Creator and Parcelable
    public Category(Parcel parcel) {
        // Reads in the order writeToParcel writes, title then key; changing one order without the
        // other mismatches the fields.
        title = parcel.readString();
        key = parcel.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the written fields.
        return 0;
    }

    /**
     * Android uses this creator to rebuild categories from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Creator<Category>() {

        @Override
        public Category createFromParcel(Parcel parcel) {
            return new Category(parcel);
        }

        @Override
        public Category[] newArray(int i) {
            // Returns an array of i null slots, as the Parcelable contract expects.
            return new Category[i];
        }

    };


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this category; it is null when
     * no constructor or setter supplied one.
     */
    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeInt(key);
    }
}
