/*
 * Supplies the view ids that the invoice binding classes use as keys in their viewsWithIds maps,
 * plus aliases of R.id entries for the feature's screens. The first group of fields is assigned in
 * the static block, so those fields are not compile-time constants: reading one initializes the
 * class, and none can be a switch case label. mapBindings finds views by these numbers, so a value
 * must equal the id given to the view in the layout, or that view's slot in the binding's array is
 * not filled from it. The R.id aliases take whatever values the resource compiler assigns, and
 * several of them point at the same R.id entry, so they are equal.
 */
package zuper.features.invoice;

// View ids of the invoice feature; ids whose view is not known are named by their value.
public final class ViewIds {
    /**
     * Fields from here to the static block get their values only when the class initializes, never
     * in their declarations. The ones with descriptive names are keys read by the binding classes
     * in this package.
     */
    public static final int id2131362293;
    public static final int id2131363014;
    public static final int id2131362299;
    public static final int id2131363047;
    public static final int id2131362303;
    public static final int id2131363065;
    public static final int id2131362308;
    public static final int id2131363066;
    public static final int id2131362316;
    public static final int id2131363102;
    public static final int id2131362317;
    public static final int id2131363107;
    public static final int id2131362329;
    public static final int id2131363119;
    public static final int id2131362338;
    public static final int id2131363376;
    public static final int id2131362343;
    public static final int id2131363380;
    public static final int id2131362363;
    public static final int id2131363619;
    public static final int id2131362365;
    public static final int id2131363620;
    public static final int id2131362446;
    /**
     * InvoiceTabsBindingImpl maps this id to slot 3 and casts that view to TabLayout, which
     * becomes the public tabLayout field of InvoiceTabsBinding.
     */
    public static final int tabLayoutId;
    public static final int id2131362448;
    public static final int id2131363665;
    /**
     * InvoiceListBindingImpl maps this id to slot 5 and casts that view to FloatingActionButton,
     * which becomes the fab field of InvoiceListBinding. It is a different field from fab further
     * down, which reads R.id.fab.
     */
    public static final int fabId;
    public static final int id2131363670;
    public static final int id2131362668;
    public static final int id2131363673;
    public static final int id2131362669;
    public static final int id2131363686;
    public static final int id2131362710;
    public static final int id2131363704;
    public static final int id2131362711;
    public static final int id2131363712;
    /**
     * Used by three bindings, each casting the view to ImageView: slot 11 in
     * InvoiceCardBindingImpl, slot 9 in InvoiceDetailBindingImpl, and slot 8 in
     * InvoiceItemBindingImpl, where it is passed to the base as badge.
     */
    public static final int badgeId;
    public static final int id2131363730;
    public static final int id2131362726;
    public static final int id2131363733;
    public static final int id2131362731;
    public static final int id2131363742;
    /**
     * InvoiceCardBindingImpl maps this id to slot 6 and InvoiceDetailBindingImpl to slot 5; both
     * cast the view to ImageView.
     */
    public static final int thumbnailId;
    public static final int id2131363763;
    public static final int id2131362741;
    public static final int id2131363785;
    public static final int id2131362742;
    public static final int id2131363786;
    public static final int id2131362744;
    public static final int id2131363795;
    /**
     * Only InvoiceCardBindingImpl maps this id, to slot 8, with an ImageView cast.
     */
    public static final int iconId;
    public static final int id2131363798;
    public static final int id2131361866;
    public static final int id2131362811;
    public static final int id2131363799;
    public static final int id2131361877;
    public static final int id2131362814;
    /**
     * InvoiceItemBindingImpl maps this id to slot 4, whose TextView becomes amountText on
     * InvoiceItemBinding.
     */
    public static final int amountId;
    public static final int id2131361883;
    public static final int id2131362850;
    public static final int id2131363803;
    public static final int id2131361887;
    public static final int id2131362857;
    public static final int id2131363831;
    /**
     * InvoiceTabsBindingImpl maps this id to slot 1 and casts that view to AppBarLayout before
     * passing it to the InvoiceTabsBinding constructor.
     */
    public static final int appBarId;
    public static final int id2131362862;
    public static final int id2131363832;
    /**
     * Every view mapped through this id is cast to androidx Barrier: slot 9 in the card binding,
     * slot 7 in the detail binding and slot 6 in the item binding. A layout that gives this id to
     * any other view type fails with ClassCastException when the binding is constructed.
     */
    public static final int barrierId;
    public static final int id2131362869;
    /**
     * InvoiceItemBindingImpl maps this id to slot 3, whose TextView becomes dateText.
     */
    public static final int dateId;
    public static final int id2131361987;
    public static final int id2131362873;
    public static final int id2131363835;
    public static final int id2131361990;
    public static final int id2131362878;
    public static final int id2131363840;
    public static final int id2131361999;
    public static final int id2131362882;
    /**
     * InvoiceDetailBindingImpl maps this id to slot 10 and InvoiceItemBindingImpl to slot 9; in
     * the item binding that TextView becomes statusText.
     */
    public static final int statusId;
    public static final int id2131362031;
    public static final int id2131362883;
    public static final int id2131363874;
    public static final int id2131362038;
    public static final int id2131362884;
    /**
     * Only InvoiceDetailBindingImpl maps this id, to slot 4, cast to TextView.
     */
    public static final int subtitleId;
    public static final int id2131362063;
    public static final int id2131362885;
    public static final int id2131363876;
    public static final int id2131362067;
    public static final int id2131362886;
    public static final int id2131363881;
    public static final int id2131362071;
    public static final int id2131362887;
    public static final int id2131363892;
    public static final int id2131362075;
    public static final int id2131362893;
    /**
     * Mapped to slot 7 in the card binding, slot 6 in the detail binding and slot 5 in the item
     * binding. All three cast the view to TextView; the item binding passes it as titleText.
     */
    public static final int titleId;
    public static final int id2131362090;
    public static final int id2131362901;
    public static final int id2131364003;
    public static final int id2131362121;
    public static final int id2131362902;
    public static final int id2131364014;
    /**
     * The card, detail and item bindings map this id to slots 10, 8 and 7 and take the view as a
     * plain View, so any view type is accepted.
     */
    public static final int dividerId;
    public static final int id2131362912;
    public static final int id2131364028;
    public static final int id2131362252;
    public static final int id2131362923;
    public static final int id2131364041;
    public static final int id2131362253;
    public static final int id2131362924;
    public static final int id2131364042;
    public static final int id2131362254;
    public static final int id2131362936;
    public static final int id2131364059;
    public static final int id2131362255;
    public static final int id2131362964;
    public static final int id2131364070;
    public static final int id2131362263;
    public static final int id2131362975;
    public static final int id2131364077;
    public static final int id2131362268;
    public static final int id2131362986;
    /**
     * Shared by InvoiceListBindingImpl (slot 4) and InvoiceTabsBindingImpl (slot 2); both cast the
     * view to MaterialToolbar and expose it as toolbar.
     */
    public static final int toolbarId;
    public static final int id2131362269;
    public static final int id2131362995;
    /**
     * InvoiceTabsBindingImpl maps this id to slot 4 and casts the view to the androidx ViewPager,
     * not ViewPager2.
     */
    public static final int viewPagerId;
    public static final int id2131362279;
    public static final int id2131363010;

