/*
 * Request body for a job status change, built field by field through setters and serialized by
 * Gson under the given keys. Only statusUid has a getter, so the other fields can't be read back
 * from Java. Fields left unset stay null and, under Gson's default settings, are left out of the
 * JSON rather than sent as null.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobStatusUpdate {

    @SerializedName(value = "job_uid")
    private String jobUid;

    @SerializedName(value = "status_uid")
    private String statusUid;

    @SerializedName(value = "remarks")
    private String remarks;

    @SerializedName(value = "remarks_free_text")
    private String remarksFreeText;

    /**
     * The signature and facial picture are plain strings, and whatever encoding the caller puts in
     * them is sent unchanged.
     */
    @SerializedName(value = "customer_signature")
    private String customerSignature;

    @SerializedName(value = "customer_signature_name")
    private String customerSignatureName;

    @SerializedName(value = "facial_auth_status")
    private String facialAuthStatus;

    @SerializedName(value = "facial_auth_picture")
    private String facialAuthPicture;

    /**
     * The setter stores the caller's list by reference, so changes made to that list before
     * serialization show up in the request.
     */
    @SerializedName(value = "checklist")
    private List<ChecklistItem> checklist;

    @SerializedName(value = "feedback")
    private Feedback feedback;

    /**
     * The annotation string, not the field name, sets the JSON key. Renaming the field is
     * harmless, but editing this string changes what is sent.
     */
    @SerializedName(value = "geo_cordinates")
    private List<Double> geoCoordinates;

    @SerializedName(value = "eta")
    private String eta;

    public String getStatusUid() {
        return statusUid;
    }

    public void setCustomerSignature(final String customerSignature) {
        this.customerSignature = customerSignature;
    }

    public void setCustomerSignatureName(final String customerSignatureName) {
        this.customerSignatureName = customerSignatureName;
    }

    public void setEta(final String eta) {
        this.eta = eta;
    }

    public void setFacialAuthPicture(final String facialAuthPicture) {
        this.facialAuthPicture = facialAuthPicture;
    }

    public void setFacialAuthStatus(final String facialAuthStatus) {
        this.facialAuthStatus = facialAuthStatus;
    }

    public void setFeedback(final Feedback feedback) {
        this.feedback = feedback;
    }

    public void setGeoCoordinates(final List<Double> geoCoordinates) {
        this.geoCoordinates = geoCoordinates;
    }

    public void setChecklist(final List<ChecklistItem> checklist) {
        this.checklist = checklist;
    }

    public void setJobUid(final String jobUid) {
        this.jobUid = jobUid;
    }

    public void setRemarks(final String remarks) {
        this.remarks = remarks;
    }

    public void setRemarksFreeText(final String remarksFreeText) {
        this.remarksFreeText = remarksFreeText;
    }

    public void setStatusUid(final String statusUid) {
        this.statusUid = statusUid;
    }
}
