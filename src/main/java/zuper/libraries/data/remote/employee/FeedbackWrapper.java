/*
 * Nests a FeedbackContent under a top-level feedback key, so the JSON body is an object whose only
 * key is feedback.
 */
package zuper.libraries.data.remote.employee;

import com.google.gson.annotations.SerializedName;

public class FeedbackWrapper {

    @SerializedName("feedback")
    private FeedbackContent feedback;

    public void setFeedback(FeedbackContent feedback) {
        this.feedback = feedback;
    }
}
