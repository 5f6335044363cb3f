/*
 * Request body pairing a rating, kept as a string, with a message; the class has no getters, so
 * both values are only read through Gson serialization.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName(value = "rating")
    private String rating;

    @SerializedName(value = "message")
    private String message;

    public Feedback(final String rating, final String message) {
        this.rating = rating;
        this.message = message;
    }
}
