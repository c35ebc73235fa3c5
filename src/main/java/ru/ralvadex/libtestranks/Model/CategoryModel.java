/*
 * Holds one quiz category and lets it travel between screens in a Parcel; only the checked flag
 * can change after construction.
 */
package ru.ralvadex.libtestranks.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quiz category: string-resource name of its title, drawable name of its icon, its number in the
 * question set and whether it is checked.
 */
public class CategoryModel implements Parcelable {
    private String categoryName;
    private String categoryImg;
    private String categoryNum;
    private boolean checked;

    public CategoryModel(String categoryName, String categoryImg, String categoryNum, boolean checked) {
        this.categoryName = categoryName;
        this.categoryImg = categoryImg;
        this.categoryNum = categoryNum;
        this.checked = checked;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added in both places together.
     */
    protected CategoryModel(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readByte() != 0);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public String getCategoryNum() {
        return categoryNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryImg);
        dest.writeString(categoryNum);
        // The flag goes as one byte, 1 for checked and 0 otherwise, and the reading constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel, for example
     * out of an Intent's extras.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
