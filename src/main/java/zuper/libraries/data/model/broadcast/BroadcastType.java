/*
 * Holds a broadcast's sticky and important flags from JSON, with value equality and hashing over
 * both.
 */
package zuper.libraries.data.model.broadcast;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BroadcastType {
    /**
     * Boxed Booleans are null when the JSON omits the key, and equals treats null as different
     * from false.
     */
    @SerializedName("sticky")
    public Boolean sticky;
    @SerializedName("important")
    public Boolean important;

    public Boolean getImportant() {
        return important;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BroadcastType that = (BroadcastType) o;
        return Objects.equals(sticky, that.sticky) &&
                Objects.equals(important, that.important);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sticky, important);
    }
}
