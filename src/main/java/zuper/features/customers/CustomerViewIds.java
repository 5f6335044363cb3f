/*
 * Holds 228 int view ids as static final fields that are assigned once in the static initializer
 * rather than at declaration. Because of that, none of them is a compile-time constant: readers
 * load each value at run time, and the fields cannot serve as switch case labels. 156 letter-named
 * fields get literal values. The other 72 named fields copy their values from R.id when the class
 * is first initialized. The class has no methods, so nothing in it changes the values after
 * initialization.
 */
package zuper.features.customers;

public final class CustomerViewIds {
  /**
   * First of 78 upper-case letter fields. For each letter A to Z there is a plain field plus one
   * suffixed 0 and one suffixed 1. All are blank finals, so the static block below must assign
   * each exactly once or the class does not compile.
   */
  public static final int viewIdA;
  
  public static final int viewIdA0;
  
  public static final int viewIdA1;
  
  public static final int viewIdB;
  
  public static final int viewIdB0;
  
  public static final int viewIdB1;
  
  public static final int viewIdC;
  
  public static final int viewIdC0;
  
  public static final int viewIdC1;
  
  public static final int viewIdD;
  
  public static final int viewIdD0;
  
  public static final int viewIdD1;
  
  public static final int viewIdE;
  
  public static final int viewIdE0;
  
  public static final int viewIdE1;
  
  public static final int viewIdF;
  
  public static final int viewIdF0;
  
  public static final int viewIdF1;
  
  public static final int viewIdG;
  
  public static final int viewIdG0;
  
  public static final int viewIdG1;
  
  public static final int viewIdH;
  
  public static final int viewIdH0;
  
  public static final int viewIdH1;
  
  public static final int viewIdI;
  
  public static final int viewIdI0;
  
  public static final int viewIdI1;
  
  public static final int viewIdJ;
  
  public static final int viewIdJ0;
  
  public static final int viewIdJ1;
  
  public static final int viewIdK;
  
  public static final int viewIdK0;
  
  public static final int viewIdK1;
  
  public static final int viewIdL;
  
  public static final int viewIdL0;
  
  public static final int viewIdL1;
  
  /**
   * First of the 78 lower-case letter fields, laid out in the same pattern. Declaration order has
   * no effect on the values, which come only from the static block.
   */
  public static final int viewIdLowerA;
  
  public static final int viewIdLowerA0;
  
  public static final int viewIdLowerA1;
  
  public static final int viewIdLowerB;
  
  public static final int viewIdLowerB0;
  
  public static final int viewIdLowerB1;
  
  public static final int viewIdLowerC;
  
  public static final int viewIdLowerC0;
  
  public static final int viewIdLowerC1;
  
  public static final int viewIdLowerD;
  
  public static final int viewIdLowerD0;
  
  public static final int viewIdLowerD1;
  
  public static final int viewIdLowerE;
  
  public static final int viewIdLowerE0;
  
  public static final int viewIdLowerE1;
  
  public static final int viewIdLowerF;
  
  public static final int viewIdLowerF0;
  
  public static final int viewIdLowerF1;
  
  public static final int viewIdLowerG;
  
  public static final int viewIdLowerG0;
  
  public static final int viewIdLowerG1;
  
  public static final int viewIdLowerH;
  
  public static final int viewIdLowerH0;
  
  public static final int viewIdLowerH1;
  
  public static final int viewIdLowerI;
  
  public static final int viewIdLowerI0;
  
  public static final int viewIdLowerI1;
  
  public static final int viewIdLowerJ;
  
  public static final int viewIdLowerJ0;
  
  public static final int viewIdLowerJ1;
  
  public static final int viewIdLowerK;
  
  public static final int viewIdLowerK0;
  
  public static final int viewIdLowerK1;
  
  public static final int viewIdLowerL;
  
  public static final int viewIdLowerL0;
  
  public static final int viewIdLowerL1;
  
  public static final int viewIdLowerM;
  
  public static final int viewIdLowerM0;
  
  public static final int viewIdLowerM1;
  
  public static final int viewIdLowerN;
  
  public static final int viewIdLowerN0;
  
  public static final int viewIdLowerN1;
  
  public static final int viewIdLowerO;
  
  public static final int viewIdLowerO0;
  
  public static final int viewIdLowerO1;
  
  public static final int viewIdLowerP;
  
  public static final int viewIdLowerP0;
  
  public static final int viewIdLowerP1;
  
  public static final int viewIdLowerQ;
  
  public static final int viewIdLowerQ0;
  
