/*
 * Holds int constants in two forms: 111 literal values named resourceId plus a letter and an
 * optional digit, and named fields copied from this package's R.id. The literals are compile-time
 * constants, so a class that reads one keeps the value it was compiled with until that class is
 * rebuilt. The R.id copies are constants only if the R fields they copy are. The ten detail row
 * fields copy R.id entries with different names, so search for both names when tracing a view.
 */
package zuper.features.estimate;

public final class ResourceIds {

  /**
   * The literals are declared interleaved (A, A0, B, B0 and so on), but by value they rise through
   * five runs in this order: a to z, A to Z, a0 to z0, A0 to Z0, a1 to g1. Each run is strictly
   * increasing and starts above the end of the run before it, so all 111 values are distinct.
   * Check a new literal against both of its neighbours in that value order.
   */
  public static final int resourceIdA = 2131362342;

  /**
   * The A0 to Z0 run spans 2131363670 to 2131364028. It sits above resourceIdz0 (2131363665) and
   * below resourceIda1 (2131364041).
   */
  public static final int resourceIdA0 = 2131363670;

  public static final int resourceIdB = 2131362363;

  public static final int resourceIdB0 = 2131363673;

  public static final int resourceIdC = 2131362365;

  public static final int resourceIdC0 = 2131363686;

  public static final int resourceIdD = 2131362445;

  public static final int resourceIdD0 = 2131363712;

  public static final int resourceIdE = 2131362448;

  public static final int resourceIdE0 = 2131363730;

  public static final int resourceIdF = 2131362451;

  public static final int resourceIdF0 = 2131363732;

  public static final int resourceIdG = 2131362669;

  public static final int resourceIdG0 = 2131363748;

  public static final int resourceIdH = 2131362710;

  public static final int resourceIdH0 = 2131363763;

  public static final int resourceIdI = 2131362711;

  public static final int resourceIdI0 = 2131363785;

  public static final int resourceIdJ = 2131362724;

  public static final int resourceIdJ0 = 2131363786;

  public static final int resourceIdK = 2131362726;

  public static final int resourceIdK0 = 2131363795;

  public static final int resourceIdL = 2131362730;

  public static final int resourceIdL0 = 2131363803;

  public static final int resourceIdM = 2131362734;

  public static final int resourceIdM0 = 2131363831;

  public static final int resourceIdN = 2131362741;

  /**
   * resourceIdN0 through resourceIdQ0 hold four consecutive values, 2131363832 to 2131363835.
   */
  public static final int resourceIdN0 = 2131363832;

  public static final int resourceIdO = 2131362744;

  public static final int resourceIdO0 = 2131363833;

  public static final int resourceIdP = 2131362760;

  public static final int resourceIdP0 = 2131363834;

  public static final int resourceIdQ = 2131362810;

  public static final int resourceIdQ0 = 2131363835;

  public static final int resourceIdR = 2131362811;

  public static final int resourceIdR0 = 2131363839;

  public static final int resourceIdS = 2131362814;

  public static final int resourceIdS0 = 2131363881;

  public static final int resourceIdT = 2131362816;

  public static final int resourceIdT0 = 2131363892;

  public static final int resourceIdU = 2131362857;

  public static final int resourceIdU0 = 2131363947;

  public static final int resourceIdV = 2131362862;

  public static final int resourceIdV0 = 2131363975;

  public static final int resourceIdW = 2131362874;

  public static final int resourceIdW0 = 2131364003;

  /**
   * resourceIdX, Y and Z hold the consecutive values 2131362875 to 2131362877. resourceIdZ is
   * exactly one below resourceIda0 (2131362878), so no value is free between them.
   */
  public static final int resourceIdX = 2131362875;

  public static final int resourceIdX0 = 2131364014;

  public static final int resourceIdY = 2131362876;

  public static final int resourceIdY0 = 2131364023;

  public static final int resourceIdZ = 2131362877;

  public static final int resourceIdZ0 = 2131364028;

  /**
   * The lowercase names start the value order: resourceIda (2131361866) is the smallest literal in
   * the class.
   */
  public static final int resourceIda = 2131361866;

