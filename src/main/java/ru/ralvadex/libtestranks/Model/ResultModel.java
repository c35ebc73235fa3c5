/*
 * Makes one answered question parcelable: six fields written and read in a fixed order, the two
 * flags as bytes.
 */
package ru.ralvadex.libtestranks.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answered question for the score screen.
 */
public class ResultModel implements Parcelable {
    private String question;
    private String questionImg;
    private String givenAns;
    private String correctAns;
    private boolean correct;
    private boolean skipped;

    public ResultModel(String question, String questionImg, String givenAns, String correctAns, boolean correct, boolean skipped) {
        this.question = question;
        this.questionImg = questionImg;
        this.givenAns = givenAns;
        this.correctAns = correctAns;
        this.correct = correct;
        this.skipped = skipped;
    }

    /**
     * The four strings come back in write order, then the correct flag and then the skipped flag;
     * swapping the two byte reads would swap the flags without any error.
     */
    protected ResultModel(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readByte() != 0, in.readByte() != 0);
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public String getGivenAns() {
        return givenAns;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public boolean isCorrect() {
        return correct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(questionImg);
        dest.writeString(givenAns);
        dest.writeString(correctAns);
        // correct is written before skipped, 1 for true and 0 for false; a null string field is
        // written and read back as null.
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeByte((byte) (skipped ? 1 : 0));
    }

    /**
     * CREATOR is the factory Android uses to unparcel ResultModel and arrays of it.
     */
    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