  public static final int viewIdLowerQ1;
  
  public static final int viewIdLowerR;
  
  public static final int viewIdLowerR0;
  
  public static final int viewIdLowerR1;
  
  public static final int viewIdLowerS;
  
  public static final int viewIdLowerS0;
  
  public static final int viewIdLowerS1;
  
  public static final int viewIdLowerT;
  
  public static final int viewIdLowerT0;
  
  public static final int viewIdLowerT1;
  
  public static final int viewIdLowerU;
  
  public static final int viewIdLowerU0;
  
  public static final int viewIdLowerU1;
  
  public static final int viewIdLowerV;
  
  public static final int viewIdLowerV0;
  
  public static final int viewIdLowerV1;
  
  public static final int viewIdLowerW;
  
  public static final int viewIdLowerW0;
  
  public static final int viewIdLowerW1;
  
  public static final int viewIdLowerX;
  
  public static final int viewIdLowerX0;
  
  public static final int viewIdLowerX1;
  
  public static final int viewIdLowerY;
  
  public static final int viewIdLowerY0;
  
  public static final int viewIdLowerY1;
  
  public static final int viewIdLowerZ;
  
  public static final int viewIdLowerZ0;
  
  public static final int viewIdLowerZ1;
  
  /**
   * The upper-case series resumes at M after the lower-case fields. The values still follow the
   * alphabet, as the static block shows.
   */
  public static final int viewIdM;
  
  public static final int viewIdM0;
  
  public static final int viewIdM1;
  
  public static final int viewIdN;
  
  public static final int viewIdN0;
  
  public static final int viewIdN1;
  
  public static final int viewIdO;
  
  public static final int viewIdO0;
  
  public static final int viewIdO1;
  
  public static final int viewIdP;
  
  public static final int viewIdP0;
  
  public static final int viewIdP1;
  
  public static final int viewIdQ;
  
  public static final int viewIdQ0;
  
  public static final int viewIdQ1;
  
  public static final int viewIdR;
  
  public static final int viewIdR0;
  
  public static final int viewIdR1;
  
  public static final int viewIdS;
  
  public static final int viewIdS0;
  
  public static final int viewIdS1;
  
  public static final int viewIdT;
  
  public static final int viewIdT0;
  
  public static final int viewIdT1;
  
  public static final int viewIdU;
  
  public static final int viewIdU0;
  
  public static final int viewIdU1;
  
  public static final int viewIdV;
  
  public static final int viewIdV0;
  
  public static final int viewIdV1;
  
  public static final int viewIdW;
  
  public static final int viewIdW0;
  
  public static final int viewIdW1;
  
  public static final int viewIdX;
  
  public static final int viewIdX0;
  
  public static final int viewIdX1;
  
  public static final int viewIdY;
  
  public static final int viewIdY0;
  
  public static final int viewIdY1;
  
  public static final int viewIdZ;
  
  public static final int viewIdZ0;
  
  public static final int viewIdZ1;
  
  /**
   * Ids of the views the customer binding classes find by id.
   */
  public static final int accountName;

  /**
   * Like accountName, each of the following fields mirrors the R.id field of the same name and is
   * set in the static block. There are 72 such fields in all.
   */
  public static final int actionFilter;

  public static final int actionSearch;

  public static final int actionSort;

  public static final int addressInput;

  public static final int appbar;

  public static final int cancelButton;

  public static final int cardImage;

  public static final int categoryInput;

  public static final int categoryInputLayout;

  public static final int chipGroup;

  public static final int contactsContainer;

  public static final int contentFab;

  public static final int customerAddress;

  public static final int customerAvatar;

  public static final int detailText;

  public static final int emailInput;

  public static final int emailInputLayout;

  public static final int errorText;

  public static final int extraInputLayout;

  public static final int extraText;

  public static final int fabAdd;

  public static final int fabCreate;

  public static final int fabEdit;

  public static final int fabMenu;

  public static final int fabNewCustomer;

  public static final int fabNewJob;

  public static final int fabNewQuote;

  public static final int firstFieldInput;

  public static final int firstFieldLayout;

  public static final int firstMapActionButton;

  public static final int formActionButton;

  public static final int formHeaderText;

  public static final int formProgress;

  public static final int formScrollView;

  public static final int formTitleText;

  public static final int fourthMapActionButton;

  public static final int itemImage;

  public static final int mapCard;

  public static final int mapImage;

  /**
   * mapView stands apart from mapCard and mapImage. Each of the three has its own R.id source.
   */
  public static final int mapView;