  /**
   * The a0 to z0 run goes from 2131362878 to 2131363665. Its widest step is 257, from resourceIdu0
   * (2131363119) to resourceIdv0 (2131363376).
   */
  public static final int resourceIda0 = 2131362878;

  /**
   * Only seven names carry a 1 suffix, a1 to g1, and they hold the seven largest literals, ending
   * with resourceIdg1 at 2131364178.
   */
  public static final int resourceIda1 = 2131364041;

  public static final int resourceIdb = 2131361877;

  public static final int resourceIdb0 = 2131362882;

  public static final int resourceIdb1 = 2131364042;

  public static final int resourceIdc = 2131361883;

  public static final int resourceIdc0 = 2131362887;

  public static final int resourceIdc1 = 2131364059;

  public static final int resourceIdd = 2131361887;

  public static final int resourceIdd0 = 2131362893;

  public static final int resourceIdd1 = 2131364070;

  public static final int resourceIde = 2131361913;

  public static final int resourceIde0 = 2131362912;

  public static final int resourceIde1 = 2131364077;

  public static final int resourceIdf = 2131361940;

  public static final int resourceIdf0 = 2131362923;

  public static final int resourceIdf1 = 2131364133;

  public static final int resourceIdg = 2131361990;

  public static final int resourceIdg0 = 2131362924;

  public static final int resourceIdg1 = 2131364178;

  public static final int resourceIdh = 2131361999;

  public static final int resourceIdh0 = 2131362936;

  public static final int resourceIdi = 2131362031;

  public static final int resourceIdi0 = 2131362964;

  public static final int resourceIdj = 2131362063;

  public static final int resourceIdj0 = 2131362975;

  public static final int resourceIdk = 2131362067;

  public static final int resourceIdk0 = 2131362985;

  public static final int resourceIdl = 2131362075;

  public static final int resourceIdl0 = 2131362992;

  public static final int resourceIdm = 2131362090;

  public static final int resourceIdm0 = 2131362995;

  public static final int resourceIdn = 2131362121;

  public static final int resourceIdn0 = 2131363010;

  public static final int resourceIdo = 2131362217;

  public static final int resourceIdo0 = 2131363014;

  public static final int resourceIdp = 2131362250;

  public static final int resourceIdp0 = 2131363047;

  /**
   * resourceIdp, q and r hold three consecutive values, 2131362250 to 2131362252.
   */
  public static final int resourceIdq = 2131362251;

  public static final int resourceIdq0 = 2131363064;

  public static final int resourceIdr = 2131362252;

  public static final int resourceIdr0 = 2131363102;

  public static final int resourceIds = 2131362268;

  public static final int resourceIds0 = 2131363107;

  public static final int resourceIdt = 2131362269;

  public static final int resourceIdt0 = 2131363108;

  public static final int resourceIdu = 2131362293;

  public static final int resourceIdu0 = 2131363119;

  public static final int resourceIdv = 2131362304;

  public static final int resourceIdv0 = 2131363376;

  public static final int resourceIdw = 2131362305;

  public static final int resourceIdw0 = 2131363380;

  public static final int resourceIdx = 2131362308;

  public static final int resourceIdx0 = 2131363618;

  public static final int resourceIdy = 2131362317;

  public static final int resourceIdy0 = 2131363633;

  /**
   * resourceIdz (2131362338) ends the lowercase run; the next literal up is resourceIdA at
   * 2131362342.
   */
  public static final int resourceIdz = 2131362338;

