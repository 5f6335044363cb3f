/*
 * One assignment on a job: a user, a team and an acceptance status string, filled by Gson and
 * moved between components as a Parcelable. Job holds a list of these, counts them and builds its
 * "+N more" labels from that count.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.model.team.Team;
import zuper.libraries.data.companyprefs.User;

public class JobAssignee implements Parcelable {
    @SerializedName("user")
    private User user;
    @SerializedName("team")
    private Team team;

    @SerializedName("acceptance_status")
    private String acceptanceStatus;

    public JobAssignee() {
    }

    public String getAcceptanceStatus() {
        return acceptanceStatus;
    }

    public Team getTeam() {
        return team;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes user, team and acceptance status in the order the Parcel constructor reads them back.
     * Either parcelable may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.team, flags);
        dest.writeString(this.acceptanceStatus);
    }

    protected JobAssignee(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.team = in.readParcelable(Team.class.getClassLoader());
        this.acceptanceStatus = in.readString();
    }

    public static final Parcelable.Creator<JobAssignee> CREATOR = new Parcelable.Creator<JobAssignee>() {
        @Override
        public JobAssignee createFromParcel(Parcel source) {
            return new JobAssignee(source);
        }

        @Override
        public JobAssignee[] newArray(int size) {
            return new JobAssignee[size];
        }
    };
}
