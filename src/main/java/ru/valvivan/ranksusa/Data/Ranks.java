/*
 * Holds one rank record (title, description, image, country, type, structure and a timestamp) and
 * carries it between Android components as a Parcelable. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them, so the two methods must always change together.
 * CREATOR builds instances and arrays through that constructor. As an Item it always reports
 * itself as content, and DBQueryManager uses its timestamp as the key when it looks up a single
 * record.
 */
package ru.valvivan.ranksusa.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Ranks implements Parcelable, Item{

	/**
	 * Android's Parcelable contract requires this static field to rebuild Ranks objects and typed
	 * arrays from a Parcel.
	 */
	public static final Creator<Ranks> CREATOR
			= new Creator<Ranks>() {
		public Ranks createFromParcel(Parcel in) {
			return new Ranks(in);
		}

		public Ranks[] newArray(int size) {
			return new Ranks[size];
		}
	};
	private String RanksTitle;
	private String RanksDescription;
	private int RanksImage;
	private int Country;
	private int RanksType;
	private int RanksStructure;
	private long timeStamp;

	/**
	 * Reads two strings, then image, type, structure and country as ints, then the long timestamp.
	 * Swapping two int reads here, or their writes below, would silently exchange those values.
	 */
	public Ranks(Parcel in) {
		RanksTitle = in.readString();
		RanksDescription = in.readString();
		RanksImage = in.readInt();
		RanksType = in.readInt();
		RanksStructure = in.readInt();
		Country = in.readInt();
		timeStamp = in.readLong();
	}

	/**
	 * Parameters put type and structure before country, unlike the field declarations.
	 * DBQueryManager passes its arguments in this order, so reordering them would mix up values
	 * without any compile error.
	 */
	public Ranks(String RanksTitle, String RanksDescription, int RanksImage, int RanksType, int RanksStructure, int Country, long timeStamp) {
		this.RanksTitle = RanksTitle;
		this.RanksDescription = RanksDescription;
		this.RanksImage = RanksImage;
		this.RanksType = RanksType;
		this.RanksStructure = RanksStructure;
		this.Country = Country;
		this.timeStamp = timeStamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(RanksTitle);
		dest.writeString(RanksDescription);
		dest.writeInt(RanksImage);
		dest.writeInt(RanksType);
		dest.writeInt(RanksStructure);
		dest.writeInt(Country);
		dest.writeLong(timeStamp);
	}

	public int getCountry() {
		return Country;
	}

	public void setCountry(int country) {
		Country = country;
	}

	public String getRanksDescription() {
		return RanksDescription;
	}

	public void setRanksDescription(String RanksDescription) {
		this.RanksDescription = RanksDescription;
	}

	public int getRanksImage() {
		return RanksImage;
	}

	public void setRanksImage(int RanksImage) {
		this.RanksImage = RanksImage;
	}

	public int getRanksStructure() {
		return RanksStructure;
	}

	public void setRanksStructure(int RanksStructure) {
		this.RanksStructure = RanksStructure;
	}

	public String getRanksTitle() {
		return RanksTitle;
	}

	public void setRanksTitle(String RanksTitle) {
		this.RanksTitle = RanksTitle;
	}

	public int getRanksType() {
		return RanksType;
	}

	public void setRanksType(int RanksType) {
		this.RanksType = RanksType;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	@Override
	public boolean isContent() {
		return true;
	}
}
