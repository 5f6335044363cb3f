/*
 * Holds a feedback type and message, set once through the constructor and serialized by Gson as
 * feedback_type and feedback_message.
 */
package zuper.libraries.data.remote.employee;

import com.google.gson.annotations.SerializedName;

public class FeedbackContent {

    public FeedbackContent(String feedbackType, String feedbackMessage) {
        this.feedbackType = feedbackType;
        this.feedbackMessage = feedbackMessage;
    }

    @SerializedName("feedback_type")
    private String feedbackType;
    @SerializedName("feedback_message")
    private String feedbackMessage;
}
