/*
 * Holds a broadcast's action type and redirect target from JSON. Value equality and hashing over
 * both fields let Broadcast.equals compare its actions.
 */
package zuper.libraries.data.model.broadcast;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BroadcastAction {
    @SerializedName("redirect_to")
    public String redirectTo;
    @SerializedName("type")
    public String type;

    public String getRedirectTo() {
        return redirectTo;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BroadcastAction that = (BroadcastAction) o;
        // Two actions match only if both strings match, with nulls on both sides counting as
        // equal.
        return Objects.equals(type, that.type) &&
                Objects.equals(redirectTo, that.redirectTo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, redirectTo);
    }
}
