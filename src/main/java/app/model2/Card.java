package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable record of one answered quiz question; the parcel order is question, image,
 * selectedAnswer, correctAnswer, answeredCorrectly, usedHint.
 */
public class Card implements Parcelable {
    public String question;
    public String image;
    public String selectedAnswer;
    public String correctAnswer;
    public boolean usedHint;
    public boolean answeredCorrectly;

    /**
     * The two booleans are given as answeredCorrectly and then usedHint, the opposite of the
     * field declaration order.
     */
    public Card(String question, String image, String selectedAnswer, String correctAnswer, boolean answeredCorrectly, boolean usedHint) {
        this.question = question;
        this.image = image;
        this.correctAnswer = correctAnswer;
        this.selectedAnswer = selectedAnswer;
        this.answeredCorrectly = answeredCorrectly;
        this.usedHint = usedHint;
    }

    /**
     * Reads must follow writeToParcel's order; swapping the two byte reads would exchange
     * answeredCorrectly and usedHint.
     */
    public Card(Parcel in) {
        this.question = in.readString();
        this.image = in.readString();
        this.selectedAnswer = in.readString();
        this.correctAnswer = in.readString();
        this.answeredCorrectly = in.readByte() != 0;
        this.usedHint = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeString(this.image);
        dest.writeString(this.selectedAnswer);
        dest.writeString(this.correctAnswer);
        // Both flags are written as 0 or 1 bytes, answeredCorrectly first, to match the
        // constructor's reads.
        dest.writeByte(this.answeredCorrectly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.usedHint ? (byte) 1 : (byte) 0);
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
