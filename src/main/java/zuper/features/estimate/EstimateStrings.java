/*
 * Exposes this module's string resource ids as fields; seventeen point at estinv_-prefixed
 * resources and ten at unprefixed ones.
 */
package zuper.features.estimate;

/**
 * String resource ids of the estimate screens.
 */
public final class EstimateStrings {
    /**
     * amountFormat, currencyAmountFormat, currency_amount and priceFormat are four distinct
     * resources, so each format string must be changed on its own.
     */
    public static final int amountFormat = R.string.estinv_amountFormat;
    public static final int cancelLabel = R.string.estinv_cancelLabel;
    public static final int confirmLabel = R.string.estinv_confirmLabel;
    public static final int createEstimateLabel = R.string.createEstimateLabel;
    public static final int currencyAmountFormat = R.string.estinv_currencyAmountFormat;
    public static final int currency_amount = R.string.estinv_currency_amount;
    public static final int customerRequiredError = R.string.estinv_customerRequiredError;
    public static final int draftMessage = R.string.estinv_draftMessage;
    public static final int draftTitle = R.string.estinv_draftTitle;
    public static final int editEstimateTitle = R.string.editEstimateTitle;
    public static final int estimateCreated = R.string.estimateCreated;
    public static final int estimateUpdated = R.string.estimateUpdated;
    public static final int expiryDate = R.string.estinv_expiryDate;
    public static final int loadingMessage = R.string.loadingMessage;
    public static final int loadingTitle = R.string.loadingTitle;
    public static final int networkError = R.string.estinv_networkError;
    public static final int newEstimateTitle = R.string.newEstimateTitle;
    public static final int noActivities = R.string.estinv_noActivities;
    /**
     * noEstimates and noEstimatesFound are separate strings.
     */
    public static final int noEstimates = R.string.noEstimates;
    public static final int noEstimatesFound = R.string.noEstimatesFound;
    public static final int priceFormat = R.string.estinv_priceFormat;
    public static final int saveFailed = R.string.estinv_saveFailed;
    public static final int selectCustomerMessage = R.string.estinv_selectCustomerMessage;
    public static final int selectEstimateToContinue = R.string.selectEstimateToContinue;
    public static final int templateRequiredError = R.string.estinv_templateRequiredError;
    /**
     * updateMessage and updateTitle are estinv_ strings, distinct from the unprefixed
     * estimateUpdated.
     */
    public static final int updateMessage = R.string.estinv_updateMessage;
    public static final int updateTitle = R.string.estinv_updateTitle;
}
