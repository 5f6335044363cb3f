/*
 * Models a team read from JSON by Gson: uid, name, description, active flag, creation date and
 * member list. It is Parcelable, and writeToParcel and the Parcel constructor move these six
 * fields in the same order. Only the getters for name, uid and users are provided.
 */
package zuper.libraries.data.model.team;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zuper.libraries.data.companyprefs.User;

public class Team implements Parcelable {

    @Expose
    @SerializedName("team_uid")
    private String teamUid;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("team_description")
    private String teamDescription;
    @Expose
    @SerializedName("is_active")
    private Boolean active;
    @Expose
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("users")
    private List<User> users;

    public Team() { }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamUid() { return teamUid; }

    public List<User> getUsers() {
        return users;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamUid);
        dest.writeString(this.teamName);
        dest.writeString(this.teamDescription);
        dest.writeValue(this.active);
        // A Date cannot be written directly, so it is stored as epoch milliseconds, with -1
        // standing for null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        // writeList handles a null list, and the reader below then gets back an empty list rather
        // than null.
        dest.writeList(this.users);
    }

    protected Team(Parcel in) {
        this.teamUid = in.readString();
        this.teamName = in.readString();
        this.teamDescription = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        long tmpCreatedAt = in.readLong();
        // Reverses the encoding above: -1 gives null, and any other value gives a Date at those
        // milliseconds.
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        // A fresh list must exist before readList can fill it, so after unparceling users is never
        // null.
        this.users = new ArrayList<>();
        in.readList(this.users, User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
