/*
 * One checklist question and its answer, mapped to JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * four fields in the same order (question, answer, attachment flag, type), or values shift into
 * the wrong fields.
 */
package zuper.libraries.data.remote.assignment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChecklistItem implements Parcelable {

    @SerializedName(value = "question")
    private String question;

    @SerializedName(value = "answer")
    private String answer;

    @SerializedName(value = "is_attachment")
    public boolean attachment;

    @SerializedName(value = "type")
    public String type;

    /**
     * This constructor leaves attachment false and type null.
     */
    public ChecklistItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    @Override public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.question);
        dest.writeString(this.answer);
        // The flag is stored as byte 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.attachment ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }

    @Override public int describeContents() {
        return 0;
    }

    protected ChecklistItem(final Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
        this.attachment = in.readByte() != 0;
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ChecklistItem> CREATOR
            = new Parcelable.Creator<ChecklistItem>() {
        @Override public ChecklistItem createFromParcel(final Parcel source) {
            return new ChecklistItem(source);
        }

        @Override public ChecklistItem[] newArray(final int size) {
            return new ChecklistItem[size];
        }
    };
}
