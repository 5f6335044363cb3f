/*
 * Gathers the invoice module's layout resource ids as int constants. Most layouts are reachable
 * under a camelCase name and a snake_case name, and some under further names. For example,
 * activity_invoice_picker is reachable as invoicePicker, invoiceList and activity_invoice_picker.
 * Some constants point at layouts whose resource names come from the estimate screens, so renaming
 * one of those resources changes what these constants inflate.
 */
package zuper.features.invoice;

/**
 * Layout resource ids of the invoice screens.
 */
public final class InvoiceLayouts {
    public static final int activityInvoiceDetail = R.layout.activity_invoice_detail;
    public static final int activityInvoices = R.layout.activity_invoices;
    public static final int activityNewInvoice = R.layout.activity_new_invoice;
    public static final int activity_invoice_detail = R.layout.activity_invoice_detail;
    public static final int activity_invoice_picker = R.layout.activity_invoice_picker;
    public static final int activity_invoices = R.layout.activity_invoices;
    public static final int activity_new_invoice = R.layout.activity_new_invoice;
    /**
     * chipTag uses the estinv_chip_tag layout; it has no snake_case counterpart here.
     */
    public static final int chipTag = R.layout.estinv_chip_tag;
    /**
     * dialogRecordPayment equals fragment_invoice_payment_picker.
     */
    public static final int dialogRecordPayment = R.layout.fragment_invoice_payment_picker;
    public static final int dropdownItem = R.layout.dropdown_item;
    /**
     * estimateItem equals item_estimate_detail_fragment_invoice_detail.
     */
    public static final int estimateItem = R.layout.item_estimate_detail_fragment_invoice_detail;
    public static final int fragmentInvoiceActivities = R.layout.fragment_invoice_activities;
    public static final int fragmentInvoiceNotes = R.layout.fragment_invoice_notes;
    public static final int fragment_invoice_activities = R.layout.fragment_invoice_activities;
    public static final int fragment_invoice_detail = R.layout.fragment_invoice_detail;
    public static final int fragment_invoice_filter = R.layout.fragment_invoice_filter;
    public static final int fragment_invoice_more_options = R.layout.fragment_invoice_more_options;
    public static final int fragment_invoice_notes = R.layout.fragment_invoice_notes;
    public static final int fragment_invoice_payment_picker = R.layout.fragment_invoice_payment_picker;
    public static final int fragment_invoice_sort = R.layout.fragment_invoice_sort;
    public static final int invoiceDetailHeader = R.layout.item_invoice_detail_activity_invoice_detail;
    /**
     * invoiceDetailItem equals item_invoice_activity_fragment_invoice_activities, and
     * invoiceDetailHeader above equals item_invoice_detail_activity_invoice_detail.
     */
    public static final int invoiceDetailItem = R.layout.item_invoice_activity_fragment_invoice_activities;
    public static final int invoiceList = R.layout.activity_invoice_picker;
    public static final int invoicePicker = R.layout.activity_invoice_picker;
    public static final int invoicePickerItem = R.layout.item_invoice_activity_invoice_picker;
    /**
     * invoiceRefreshList equals activity_invoices, and invoiceTabs below equals
     * activity_invoice_detail.
     */
    public static final int invoiceRefreshList = R.layout.activity_invoices;
    public static final int invoiceTabs = R.layout.activity_invoice_detail;
    public static final int invoiceTotals = R.layout.item_invoice_pricing_activity_invoice_detail;
    /**
     * itemTax and taxRow point at different layouts. itemTax is the new-estimate tax row; taxRow
     * is the estimate-details tax row.
     */
    public static final int itemTax = R.layout.item_estimate_tax_activity_new_estimate;
    public static final int item_estimate_detail_fragment_invoice_detail = R.layout.item_estimate_detail_fragment_invoice_detail;
    public static final int item_invoice_activity_fragment_invoice_activities = R.layout.item_invoice_activity_fragment_invoice_activities;
    public static final int item_invoice_activity_invoice_picker = R.layout.item_invoice_activity_invoice_picker;
    public static final int item_invoice_detail_activity_invoice_detail = R.layout.item_invoice_detail_activity_invoice_detail;
    /**
     * item_invoice_fragment_invoices is the only name here for its layout.
     */
    public static final int item_invoice_fragment_invoices = R.layout.item_invoice_fragment_invoices;
    public static final int item_invoice_pricing_activity_invoice_detail = R.layout.item_invoice_pricing_activity_invoice_detail;
    public static final int taxRow = R.layout.item_estimate_tax_fragment_estimate_details;
    /**
     * formLayout equals activity_new_invoice, recyclerLayout equals fragment_invoice_activities,
     * and refreshLayout equals fragment_invoice_detail.
     */
    public static final int formLayout = R.layout.activity_new_invoice;
    public static final int recyclerLayout = R.layout.fragment_invoice_activities;
    public static final int refreshLayout = R.layout.fragment_invoice_detail;
}
