/*
 * Holds a question, its answer and a type string as parsed by Gson, and copies all three through a
 * Parcel in question, answer, type order.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqItem implements Parcelable {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("type")
    private String type;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public FaqItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these strings back in this same order, and null strings are
        // carried as null.
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.type);
    }

    protected FaqItem(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
        this.type = in.readString();
    }

    public static final Creator<FaqItem> CREATOR =
            new Creator<FaqItem>() {
                @Override
                public FaqItem createFromParcel(Parcel source) {
                    return new FaqItem(source);
                }

                @Override
                public FaqItem[] newArray(int size) {
                    return new FaqItem[size];
                }
            };
}
