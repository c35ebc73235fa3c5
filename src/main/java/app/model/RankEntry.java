/*
 * Holds one rank record and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle all eleven fields in the same order, because a parcel
 * carries values without names. getComentKey combines timestamp and title into a key.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RankEntry implements Parcelable {

    public String ranksTitle;

    public String ranksDescription;
    public String ranksImage;
    public int ranksType;
    public String ranksStructure;
    public String ranksLanguage;
    public String ranksGorup;
    public String ranksContent;
    public int ranksGrade;
    public long timeStamp;
    public int ranksDeprecated;

    /**
     * Sets only title, language and timestamp; the other strings stay null and the ints stay 0.
     */
    public RankEntry(String ranksTitle, String ranksLanguage, long timeStamp) {
        this.ranksTitle = ranksTitle;
        this.ranksLanguage = ranksLanguage;
        this.timeStamp = timeStamp;
    }

    public RankEntry(){
    }

    /**
     * Parameter order puts ranksDeprecated before timeStamp, so callers must not follow the field
     * declaration order.
     */
    public RankEntry(String ranksTitle, String ranksDescription, String ranksImage, int ranksType, String ranksStructure, String ranksLanguage, String ranksGroup, String ranksContent, int ranksGrade, int ranksDeprecated, long timeStamp) {
        this.ranksTitle = ranksTitle;
        this.ranksDescription = ranksDescription;
        this.ranksImage = ranksImage;
        this.ranksType = ranksType;
        this.ranksStructure = ranksStructure;
        this.ranksLanguage = ranksLanguage;
        this.ranksGorup = ranksGroup;
        this.ranksContent = ranksContent;
        this.ranksGrade = ranksGrade;
        this.timeStamp = timeStamp;
        this.ranksDeprecated = ranksDeprecated;
    }

    //Creator and Parcelable
    public RankEntry(Parcel parcel) {
        // Read order must match writeToParcel exactly, with strings and ints interleaved and
        // ranksDeprecated read before timeStamp; any change here needs the same change there.
        ranksTitle = parcel.readString();
        ranksDescription = parcel.readString();
        ranksImage = parcel.readString();
        ranksType = parcel.readInt();
        ranksStructure = parcel.readString();
        ranksLanguage = parcel.readString();
        ranksGorup = parcel.readString();
        ranksContent = parcel.readString();
        ranksGrade = parcel.readInt();
        ranksDeprecated = parcel.readInt();
        timeStamp = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild entries, and arrays of them, from a parcel.
     */
    public static final Creator<RankEntry> CREATOR = new Creator<RankEntry>() {

        @Override
        public RankEntry createFromParcel(Parcel parcel) {
            return new RankEntry(parcel);
        }

        @Override
        public RankEntry[] newArray(int i) {
            return new RankEntry[i];
        }
    };

    public String getRanksTitle() {
        return ranksTitle;
    }

    public void setRanksTitle(String ranksTitle) {
        this.ranksTitle = ranksTitle;
    }

    public String getRanksDescription() {
        return ranksDescription;
    }

    public void setRanksDescription(String ranksDescription) {
        this.ranksDescription = ranksDescription;
    }

    public String getRanksImage() {
        return ranksImage;
    }

    public void setRanksImage(String ranksImage) {
        this.ranksImage = ranksImage;
    }

    public int getRanksType() {
        return ranksType;
    }

    public void setRanksType(int ranksType) {
        this.ranksType = ranksType;
    }

    public String getRanksStructure() {
        return ranksStructure;
    }

    public void setRanksStructure(String ranksStructure) {
        this.ranksStructure = ranksStructure;
    }

    public String getRanksLanguage() {
        return ranksLanguage;
    }

    public void setRanksLanguage(String ranksLanguage) {
        this.ranksLanguage = ranksLanguage;
    }

    public String getRanksGorup() {
        return ranksGorup;
    }

    public void setRanksGorup(String ranksGorup) {
        this.ranksGorup = ranksGorup;
    }

    public String getRanksContent() {
        return ranksContent;
    }

    public void setRanksContent(String ranksContent) {
        this.ranksContent = ranksContent;
    }

    public int getRanksGrade() {
        return ranksGrade;
    }

    public void setRanksGrade(int ranksGrade) {
        this.ranksGrade = ranksGrade;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getComentKey(){
        // Builds the timestamp, a slash, then the title with every slash turned into an
        // underscore, so the key holds exactly one slash; stamp 1700 and title "A/B" give
        // "1700/A_B". A null title throws NullPointerException.
        return getTimeStamp() + "/" + getRanksTitle().replace("/", "_");
    }

    /**
     * No setter exists for this value; it changes only through a constructor or the public field.
     */
    public int getRanksDeprecated() {
        return ranksDeprecated;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ranksTitle);
        parcel.writeString(ranksDescription);
        parcel.writeString(ranksImage);
        parcel.writeInt(ranksType);
        parcel.writeString(ranksStructure);
        parcel.writeString(ranksLanguage);
        parcel.writeString(ranksGorup);
        parcel.writeString(ranksContent);
        parcel.writeInt(ranksGrade);
        parcel.writeInt(ranksDeprecated);
        // Written last, after ranksDeprecated, matching the read order in the Parcel constructor.
        parcel.writeLong(timeStamp);
    }
}
