/*
 * Holds a custom activity as five non-null strings that Gson serializes under snake_case keys.
 */
package zuper.libraries.data.remote.activity

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so callers set them only through the constructor.
 */
data class CustomActivityRequest(
    @SerializedName("activity_action")
    private val activityAction: String,
    @SerializedName("activity_action_uid")
    private val activityActionUid: String,
    @SerializedName("activity_message")
    private val activityMessage: String,
    @SerializedName("activity_module")
    private val activityModule: String,
    @SerializedName("activity_type")
    private val activityType: String
)