    static {
        // Each assignment runs once, at class initialization. No assignment reads another field,
        // so the order inside the block does not matter.
        id2131362293 = 2131362293;
        id2131363014 = 2131363014;
        id2131362299 = 2131362299;
        id2131363047 = 2131363047;
        id2131362303 = 2131362303;
        id2131363065 = 2131363065;
        id2131362308 = 2131362308;
        id2131363066 = 2131363066;
        id2131362316 = 2131362316;
        id2131363102 = 2131363102;
        id2131362317 = 2131362317;
        id2131363107 = 2131363107;
        id2131362329 = 2131362329;
        id2131363119 = 2131363119;
        id2131362338 = 2131362338;
        id2131363376 = 2131363376;
        id2131362343 = 2131362343;
        id2131363380 = 2131363380;
        id2131362363 = 2131362363;
        id2131363619 = 2131363619;
        id2131362365 = 2131362365;
        id2131363620 = 2131363620;
        id2131362446 = 2131362446;
        // Unlike the fields above, the named ids hold numbers their names do not show, so a search
        // for the number finds them only here.
        tabLayoutId = 2131363633;
        id2131362448 = 2131362448;
        id2131363665 = 2131363665;
        fabId = 2131362451;
        id2131363670 = 2131363670;
        id2131362668 = 2131362668;
        id2131363673 = 2131363673;
        id2131362669 = 2131362669;
        id2131363686 = 2131363686;
        id2131362710 = 2131362710;
        id2131363704 = 2131363704;
        id2131362711 = 2131362711;
        id2131363712 = 2131363712;
        badgeId = 2131362724;
        id2131363730 = 2131363730;
        id2131362726 = 2131362726;
        id2131363733 = 2131363733;
        id2131362731 = 2131362731;
        id2131363742 = 2131363742;
        thumbnailId = 2131362734;
        id2131363763 = 2131363763;
        id2131362741 = 2131362741;
        id2131363785 = 2131363785;
        id2131362742 = 2131362742;
        id2131363786 = 2131363786;
        id2131362744 = 2131362744;
        id2131363795 = 2131363795;
        iconId = 2131362810;
        id2131363798 = 2131363798;
        id2131361866 = 2131361866;
        id2131362811 = 2131362811;
        id2131363799 = 2131363799;
        id2131361877 = 2131361877;
        id2131362814 = 2131362814;
        amountId = 2131363801;
        id2131361883 = 2131361883;
        id2131362850 = 2131362850;
        id2131363803 = 2131363803;
        id2131361887 = 2131361887;
        id2131362857 = 2131362857;
        id2131363831 = 2131363831;
        appBarId = 2131361913;
        id2131362862 = 2131362862;
        id2131363832 = 2131363832;
        barrierId = 2131361940;
        id2131362869 = 2131362869;
        dateId = 2131363833;
        id2131361987 = 2131361987;
        id2131362873 = 2131362873;
        id2131363835 = 2131363835;
        id2131361990 = 2131361990;
        id2131362878 = 2131362878;
        id2131363840 = 2131363840;
        id2131361999 = 2131361999;
        id2131362882 = 2131362882;
        statusId = 2131363873;
        id2131362031 = 2131362031;
        id2131362883 = 2131362883;
        id2131363874 = 2131363874;
        id2131362038 = 2131362038;
        id2131362884 = 2131362884;
        subtitleId = 2131363875;
        id2131362063 = 2131362063;
        id2131362885 = 2131362885;
        id2131363876 = 2131363876;
        id2131362067 = 2131362067;
        id2131362886 = 2131362886;
        id2131363881 = 2131363881;
        id2131362071 = 2131362071;
        id2131362887 = 2131362887;
        id2131363892 = 2131363892;
        id2131362075 = 2131362075;
        id2131362893 = 2131362893;
        titleId = 2131363947;
        id2131362090 = 2131362090;
        id2131362901 = 2131362901;
        id2131364003 = 2131364003;
        id2131362121 = 2131362121;
        id2131362902 = 2131362902;
        id2131364014 = 2131364014;
        dividerId = 2131362217;
        id2131362912 = 2131362912;
        id2131364028 = 2131364028;
        id2131362252 = 2131362252;
        id2131362923 = 2131362923;
        id2131364041 = 2131364041;
        id2131362253 = 2131362253;
        id2131362924 = 2131362924;
        id2131364042 = 2131364042;
        id2131362254 = 2131362254;
        id2131362936 = 2131362936;
        id2131364059 = 2131364059;
        id2131362255 = 2131362255;
        id2131362964 = 2131362964;
        id2131364070 = 2131364070;
        id2131362263 = 2131362263;
        id2131362975 = 2131362975;
        id2131364077 = 2131364077;
        id2131362268 = 2131362268;
        id2131362986 = 2131362986;
        toolbarId = 2131364133;
        id2131362269 = 2131362269;
        id2131362995 = 2131362995;
        viewPagerId = 2131364178;
        id2131362279 = 2131362279;
        id2131363010 = 2131363010;
    }
    /**
     * From here on, values come from R.id and are fixed by the resource compiler. These
     * initializers are compile-time constants only if the R.id fields are final in this module.
     */
    public static final int actionInvoiceOptions = R.id.action_invoice_options;
    /**
     * Reads R.id.submitButton, so it always equals submitButton below; code that compares view ids
     * cannot tell the two apart.
     */
    public static final int buttonCreate = R.id.submitButton;
    public static final int cancelButton = R.id.cancelButton;
    /**
     * Reads R.id.dateField, so it holds the same value as dateField below.
     */
    public static final int editCustomer = R.id.dateField;
    /**
     * Holds the same value as numberField, since both read R.id.numberField.
     */
    public static final int editDueDate = R.id.numberField;
    /**
     * Holds the same value as noteField, since both read R.id.noteField.
     */
    public static final int editEstimate = R.id.noteField;
    /**
     * Holds the same value as discountField, since both read R.id.discountField.
     */
    public static final int editInvoiceDate = R.id.discountField;
    /**
     * Holds the same value as taxField, since both read R.id.taxField.
     */
    public static final int editJob = R.id.taxField;
    public static final int menuOptionFilter = R.id.menuOptionFilter;
    public static final int menuOptionSort = R.id.menuOptionSort;
    public static final int saveButton = R.id.saveButton;
    public static final int searchItem = R.id.searchItem;
    /**
     * Holds the same value as headerLabel, since both read R.id.headerLabel.
     */
    public static final int textAddAllTaxes = R.id.headerLabel;
    /**
     * Holds the same value as subheaderLabel, since both read R.id.subheaderLabel.
     */
    public static final int textAddLineItem = R.id.subheaderLabel;
    public static final int addButtonId = R.id.addButtonId;
    public static final int attachmentList = R.id.attachmentList;
    public static final int attachmentsCaption = R.id.attachmentsCaption;
    public static final int balanceCaption = R.id.balanceCaption;
    public static final int cardTotals = R.id.cardTotals;
    public static final int currencyDropdownId = R.id.currencyDropdownId;
    public static final int currencyInputId = R.id.currencyInputId;
    public static final int customerDropdownId = R.id.customerDropdownId;
    public static final int customerField = R.id.customerField;
    public static final int dateCaption = R.id.dateCaption;
    public static final int dateCard = R.id.dateCard;
    public static final int dateField = R.id.dateField;
    public static final int dateLayout = R.id.dateLayout;
    public static final int deleteButtonId = R.id.deleteButtonId;
    public static final int descriptionInputId = R.id.descriptionInputId;
    public static final int descriptionLayoutId = R.id.descriptionLayoutId;
    public static final int detailsCaption = R.id.detailsCaption;
    public static final int detailsGroup = R.id.detailsGroup;
    public static final int discountField = R.id.discountField;
    public static final int discountInputId = R.id.discountInputId;
    public static final int discountLayout = R.id.discountLayout;
    public static final int discountLayoutId = R.id.discountLayoutId;
    public static final int dueCaption = R.id.dueCaption;
    public static final int dueId = R.id.dueId;
    public static final int errorViewId = R.id.errorViewId;
    public static final int expiryPolicyInputId = R.id.expiryPolicyInputId;
    /**
     * Reads R.id.fab and is a separate field from fabId above, which holds a literal number; the
     * two are equal only if R.id.fab has that value.
     */
    public static final int fab = R.id.fab;
    public static final int headerCaption = R.id.headerCaption;
    public static final int headerLabel = R.id.headerLabel;
    public static final int headerTitleId = R.id.headerTitleId;
    public static final int itemAddButtonId = R.id.itemAddButtonId;
    public static final int itemCard = R.id.itemCard;
    public static final int itemDescriptionInputId = R.id.itemDescriptionInputId;
    public static final int itemDropdownId = R.id.itemDropdownId;
    public static final int itemErrorViewId = R.id.itemErrorViewId;
    public static final int itemField = R.id.itemField;
    public static final int itemList = R.id.itemList;
    public static final int itemPriceLayoutId = R.id.itemPriceLayoutId;
    public static final int itemQuantityInputId = R.id.itemQuantityInputId;
    public static final int itemTaxRateInputId = R.id.itemTaxRateInputId;
    public static final int itemsContainerId = R.id.itemsContainerId;
    public static final int labelBalance = R.id.labelBalance;
    public static final int labelDiscount = R.id.labelDiscount;
    public static final int labelDue = R.id.labelDue;
    public static final int labelTax = R.id.labelTax;
    public static final int labelTotal = R.id.labelTotal;
    public static final int noteCard = R.id.noteCard;
    public static final int noteField = R.id.noteField;
    public static final int noteInputLayout = R.id.noteInputLayout;
    public static final int noteLayout = R.id.noteLayout;
    public static final int numberField = R.id.numberField;
    public static final int numberLayout = R.id.numberLayout;
    /**
     * Rows 1 to 9 each come as three ids: the row itself, its icon and its text. Adding a row
     * means adding all three.
     */
    public static final int optionRow1IconId = R.id.optionRow1IconId;
    public static final int optionRow1Id = R.id.optionRow1Id;
    public static final int optionRow1TextId = R.id.optionRow1TextId;
    public static final int optionRow2IconId = R.id.optionRow2IconId;
    public static final int optionRow2Id = R.id.optionRow2Id;
    public static final int optionRow2TextId = R.id.optionRow2TextId;
    public static final int optionRow3IconId = R.id.optionRow3IconId;
    public static final int optionRow3Id = R.id.optionRow3Id;
    public static final int optionRow3TextId = R.id.optionRow3TextId;
    public static final int optionRow4IconId = R.id.optionRow4IconId;
    public static final int optionRow4Id = R.id.optionRow4Id;
    public static final int optionRow4TextId = R.id.optionRow4TextId;
    public static final int optionRow5IconId = R.id.optionRow5IconId;
    public static final int optionRow5Id = R.id.optionRow5Id;
    public static final int optionRow5TextId = R.id.optionRow5TextId;
    public static final int optionRow6IconId = R.id.optionRow6IconId;
    public static final int optionRow6Id = R.id.optionRow6Id;
    public static final int optionRow6TextId = R.id.optionRow6TextId;
    public static final int optionRow7IconId = R.id.optionRow7IconId;
    public static final int optionRow7Id = R.id.optionRow7Id;
    public static final int optionRow7TextId = R.id.optionRow7TextId;
    public static final int optionRow8IconId = R.id.optionRow8IconId;
    public static final int optionRow8Id = R.id.optionRow8Id;
    public static final int optionRow8TextId = R.id.optionRow8TextId;
    public static final int optionRow9IconId = R.id.optionRow9IconId;
    public static final int optionRow9Id = R.id.optionRow9Id;
    public static final int optionRow9TextId = R.id.optionRow9TextId;
    public static final int priceField = R.id.priceField;
    public static final int priceInputId = R.id.priceInputId;
    public static final int priceInputLayout = R.id.priceInputLayout;
    public static final int priceLayoutId = R.id.priceLayoutId;
    public static final int quantityField = R.id.quantityField;
    public static final int quantityInputId = R.id.quantityInputId;
    public static final int quantityInputLayout = R.id.quantityInputLayout;
    public static final int quantityLayoutId = R.id.quantityLayoutId;
    public static final int railInputId = R.id.railInputId;
    public static final int saveButtonId = R.id.saveButtonId;
    public static final int subheaderLabel = R.id.subheaderLabel;
    public static final int submitButton = R.id.submitButton;
    public static final int summaryContainer = R.id.summaryContainer;
    public static final int summaryCurrencyDropdownId = R.id.summaryCurrencyDropdownId;
    public static final int summaryDropdownId = R.id.summaryDropdownId;
    public static final int summaryErrorViewId = R.id.summaryErrorViewId;
    public static final int summaryExpiryPolicyInputId = R.id.summaryExpiryPolicyInputId;
    public static final int summarySaveButtonId = R.id.summarySaveButtonId;
    public static final int summaryTaxRateInputId = R.id.summaryTaxRateInputId;
    /**
     * swipeRefresh and swipeRefreshId read two different R.id entries, so they are separate ids,
     * not aliases.
     */
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int swipeRefreshId = R.id.swipeRefreshId;
    public static final int tagGroup = R.id.tagGroup;
    public static final int taxCard = R.id.taxCard;
    public static final int taxField = R.id.taxField;
    public static final int taxInputId = R.id.taxInputId;
    public static final int taxInputLayout = R.id.taxInputLayout;
    public static final int taxLayout = R.id.taxLayout;
    public static final int taxRateInputId = R.id.taxRateInputId;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int totalCaption = R.id.totalCaption;
    public static final int totalsCaption = R.id.totalsCaption;
    public static final int totalsContainer = R.id.totalsContainer;
    public static final int totalsGroup = R.id.totalsGroup;
}
