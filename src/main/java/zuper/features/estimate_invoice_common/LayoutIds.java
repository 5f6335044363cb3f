/*
 * Gives the screens named handles on R.layout ids. Many handles are aliases: several constants
 * hold the same layout id, so they compare equal, and changing the resource behind one of them
 * leaves its aliases pointing at the old layout. Handles are sorted by name rather than by layout,
 * so check the R.layout on the right before reusing a handle.
 */
package zuper.features.estimate_invoice_common;

/**
 * Layout resource ids of the estimate invoice common screens.
 */
public final class LayoutIds {
    /**
     * ACTIVITY_JOB_ESTIMATE_INVOICE, activityEstimateInvoice and activity_estimate_invoice all
     * hold activity_estimate_invoice.
     */
    public static final int ACTIVITY_JOB_ESTIMATE_INVOICE = R.layout.activity_estimate_invoice;
    /**
     * activityAddEstimateItem and activity_add_estimate_item hold the same id.
     */
    public static final int activityAddEstimateItem = R.layout.activity_add_estimate_item;
    public static final int activityEstimateInvoice = R.layout.activity_estimate_invoice;
    public static final int activityEstimateInvoiceNewAttachment = R.layout.activity_estimate_invoice_new_attachment;
    /**
     * activityShareEstimate, activity_share_estimate and layout_form all hold
     * activity_share_estimate.
     */
    public static final int activityShareEstimate = R.layout.activity_share_estimate;
    public static final int activity_add_estimate_item = R.layout.activity_add_estimate_item;
    public static final int activity_estimate_invoice = R.layout.activity_estimate_invoice;
    public static final int activity_estimate_invoice_details = R.layout.activity_estimate_invoice_details;
    public static final int activity_share_estimate = R.layout.activity_share_estimate;
    /**
     * estimateItem and itemEstimateDetailActivityJobEstimateInvoice share the estimate detail row;
     * invoiceItem and itemInvoiceDetailActivityJobEstimateInvoice share the invoice detail row.
     */
    public static final int estimateItem = R.layout.item_estimate_detail_activity_job_estimate_invoice;
    /**
     * estimateItemRow holds item_estimate_note_fragment_estimate_notes, the note row, the same id
     * as itemEstimateNoteFragmentEstimateNotes.
     */
    public static final int estimateItemRow = R.layout.item_estimate_note_fragment_estimate_notes;
    /**
     * fragmentAddCustomEstimateItem and lineItemEdit both hold fragment_add_custom_estimate_item;
     * fragmentNewEstimateNote and noteDialog both hold fragment_new_estimate_note.
     */
    public static final int fragmentAddCustomEstimateItem = R.layout.fragment_add_custom_estimate_item;
    public static final int fragmentNewEstimateNote = R.layout.fragment_new_estimate_note;
    public static final int invoiceItem = R.layout.item_invoice_detail_activity_job_estimate_invoice;
    /**
     * itemAttachment equals itemEstimateAttachmentActivityEstimateDetail and itemCustomer equals
     * itemCustomerDetailActivityEstimateDetail.
     */
    public static final int itemAttachment = R.layout.item_estimate_attachment_activity_estimate_detail;
    public static final int itemCustomer = R.layout.item_customer_detail_activity_estimate_detail;
    public static final int itemCustomerDetailActivityEstimateDetail = R.layout.item_customer_detail_activity_estimate_detail;
    public static final int itemEstimateAttachmentActivityEstimateDetail = R.layout.item_estimate_attachment_activity_estimate_detail;
    public static final int itemEstimateAttachmentHeaderFragmentEstimateDetails = R.layout.item_estimate_attachment_header_fragment_estimate_details;
    public static final int itemEstimateCustomFieldFragmentEstimateDetails = R.layout.item_estimate_custom_field_fragment_estimate_details;
    public static final int itemEstimateDetailActivityJobEstimateInvoice = R.layout.item_estimate_detail_activity_job_estimate_invoice;
    /**
     * itemEstimateItemActivityNewEstimate and lineItemRow share one row layout, while
     * itemEstimateItemFragmentEstimateDetails and itemLineItem share a different one.
     */
    public static final int itemEstimateItemActivityNewEstimate = R.layout.item_estimate_item_activity_new_estimate;
    public static final int itemEstimateItemFragmentEstimateDetails = R.layout.item_estimate_item_fragment_estimate_details;
    public static final int itemEstimateNoteFragmentEstimateNotes = R.layout.item_estimate_note_fragment_estimate_notes;
    /**
     * itemTags shares this tags layout; itemTag alone holds estinv_item_tag, which is a separate
     * layout.
     */
    public static final int itemEstimateTagsFragmentEstimateDetails = R.layout.item_estimate_tags_fragment_estimate_details;
    public static final int itemEstimateTaxActivityNewEstimate = R.layout.item_estimate_tax_activity_new_estimate;
    public static final int itemEstimateTaxFragmentEstimateDetails = R.layout.item_estimate_tax_fragment_estimate_details;
    public static final int itemInvoiceDetailActivityJobEstimateInvoice = R.layout.item_invoice_detail_activity_job_estimate_invoice;
    /**
     * itemJob equals itemJobDetailActivityEstimateDetail.
     */
    public static final int itemJob = R.layout.item_job_detail_activity_estimate_detail;
    public static final int itemJobDetailActivityEstimateDetail = R.layout.item_job_detail_activity_estimate_detail;
    public static final int itemLineItem = R.layout.item_estimate_item_fragment_estimate_details;
    public static final int itemTag = R.layout.estinv_item_tag;
    public static final int itemTags = R.layout.item_estimate_tags_fragment_estimate_details;
    public static final int itemTitleAdd = R.layout.item_title_add;
    public static final int layout_form = R.layout.activity_share_estimate;
    public static final int lineItemEdit = R.layout.fragment_add_custom_estimate_item;
    public static final int lineItemRow = R.layout.item_estimate_item_activity_new_estimate;
    public static final int noteDialog = R.layout.fragment_new_estimate_note;
}
