/*
 * Pairs a user uid with a team uid for Gson and for parceling. Job's assignedTo list holds these
 * and parcels them with writeTypedList and UserTeam.CREATOR. The values are fixed at construction,
 * and the constructor accepts null for either.
 */
package zuper.libraries.data.remote.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserTeam implements Parcelable
{
    @SerializedName("user_uid")
    private String userUid;

    @SerializedName("team_uid")
    private String teamUid;

    public UserTeam(String userUid, String teamUid)
    {
        this.userUid = userUid;
        this.teamUid = teamUid;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The user uid goes first and the team uid second; the Parcel constructor reads them back
        // in that order, so swapping the order on one side only swaps the two ids.
        dest.writeString(this.userUid);
        dest.writeString(this.teamUid);
    }

    protected UserTeam(Parcel in)
    {
        this.userUid = in.readString();
        this.teamUid = in.readString();
    }

    public static final Creator<UserTeam> CREATOR = new Creator<UserTeam>()
    {
        @Override
        public UserTeam createFromParcel(Parcel source)
        {
            return new UserTeam(source);
        }

        @Override
        public UserTeam[] newArray(int size)
        {
            return new UserTeam[size];
        }
    };
}
