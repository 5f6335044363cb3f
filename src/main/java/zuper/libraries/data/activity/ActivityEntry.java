/*
 * Holds one activity record as Gson maps it from JSON, with the acting user nested as an
 * ActivityUser, and turns it into values ready for display. The getters absorb missing data: a
 * null timestamp or a missing user gives an empty string, while a missing user leaves the picture
 * null. A static helper styles a prefix in front of message text on a TextView and needs no
 * instance.
 */
package zuper.libraries.data.activity;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data_room.util.DateUtils2;
import zuper.libraries.data_room.util.Styles;

public class ActivityEntry {
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("activity_action_uid")
    private String activityActionUid;
    @Expose
    @SerializedName("activity_message")
    private String activityMessage;
    @Expose
    @SerializedName("activity_type")
    private String activityType;
    @SerializedName("activity_module")
    @Expose
    private String activityModule;
    @SerializedName("users")
    @Expose
    private ActivityUser user;
    @SerializedName("user_activity_uid")
    @Expose
    private String userActivityUid;

    // Shows the prefix in bold and primary colour, followed by the text.
    public static void applyBoldPrefix(TextView textView, String text, String prefix) {

        // A null text still produces the prefix and its trailing space: prefix "Ann" with null
        // text gives "Ann ", with both spans covering 0 to 3.
        if (text == null) {
            text = "";
        }

        String content = prefix + " " + text;
        SpannableStringBuilder content_ssb =
                new SpannableStringBuilder(content);

        // Prefix must be non-null, since its length ends both spans. This colour span grows if
        // text is later inserted at its edges, whereas the bold span below does not.
        content_ssb.setSpan(Styles.primaryForegroundSpan, 0,
                prefix.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan styleSpanBold = new StyleSpan(Typeface.BOLD);
        content_ssb.setSpan(styleSpanBold, 0,
                prefix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(content_ssb);

    }

    public String getActivityMessage() {
        return activityMessage;
    }

    public String getCreatedAtFormatted() {
        return createdAt == null ? "" : DateUtils2.toDisplayDateTime(createdAt);
    }

    public String getUserFirstName() {
        return user == null || TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName();
    }

    public String getUserProfilePicture() {
        return user == null ? null : user.getProfilePicture();
    }
}
