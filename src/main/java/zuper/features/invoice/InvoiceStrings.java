/*
 * Gathers the string resource ids used by the invoice screens into one class of int constants, so
 * callers read InvoiceStrings fields instead of naming R.string entries directly. Each field's
 * name equals its resource name with an optional estinv_ prefix removed, and the fields are kept
 * in alphabetical order.
 */
package zuper.features.invoice;

/**
 * String resource ids of the invoice screens.
 */
public final class InvoiceStrings {
    /**
     * Most ids point at estinv_-prefixed resources. To add one, insert the constant in
     * alphabetical order and keep the field name equal to the resource name without the prefix.
     */
    public static final int activities = R.string.estinv_activities;
    public static final int addNoteErrorMessage = R.string.estinv_addNoteErrorMessage;
    public static final int amountRequiredError = R.string.estinv_amountRequiredError;
    /**
     * Unlike most of its neighbours, this id has no estinv_ prefix, so it resolves to a resource
     * named plain cancel. The same holds for customerInvoicesFormat, editInvoice,
     * errorNoPaymentTerms, invoiceCreated, invoiceUpdated and the other unprefixed entries below.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.estinv_confirm;
    public static final int createConfirmMessage = R.string.estinv_createConfirmMessage;
    public static final int currencyAmount = R.string.estinv_currencyAmount;
    public static final int customerInvoicesFormat = R.string.customerInvoicesFormat;
    public static final int details = R.string.estinv_details;
    public static final int dueOn = R.string.estinv_dueOn;
    public static final int editInvoice = R.string.editInvoice;
    public static final int errorGeneric = R.string.estinv_errorGeneric;
    public static final int errorMessage = R.string.estinv_errorMessage;
    public static final int errorNoInternet = R.string.estinv_errorNoInternet;
    public static final int errorNoPaymentTerms = R.string.errorNoPaymentTerms;
    public static final int errorNoTemplates = R.string.estinv_errorNoTemplates;
    public static final int errorSelectCustomer = R.string.estinv_errorSelectCustomer;
    public static final int errorSelectCustomerFirst = R.string.estinv_errorSelectCustomerFirst;
    public static final int expiresOn = R.string.estinv_expiresOn;
    public static final int invoiceCreated = R.string.invoiceCreated;
    public static final int invoiceUpdated = R.string.invoiceUpdated;
    /**
     * There are two loading pairs. loadingDialogMessage and loadingDialogTitle read estinv_
     * resources, while loadingMessage and loadingTitle just below read unprefixed ones, so they
     * are separate strings and not interchangeable.
     */
    public static final int loadingDialogMessage = R.string.estinv_loadingDialogMessage;
    public static final int loadingDialogTitle = R.string.estinv_loadingDialogTitle;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int loadingTitle = R.string.loadingTitle;
    public static final int newInvoice = R.string.newInvoice;
    public static final int noActivitiesPlaceholder = R.string.estinv_noActivitiesPlaceholder;
    public static final int noAppToOpenFile = R.string.estinv_noAppToOpenFile;
    public static final int noInvoiceSelected = R.string.noInvoiceSelected;
    public static final int noInvoices = R.string.noInvoices;
    public static final int noNotesPlaceholder = R.string.estinv_noNotesPlaceholder;
    public static final int noteAddedMessage = R.string.estinv_noteAddedMessage;
    public static final int notes = R.string.estinv_notes;
    public static final int offlineErrorMessage = R.string.estinv_offlineErrorMessage;
    public static final int paymentModeRequiredError = R.string.paymentModeRequiredError;
    public static final int pdfSuccessMessage = R.string.estinv_pdfSuccessMessage;
    public static final int saveAsDraft = R.string.estinv_saveAsDraft;
    public static final int update = R.string.estinv_update;
    public static final int updateConfirmMessage = R.string.estinv_updateConfirmMessage;
    public static final int updateInvoiceTitle = R.string.updateInvoiceTitle;
}