  public static final int menuButton;

  public static final int nameInput;

  public static final int nameInputLayout;

  public static final int phoneInput;

  public static final int phoneInputLayout;

  public static final int pickerFab;

  public static final int profileContentLayout;

  public static final int profileFooterLayout;

  public static final int profileHeaderLayout;

  public static final int profileTitleText;

  public static final int saveButton;

  public static final int secondFieldInput;

  public static final int secondFieldLayout;

  public static final int secondMapActionButton;

  public static final int subtitleText;

  public static final int summaryContainer;

  public static final int summaryDetail;

  public static final int summaryRowLayout;

  public static final int summaryRowText;

  public static final int summarySecondText;

  public static final int summarySubtitle;

  public static final int summaryThirdText;

  public static final int tabs;

  public static final int tagChipGroup;

  public static final int tagsContainer;

  public static final int thirdMapActionButton;

  public static final int titleText;

  public static final int toolbar;

  public static final int typeInput;

  public static final int typeInputLayout;

  /**
   * Last declared field. Adding a field here also needs an assignment in the static block, or the
   * blank final leaves the class uncompilable.
   */
  public static final int viewPager;

  static  {
    // Within each letter the plain field is smallest, then the 0 field, then the 1 field. For
    // example, viewIdA is 2131362121, viewIdA0 is 2131362838 and viewIdA1 is 2131363767.
    viewIdA = 2131362121;
    viewIdA0 = 2131362838;
    viewIdA1 = 2131363767;
    // Each upper-case series rises with the alphabet. For example, viewIdA is 2131362121, viewIdB
    // is 2131362122 and viewIdC is 2131362123.
    viewIdB = 2131362122;
    viewIdB0 = 2131362857;
    viewIdB1 = 2131363769;
    viewIdC = 2131362123;
    viewIdC0 = 2131362858;
    viewIdC1 = 2131363779;
    viewIdD = 2131362124;
    viewIdD0 = 2131362863;
    viewIdD1 = 2131363803;
    viewIdE = 2131362125;
    viewIdE0 = 2131362864;
    viewIdE1 = 2131363828;
    // The values are not contiguous: viewIdE is 2131362125 but viewIdF is 2131362152. An id cannot
    // be found by adding an offset to its neighbour's id.
    viewIdF = 2131362152;
    viewIdF0 = 2131362866;
    viewIdF1 = 2131363835;
    viewIdG = 2131362153;
    viewIdG0 = 2131362879;
    viewIdG1 = 2131363841;
    // Another gap: viewIdG is 2131362153 and viewIdH is 2131362248.
    viewIdH = 2131362248;
    viewIdH0 = 2131362881;
    viewIdH1 = 2131363846;
    viewIdI = 2131362249;
    viewIdI0 = 2131362893;
    viewIdI1 = 2131363847;
    viewIdJ = 2131362268;
    viewIdJ0 = 2131362894;
    viewIdJ1 = 2131363849;
    viewIdK = 2131362269;
    // viewIdK0 jumps to 2131362920 from viewIdJ0 at 2131362894. The 0 series still rises letter by
    // letter.
    viewIdK0 = 2131362920;
    viewIdK1 = 2131363861;
    viewIdL = 2131362288;
    viewIdL0 = 2131362921;
    viewIdL1 = 2131363887;
    viewIdM = 2131362290;
    viewIdM0 = 2131362922;
    viewIdM1 = 2131363923;
    viewIdN = 2131362296;
    viewIdN0 = 2131362923;
    viewIdN1 = 2131363948;
    viewIdO = 2131362300;
    viewIdO0 = 2131362924;
    viewIdO1 = 2131363999;
    viewIdP = 2131362307;
    viewIdP0 = 2131362928;
    viewIdP1 = 2131364009;
    viewIdQ = 2131362309;
    viewIdQ0 = 2131362929;
    viewIdQ1 = 2131364010;
    viewIdR = 2131362310;
    viewIdR0 = 2131362931;
    viewIdR1 = 2131364012;
    viewIdS = 2131362311;
    viewIdS0 = 2131362935;
    viewIdS1 = 2131364022;
    viewIdT = 2131362312;
    viewIdT0 = 2131362938;
    viewIdT1 = 2131364024;
    viewIdU = 2131362313;
    viewIdU0 = 2131362958;
    viewIdU1 = 2131364025;
    viewIdV = 2131362314;
    viewIdV0 = 2131362961;
    viewIdV1 = 2131364027;
    viewIdW = 2131362315;
    viewIdW0 = 2131362978;
    viewIdW1 = 2131364059;
    viewIdX = 2131362319;
    viewIdX0 = 2131362989;
    viewIdX1 = 2131364133;
    viewIdY = 2131362320;
    // viewIdY0 is 2131363016, just above viewIdX0 at 2131362989. It is still far below the
    // smallest 1 value, viewIdA1 at 2131363767.
    viewIdY0 = 2131363016;
    viewIdY1 = 2131364171;
    viewIdZ = 2131362323;
    viewIdZ0 = 2131363029;
    // Last upper-case value; viewIdZ1 at 2131364178 is the largest literal in the class.
    viewIdZ1 = 2131364178;
    // Every lower-case field sits below its upper-case counterpart group. For example,
    // viewIdLowerZ at 2131362115 is below viewIdA at 2131362121, and viewIdLowerZ1 at 2131363760
    // is below viewIdA1 at 2131363767. The full order is lower plain, upper plain, lower 0, upper
    // 0, lower 1, upper 1, so all 156 literals are distinct.
    viewIdLowerA = 2131361863;
    // viewIdLowerA0 at 2131362341 is above viewIdZ at 2131362323, so the lower 0 series starts
    // after the whole upper plain series.
    viewIdLowerA0 = 2131362341;
    viewIdLowerA1 = 2131363053;
    viewIdLowerB = 2131361865;
    viewIdLowerB0 = 2131362353;
    viewIdLowerB1 = 2131363063;
    viewIdLowerC = 2131361866;
    viewIdLowerC0 = 2131362354;
    viewIdLowerC1 = 2131363078;
    viewIdLowerD = 2131361869;
    viewIdLowerD0 = 2131362355;
    viewIdLowerD1 = 2131363091;
    viewIdLowerE = 2131361883;
    viewIdLowerE0 = 2131362359;
    viewIdLowerE1 = 2131363093;
    viewIdLowerF = 2131361887;
    viewIdLowerF0 = 2131362360;
    viewIdLowerF1 = 2131363109;
    viewIdLowerG = 2131361913;
    viewIdLowerG0 = 2131362362;
    viewIdLowerG1 = 2131363116;
    viewIdLowerH = 2131361925;
    viewIdLowerH0 = 2131362363;
    viewIdLowerH1 = 2131363123;
    viewIdLowerI = 2131361955;
    viewIdLowerI0 = 2131362364;
    viewIdLowerI1 = 2131363131;
    viewIdLowerJ = 2131361956;
    viewIdLowerJ0 = 2131362367;
    viewIdLowerJ1 = 2131363157;
    viewIdLowerK = 2131361962;
    viewIdLowerK0 = 2131362368;
    // viewIdLowerK1 jumps to 2131363332 from viewIdLowerJ1 at 2131363157. The lower 1 series keeps
    // rising through Z.
    viewIdLowerK1 = 2131363332;
    viewIdLowerL = 2131361963;
    viewIdLowerL0 = 2131362440;
    viewIdLowerL1 = 2131363359;
    viewIdLowerM = 2131361964;
    viewIdLowerM0 = 2131362442;
    viewIdLowerM1 = 2131363607;
    viewIdLowerN = 2131361973;
    viewIdLowerN0 = 2131362444;
    viewIdLowerN1 = 2131363629;
    viewIdLowerO = 2131361984;
    viewIdLowerO0 = 2131362447;
    viewIdLowerO1 = 2131363630;
    viewIdLowerP = 2131361985;
    viewIdLowerP0 = 2131362449;
    viewIdLowerP1 = 2131363633;
    viewIdLowerQ = 2131361986;
    viewIdLowerQ0 = 2131362451;
    viewIdLowerQ1 = 2131363658;
    viewIdLowerR = 2131361989;
    // viewIdLowerR0 at 2131362716 is well above viewIdLowerQ0 at 2131362451. This is the largest
    // gap in the lower 0 series.
    viewIdLowerR0 = 2131362716;
    viewIdLowerR1 = 2131363675;
    viewIdLowerS = 2131361996;
    viewIdLowerS0 = 2131362718;
    viewIdLowerS1 = 2131363676;
    viewIdLowerT = 2131361999;
    viewIdLowerT0 = 2131362725;
    viewIdLowerT1 = 2131363689;
    viewIdLowerU = 2131362031;
    viewIdLowerU0 = 2131362734;
    viewIdLowerU1 = 2131363692;
    viewIdLowerV = 2131362057;
    viewIdLowerV0 = 2131362766;
    viewIdLowerV1 = 2131363707;
    viewIdLowerW = 2131362080;
    viewIdLowerW0 = 2131362772;
    viewIdLowerW1 = 2131363708;
    viewIdLowerX = 2131362087;
    viewIdLowerX0 = 2131362782;
    viewIdLowerX1 = 2131363730;
    viewIdLowerY = 2131362114;
    viewIdLowerY0 = 2131362808;
    viewIdLowerY1 = 2131363749;
    viewIdLowerZ = 2131362115;
    viewIdLowerZ0 = 2131362809;
    // Last literal assignment. From here on, values are read from R.id instead of written out.
    viewIdLowerZ1 = 2131363760;
    // Each named field takes the current value of the R.id field with the same name during class
    // initialization. These fields therefore always equal R.id, whatever values R.id holds.
    accountName = R.id.accountName;
    actionFilter = R.id.actionFilter;
    actionSearch = R.id.actionSearch;
    actionSort = R.id.actionSort;
    addressInput = R.id.addressInput;
    appbar = R.id.appbar;
    cancelButton = R.id.cancelButton;
    cardImage = R.id.cardImage;
    categoryInput = R.id.categoryInput;
    categoryInputLayout = R.id.categoryInputLayout;
    chipGroup = R.id.chipGroup;
    contactsContainer = R.id.contactsContainer;
    contentFab = R.id.contentFab;
    customerAddress = R.id.customerAddress;
    customerAvatar = R.id.customerAvatar;
    detailText = R.id.detailText;
    emailInput = R.id.emailInput;
    emailInputLayout = R.id.emailInputLayout;
    errorText = R.id.errorText;
    extraInputLayout = R.id.extraInputLayout;
    extraText = R.id.extraText;
    fabAdd = R.id.fabAdd;
    fabCreate = R.id.fabCreate;
    fabEdit = R.id.fabEdit;
    fabMenu = R.id.fabMenu;
    fabNewCustomer = R.id.fabNewCustomer;
    fabNewJob = R.id.fabNewJob;
    fabNewQuote = R.id.fabNewQuote;
    firstFieldInput = R.id.firstFieldInput;
    firstFieldLayout = R.id.firstFieldLayout;
    firstMapActionButton = R.id.firstMapActionButton;
    formActionButton = R.id.formActionButton;
    formHeaderText = R.id.formHeaderText;
    formProgress = R.id.formProgress;
    formScrollView = R.id.formScrollView;
    formTitleText = R.id.formTitleText;
    fourthMapActionButton = R.id.fourthMapActionButton;
    itemImage = R.id.itemImage;
    mapCard = R.id.mapCard;
    mapImage = R.id.mapImage;
    // The three map-related ids, mapCard, mapImage and mapView, are copied separately, so they can
    // differ even though their names are alike.
    mapView = R.id.mapView;
    menuButton = R.id.menuButton;
    nameInput = R.id.nameInput;
    nameInputLayout = R.id.nameInputLayout;
    phoneInput = R.id.phoneInput;
    phoneInputLayout = R.id.phoneInputLayout;
    pickerFab = R.id.pickerFab;
    profileContentLayout = R.id.profileContentLayout;
    profileFooterLayout = R.id.profileFooterLayout;
    profileHeaderLayout = R.id.profileHeaderLayout;
    profileTitleText = R.id.profileTitleText;
    saveButton = R.id.saveButton;
    secondFieldInput = R.id.secondFieldInput;
    secondFieldLayout = R.id.secondFieldLayout;
    secondMapActionButton = R.id.secondMapActionButton;
    subtitleText = R.id.subtitleText;
    summaryContainer = R.id.summaryContainer;
    summaryDetail = R.id.summaryDetail;
    summaryRowLayout = R.id.summaryRowLayout;
    summaryRowText = R.id.summaryRowText;
    summarySecondText = R.id.summarySecondText;
    summarySubtitle = R.id.summarySubtitle;
    summaryThirdText = R.id.summaryThirdText;
    tabs = R.id.tabs;
    tagChipGroup = R.id.tagChipGroup;
    tagsContainer = R.id.tagsContainer;
    thirdMapActionButton = R.id.thirdMapActionButton;
    titleText = R.id.titleText;
    toolbar = R.id.toolbar;
    typeInput = R.id.typeInput;
    typeInputLayout = R.id.typeInputLayout;
    // Last assignment. A field declared above without a line here, or assigned twice, is a compile
    // error.
    viewPager = R.id.viewPager;
  }
}
