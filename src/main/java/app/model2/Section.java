package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable quiz question: its text and image, the answers with their backgrounds, the index and
 * text of the correct answer, and the question category.
 */
public class Section implements Parcelable{
    public String title;
    public String image;
    public ArrayList<String> answers;
    public int answerIndex;
    public String answer;
    public String category;
    public ArrayList<String> backgrounds;

    public Section(String title, String image, ArrayList<String> answers, int answerIndex, String answer, String category, ArrayList<String> backgrounds) {
        this.title = title;
        this.image = image;
        this.answers = answers;
        this.answerIndex = answerIndex;
        this.answer = answer;
        this.category = category;
        this.backgrounds = backgrounds;
    }

    /**
     * Must read the same sequence that writeToParcel writes: two strings, a list, an int, two
     * strings, then a list.
     */
    public Section(Parcel in) {
        this.title = in.readString();
        this.image = in.readString();
        // readList fills an existing list, so a fresh one is created here before each read.
        this.answers = new ArrayList<>();
        in.readList(this.answers, Section.class.getClassLoader());
        this.answerIndex = in.readInt();
        this.answer = in.readString();
        this.category = in.readString();
        this.backgrounds = new ArrayList<>();
        in.readList(this.backgrounds, Section.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.image);
        // Lists are written with writeList, so each element must be a type Parcel can write;
        // Strings are.
        dest.writeList(this.answers);
        dest.writeInt(this.answerIndex);
        dest.writeString(this.answer);
        dest.writeString(this.category);
        dest.writeList(this.backgrounds);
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