  /**
   * resourceIdz0 closes the a0 to z0 run; the next larger literal is resourceIdA0.
   */
  public static final int resourceIdz0 = 2131363665;
  /**
   * From here on each field copies an R.id entry instead of holding a literal. A switch case label
   * can use the literals above directly, but these fields qualify only when the R.id fields they
   * copy are constant variables.
   */
  public static final int actionFilter = R.id.actionFilter;
  public static final int actionSearch = R.id.actionSearch;
  public static final int actionSort = R.id.actionSort;
  public static final int addressInput = R.id.addressInput;
  public static final int addressLayout = R.id.addressLayout;
  public static final int appBarLayout = R.id.appBarLayout;
  public static final int autoComplete = R.id.autoComplete;
  public static final int balanceText = R.id.balanceText;
  public static final int barrier = R.id.barrier;
  public static final int cardView = R.id.cardView;
  public static final int chipGroup = R.id.chipGroup;
  public static final int cityInput = R.id.cityInput;
  /**
   * The ten detailNthRow fields copy R.id layout_ entries rather than ids of their own name, while
   * the matching Icon and Text fields use same-name ids. The fields are in alphabetical order, so
   * the rows appear as eighth, fifth, first, fourth, ninth, second, seventh, sixth, tenth and
   * third. Take a row's position from its name, not from where it sits.
   */
  public static final int detailEighthRow = R.id.layout_share;
  public static final int detailEighthRowIcon = R.id.detailEighthRowIcon;
  public static final int detailEighthRowText = R.id.detailEighthRowText;
  public static final int detailFifthRow = R.id.layout_edit;
  public static final int detailFifthRowIcon = R.id.detailFifthRowIcon;
  public static final int detailFifthRowText = R.id.detailFifthRowText;
  public static final int detailFirstRow = R.id.layout_convert_to_invoice;
  public static final int detailFirstRowIcon = R.id.detailFirstRowIcon;
  public static final int detailFirstRowText = R.id.detailFirstRowText;
  public static final int detailFourthRow = R.id.layout_skip_send_accept;
  public static final int detailFourthRowIcon = R.id.detailFourthRowIcon;
  public static final int detailFourthRowText = R.id.detailFourthRowText;
  public static final int detailNinthRow = R.id.layout_download_pdf;
  public static final int detailNinthRowIcon = R.id.detailNinthRowIcon;
  public static final int detailNinthRowText = R.id.detailNinthRowText;
  public static final int detailSecondRow = R.id.layout_mark_as_accepted;
  public static final int detailSecondRowIcon = R.id.detailSecondRowIcon;
  public static final int detailSecondRowText = R.id.detailSecondRowText;
  public static final int detailSeventhRow = R.id.layout_archive;
  public static final int detailSeventhRowIcon = R.id.detailSeventhRowIcon;
  public static final int detailSeventhRowText = R.id.detailSeventhRowText;
  public static final int detailSixthRow = R.id.layout_clone;
  public static final int detailSixthRowIcon = R.id.detailSixthRowIcon;
  public static final int detailSixthRowText = R.id.detailSixthRowText;
  public static final int detailTenthRow = R.id.layout_cancel;
  public static final int detailTenthRowIcon = R.id.detailTenthRowIcon;
  public static final int detailTenthRowText = R.id.detailTenthRowText;
  public static final int detailText = R.id.detailText;
  public static final int detailThirdRow = R.id.layout_send_to_customer;
  public static final int detailThirdRowIcon = R.id.detailThirdRowIcon;
  public static final int detailThirdRowText = R.id.detailThirdRowText;
  public static final int detailTitle = R.id.detailTitle;
  public static final int divider = R.id.divider;
  public static final int dropdownPriceLayout = R.id.dropdownPriceLayout;
  public static final int dropdownSaveButton = R.id.dropdownSaveButton;
  public static final int dropdownTitle = R.id.dropdownTitle;
  public static final int dropdownTypeField = R.id.dropdownTypeField;
  public static final int dropdownUnitField = R.id.dropdownUnitField;
  public static final int dropdownUnitLayout = R.id.dropdownUnitLayout;
  public static final int dueText = R.id.dueText;
  public static final int emailInput = R.id.emailInput;
  public static final int emailLayout = R.id.emailLayout;
  public static final int extrasRecycler = R.id.extrasRecycler;
  public static final int fab = R.id.fab;
  public static final int formAddButton = R.id.formAddButton;
  public static final int formContainer = R.id.formContainer;
  public static final int formNameInput = R.id.formNameInput;
  public static final int formNameLayout = R.id.formNameLayout;
  public static final int formNoteInput = R.id.formNoteInput;
  public static final int formPriceInput = R.id.formPriceInput;
  public static final int formPriceLayout = R.id.formPriceLayout;
  public static final int formProductLayout = R.id.formProductLayout;
  public static final int formQuantityInput = R.id.formQuantityInput;
  public static final int formQuantityLayout = R.id.formQuantityLayout;
  public static final int formSaveButton = R.id.formSaveButton;
  public static final int formTaxLayout = R.id.formTaxLayout;
  public static final int formTitle = R.id.formTitle;
  public static final int formTypeDropdown = R.id.formTypeDropdown;
  public static final int formUnitDropdown = R.id.formUnitDropdown;
  public static final int formUnitLayout = R.id.formUnitLayout;
  public static final int group = R.id.group;
  public static final int icon = R.id.icon;
  public static final int itemBarrier = R.id.itemBarrier;
  public static final int itemDetailText = R.id.itemDetailText;
  public static final int itemDivider = R.id.itemDivider;
  public static final int itemIcon = R.id.itemIcon;
  public static final int itemInfoText = R.id.itemInfoText;
  public static final int itemSecondaryIcon = R.id.itemSecondaryIcon;
  public static final int itemSubtitleText = R.id.itemSubtitleText;
  public static final int itemText = R.id.itemText;
  public static final int itemsContainer = R.id.itemsContainer;
  public static final int itemsRecycler = R.id.itemsRecycler;
  public static final int linearLayout = R.id.linearLayout;
  public static final int materialCardView = R.id.materialCardView;
  /**
   * materialCardView, materialCardView1 and materialCardView2 are three separate R.id entries;
   * each digit is part of the name it copies.
   */
  public static final int materialCardView1 = R.id.materialCardView1;
  public static final int materialCardView2 = R.id.materialCardView2;
  public static final int nameInput = R.id.nameInput;
  public static final int nameLayout = R.id.nameLayout;
  public static final int phoneInput = R.id.phoneInput;
  public static final int phoneLayout = R.id.phoneLayout;
  public static final int pricingContainer = R.id.pricingContainer;
  public static final int pricingTitle = R.id.pricingTitle;
  public static final int pricingTitleLabel = R.id.pricingTitleLabel;
  public static final int pricingTotal = R.id.pricingTotal;
  public static final int pricingTotalLabel = R.id.pricingTotalLabel;
  public static final int pricingValue = R.id.pricingValue;
  public static final int pricingValueLabel = R.id.pricingValueLabel;
  public static final int recyclerAddFab = R.id.recyclerAddFab;
  public static final int refreshLayout = R.id.refreshLayout;
  public static final int saveButton = R.id.saveButton;
  public static final int statusText = R.id.statusText;
  public static final int subtitleText = R.id.subtitleText;
  public static final int summaryArrow = R.id.summaryArrow;
  public static final int summaryBadge = R.id.summaryBadge;
  public static final int summaryBarrier = R.id.summaryBarrier;
  public static final int summaryDivider = R.id.summaryDivider;
  public static final int summaryIcon = R.id.summaryIcon;
  public static final int summaryTotal = R.id.summaryTotal;
  public static final int tabLayout = R.id.tabLayout;
  public static final int textInputLayout = R.id.textInputLayout;
  public static final int textInputLayout1 = R.id.textInputLayout1;
  public static final int textInputLayout2 = R.id.textInputLayout2;
  /**
   * The textView fields copy R.id entries of the same names. Their numbers skip values, so, for
   * example, no textView14 field exists here.
   */
  public static final int textView13 = R.id.textView13;
  public static final int textView15 = R.id.textView15;
  public static final int textView17 = R.id.textView17;
  public static final int textView18 = R.id.textView18;
  public static final int textView20 = R.id.textView20;
  public static final int textView22 = R.id.textView22;
  public static final int textView24 = R.id.textView24;
  public static final int textView26 = R.id.textView26;
  public static final int titleText = R.id.titleText;
  public static final int toolbar = R.id.toolbar;
  public static final int viewPager = R.id.viewPager;
  public static final int zipInput = R.id.zipInput;
}
