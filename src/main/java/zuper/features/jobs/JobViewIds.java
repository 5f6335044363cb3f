/*
 * View id ints with no methods or state; every field is public static final. The first 185 fields,
 * VIEW_a through VIEW_C2, hold literal values, so the compiler copies each value into any class
 * that reads it. A changed value therefore reaches that class only after the class is recompiled.
 * The fields after them take their values from R.id by name, so they carry whatever R.id holds
 * when this class is compiled.
 */
package zuper.features.jobs;

public final class JobViewIds {
  /**
   * The names run from VIEW_a to VIEW_z, then VIEW_A to VIEW_Z, then repeat those 52 letters with
   * suffix 0 and then suffix 1, and end with suffix 2. Across that order the values strictly
   * ascend and no two are equal, so each value belongs to at most one VIEW_ name.
   */
  public static final int VIEW_a = 2131361866;

  public static final int VIEW_b = 2131361867;

  public static final int VIEW_c = 2131361878;

  public static final int VIEW_d = 2131361883;

  public static final int VIEW_e = 2131361894;

  public static final int VIEW_f = 2131361895;

  public static final int VIEW_g = 2131361913;

  public static final int VIEW_h = 2131361932;

  public static final int VIEW_i = 2131361933;

  public static final int VIEW_j = 2131361935;

  public static final int VIEW_k = 2131361945;

  public static final int VIEW_l = 2131361946;

  public static final int VIEW_m = 2131361955;

  public static final int VIEW_n = 2131361962;

  public static final int VIEW_o = 2131361963;

  public static final int VIEW_p = 2131361983;

  public static final int VIEW_q = 2131361997;

  public static final int VIEW_r = 2131361999;

  public static final int VIEW_s = 2131362006;

  public static final int VIEW_t = 2131362013;

  public static final int VIEW_u = 2131362030;

  public static final int VIEW_v = 2131362031;

  public static final int VIEW_w = 2131362032;

  public static final int VIEW_x = 2131362043;

  public static final int VIEW_y = 2131362044;

  public static final int VIEW_z = 2131362057;

  /**
   * Because they are compile-time constants, the VIEW_ fields can serve as switch case labels. The
   * named fields further down can do so only if the R.id fields they read are constants too.
   */
  public static final int VIEW_A = 2131362063;

  public static final int VIEW_B = 2131362072;

  public static final int VIEW_C = 2131362074;

  public static final int VIEW_D = 2131362075;

  public static final int VIEW_E = 2131362084;

  public static final int VIEW_F = 2131362087;

  public static final int VIEW_G = 2131362097;

  public static final int VIEW_H = 2131362098;

  public static final int VIEW_I = 2131362113;

  public static final int VIEW_J = 2131362121;

  public static final int VIEW_K = 2131362122;

  public static final int VIEW_L = 2131362154;

  public static final int VIEW_M = 2131362252;

  public static final int VIEW_N = 2131362256;

  public static final int VIEW_O = 2131362257;

  public static final int VIEW_P = 2131362258;

  public static final int VIEW_Q = 2131362259;

  public static final int VIEW_R = 2131362262;

  public static final int VIEW_S = 2131362268;

  public static final int VIEW_T = 2131362269;

  public static final int VIEW_U = 2131362273;

  public static final int VIEW_V = 2131362281;

  public static final int VIEW_W = 2131362282;

  public static final int VIEW_X = 2131362283;

  public static final int VIEW_Y = 2131362284;

  public static final int VIEW_Z = 2131362286;

  /**
   * The second pass through the letters begins here. The 0 suffix only keeps the name distinct
   * from VIEW_a, and the value still follows on from VIEW_Z's in ascending order.
   */
  public static final int VIEW_a0 = 2131362295;

  public static final int VIEW_b0 = 2131362296;

  public static final int VIEW_c0 = 2131362299;

  public static final int VIEW_d0 = 2131362318;

  public static final int VIEW_e0 = 2131362344;

  public static final int VIEW_f0 = 2131362346;

  public static final int VIEW_g0 = 2131362347;

  public static final int VIEW_h0 = 2131362348;

  public static final int VIEW_i0 = 2131362349;

  public static final int VIEW_j0 = 2131362351;

  public static final int VIEW_k0 = 2131362363;

  public static final int VIEW_l0 = 2131362444;

  public static final int VIEW_m0 = 2131362447;

  public static final int VIEW_n0 = 2131362451;

  public static final int VIEW_o0 = 2131362665;

  public static final int VIEW_p0 = 2131362679;

  public static final int VIEW_q0 = 2131362703;

  public static final int VIEW_r0 = 2131362712;

  public static final int VIEW_s0 = 2131362716;

  public static final int VIEW_t0 = 2131362729;

  public static final int VIEW_u0 = 2131362746;

  public static final int VIEW_v0 = 2131362750;

  public static final int VIEW_w0 = 2131362751;

  public static final int VIEW_x0 = 2131362754;

  public static final int VIEW_y0 = 2131362810;

  public static final int VIEW_z0 = 2131362812;

  public static final int VIEW_A0 = 2131362824;

  public static final int VIEW_B0 = 2131362851;

  public static final int VIEW_C0 = 2131362852;

  public static final int VIEW_D0 = 2131362853;

  public static final int VIEW_E0 = 2131362854;

  public static final int VIEW_F0 = 2131362855;

  public static final int VIEW_G0 = 2131362857;

  public static final int VIEW_H0 = 2131362866;

  public static final int VIEW_I0 = 2131362869;

  public static final int VIEW_J0 = 2131362878;

  public static final int VIEW_K0 = 2131362888;

  public static final int VIEW_L0 = 2131362889;

  public static final int VIEW_M0 = 2131362890;

  public static final int VIEW_N0 = 2131362891;

  public static final int VIEW_O0 = 2131362892;

  public static final int VIEW_P0 = 2131362893;

  public static final int VIEW_Q0 = 2131362899;

  public static final int VIEW_R0 = 2131362914;

  public static final int VIEW_S0 = 2131362915;

  public static final int VIEW_T0 = 2131362916;

  public static final int VIEW_U0 = 2131362917;

  public static final int VIEW_V0 = 2131362918;

  public static final int VIEW_W0 = 2131362923;

  public static final int VIEW_X0 = 2131362924;

  public static final int VIEW_Y0 = 2131362971;

  public static final int VIEW_Z0 = 2131362982;

  public static final int VIEW_a1 = 2131362990;

  public static final int VIEW_b1 = 2131362995;

  public static final int VIEW_c1 = 2131362996;

  public static final int VIEW_d1 = 2131362998;

  public static final int VIEW_e1 = 2131363023;

  public static final int VIEW_f1 = 2131363025;

  public static final int VIEW_g1 = 2131363026;

  public static final int VIEW_h1 = 2131363029;

  public static final int VIEW_i1 = 2131363047;

  public static final int VIEW_j1 = 2131363053;

  public static final int VIEW_k1 = 2131363062;

  public static final int VIEW_l1 = 2131363076;

  public static final int VIEW_m1 = 2131363091;

  public static final int VIEW_n1 = 2131363105;

  public static final int VIEW_o1 = 2131363123;

  public static final int VIEW_p1 = 2131363124;

  public static final int VIEW_q1 = 2131363131;

  public static final int VIEW_r1 = 2131363157;

  public static final int VIEW_s1 = 2131363187;

  public static final int VIEW_t1 = 2131363190;

  public static final int VIEW_u1 = 2131363191;

  public static final int VIEW_v1 = 2131363332;

  public static final int VIEW_w1 = 2131363359;

  public static final int VIEW_x1 = 2131363375;

  public static final int VIEW_y1 = 2131363384;

  public static final int VIEW_z1 = 2131363415;

  public static final int VIEW_A1 = 2131363607;

  public static final int VIEW_B1 = 2131363621;

  public static final int VIEW_C1 = 2131363628;

  public static final int VIEW_D1 = 2131363656;

  public static final int VIEW_E1 = 2131363657;

  public static final int VIEW_F1 = 2131363659;

  public static final int VIEW_G1 = 2131363660;

  public static final int VIEW_H1 = 2131363661;

  public static final int VIEW_I1 = 2131363662;

  public static final int VIEW_J1 = 2131363693;

  public static final int VIEW_K1 = 2131363705;

  public static final int VIEW_L1 = 2131363706;

  public static final int VIEW_M1 = 2131363714;

  public static final int VIEW_N1 = 2131363715;

  public static final int VIEW_O1 = 2131363716;

  public static final int VIEW_P1 = 2131363717;

  public static final int VIEW_Q1 = 2131363718;

  public static final int VIEW_R1 = 2131363727;

  public static final int VIEW_S1 = 2131363728;

  public static final int VIEW_T1 = 2131363730;

  public static final int VIEW_U1 = 2131363762;

  public static final int VIEW_V1 = 2131363764;

  public static final int VIEW_W1 = 2131363765;

  public static final int VIEW_X1 = 2131363769;

  public static final int VIEW_Y1 = 2131363770;

  public static final int VIEW_Z1 = 2131363789;

  /**
   * The third pass, with suffix 2, stops at C after 29 names, so VIEW_D2 and any later letter with
   * suffix 2 do not exist.
   */
  public static final int VIEW_a2 = 2131363800;

  public static final int VIEW_b2 = 2131363823;

  public static final int VIEW_c2 = 2131363828;

  public static final int VIEW_d2 = 2131363841;

  public static final int VIEW_e2 = 2131363857;

  public static final int VIEW_f2 = 2131363858;

  public static final int VIEW_g2 = 2131363880;

  public static final int VIEW_h2 = 2131363882;

  public static final int VIEW_i2 = 2131363886;

  public static final int VIEW_j2 = 2131363888;

  public static final int VIEW_k2 = 2131363905;

  public static final int VIEW_l2 = 2131363906;

  /**
   * VIEW_m2 here and m2 among the named fields are separate fields. This one is a literal, the
   * other reads R.id.m2, and nothing in the class ties their two values together.
   */
  public static final int VIEW_m2 = 2131363908;

  public static final int VIEW_n2 = 2131363931;

  public static final int VIEW_o2 = 2131363942;

  public static final int VIEW_p2 = 2131363943;

  public static final int VIEW_q2 = 2131363944;

  public static final int VIEW_r2 = 2131363999;

  public static final int VIEW_s2 = 2131364008;

  public static final int VIEW_t2 = 2131364028;

  public static final int VIEW_u2 = 2131364032;

  public static final int VIEW_v2 = 2131364052;

  public static final int VIEW_w2 = 2131364063;

  public static final int VIEW_x2 = 2131364106;

  public static final int VIEW_y2 = 2131364111;

  public static final int VIEW_z2 = 2131364112;

  public static final int VIEW_A2 = 2131364133;

  public static final int VIEW_B2 = 2131364171;

  /**
   * This is the largest literal in the class. Every field after it reads R.id instead of holding a
   * literal.
   */
  public static final int VIEW_C2 = 2131364178;

  // The view ids by name, as the binding classes read them (R.id of this module).
  public static final int SEARCH = R.id.action_search;

  /**
   * Each right-hand side resolves against zuper.features.jobs.R, the R class of this package,
   * because R is used unqualified without an import. A name missing from R.id stops this class
   * from compiling.
   */
  public static final int actionButton = R.id.actionButton;

  /**
   * The named fields are sorted in plain character-code order: upper case comes before underscore,
   * which comes before lower case. Digits compare one character at a time, so captionText10 sits
   * before captionText2.
   */
  public static final int active_switch = R.id.active_switch;

  public static final int addButton = R.id.addButton;

  public static final int add_customer_button = R.id.add_customer_button;

  public static final int address_header = R.id.address_header;

  public static final int address_input = R.id.address_input;

  public static final int address_label = R.id.address_label;

  public static final int address_layout = R.id.address_layout;

  public static final int address_value = R.id.address_value;

  public static final int amountLayout = R.id.amountLayout;

  public static final int appBar = R.id.appBar;

  public static final int applyButton = R.id.applyButton;

  public static final int barrier = R.id.barrier;

  public static final int barrier1 = R.id.barrier1;

  public static final int barrier2 = R.id.barrier2;

  public static final int billing_address_label = R.id.billing_address_label;

  public static final int billing_address_value = R.id.billing_address_value;

  public static final int bottomBar = R.id.bottomBar;

  public static final int buttonCall = R.id.buttonCall;

  public static final int buttonNavigate = R.id.buttonNavigate;

  /**
   * Most named fields share the name of the R.id field they read. SEARCH, c, e and f instead read
   * R.id fields that begin with action_, so looking up R.id by one of these four field names
   * misses them.
   */
  public static final int c = R.id.action_pick_on_map;

  public static final int calendarLayout = R.id.calendarLayout;

  public static final int calendarView = R.id.calendarView;

  public static final int cancelButton = R.id.cancelButton;

  /**
   * captionText1 through captionText15 form a numbered run of fifteen names. The labelText run
   * below stops at labelText14.
   */
  public static final int captionText1 = R.id.captionText1;

  public static final int captionText10 = R.id.captionText10;

  public static final int captionText11 = R.id.captionText11;

  public static final int captionText12 = R.id.captionText12;

  public static final int captionText13 = R.id.captionText13;

  public static final int captionText14 = R.id.captionText14;

  public static final int captionText15 = R.id.captionText15;

  public static final int captionText2 = R.id.captionText2;

  public static final int captionText3 = R.id.captionText3;

  public static final int captionText4 = R.id.captionText4;

  public static final int captionText5 = R.id.captionText5;

  public static final int captionText6 = R.id.captionText6;

  public static final int captionText7 = R.id.captionText7;

  public static final int captionText8 = R.id.captionText8;

  public static final int captionText9 = R.id.captionText9;

  public static final int card = R.id.card;

  public static final int card_view = R.id.card_view;

  public static final int categoryInput = R.id.categoryInput;

  public static final int categoryLayout = R.id.categoryLayout;

  public static final int checkBoxLabel = R.id.checkBoxLabel;

  public static final int chipGroup = R.id.chipGroup;

  public static final int city_input = R.id.city_input;

  public static final int close_button = R.id.close_button;

  public static final int company_input = R.id.company_input;

  public static final int contact_layout = R.id.contact_layout;

  public static final int contentLayout = R.id.contentLayout;

  public static final int content_layout = R.id.content_layout;

  public static final int country_input = R.id.country_input;

  public static final int customer_details_header = R.id.customer_details_header;

  public static final int dateRow = R.id.dateRow;

  public static final int dateText = R.id.dateText;

  public static final int deleteButton = R.id.deleteButton;

  public static final int descriptionEdit = R.id.descriptionEdit;

  public static final int descriptionLayout = R.id.descriptionLayout;

  public static final int detailBarrier = R.id.detailBarrier;

  public static final int detailCard = R.id.detailCard;

  public static final int detailGroup = R.id.detailGroup;

  public static final int details_group = R.id.details_group;

  public static final int details_layout = R.id.details_layout;

  public static final int e = R.id.action_service_address;

  public static final int email_input = R.id.email_input;

  public static final int empty_add_button = R.id.empty_add_button;

  public static final int errorText = R.id.errorText;

  public static final int f = R.id.action_existing_address;

  public static final int fab = R.id.fab;

  public static final int filterBarrier = R.id.filterBarrier;

  public static final int filterCheckBox = R.id.filterCheckBox;

  public static final int filterChipGroup = R.id.filterChipGroup;

  public static final int filterContent = R.id.filterContent;

  public static final int filterForm = R.id.filterForm;

  public static final int filterTitle = R.id.filterTitle;

  /**
   * Only the first and second ordinals have DateLabel and DatePicker fields. All four ordinals,
   * first through fourth, have Dropdown, DropdownLayout, Input and InputLayout fields.
   */
  public static final int firstDateLabel = R.id.firstDateLabel;

  public static final int firstDatePicker = R.id.firstDatePicker;

  public static final int firstDropdown = R.id.firstDropdown;

  public static final int firstDropdownLayout = R.id.firstDropdownLayout;

  public static final int firstInput = R.id.firstInput;

  public static final int firstInputLayout = R.id.firstInputLayout;

  public static final int first_name_input = R.id.first_name_input;

  public static final int footerGroup = R.id.footerGroup;

  public static final int footerPanel = R.id.footerPanel;

  public static final int fourthDropdown = R.id.fourthDropdown;

  public static final int fourthDropdownLayout = R.id.fourthDropdownLayout;

  public static final int fourthInput = R.id.fourthInput;

  public static final int fourthInputLayout = R.id.fourthInputLayout;

  public static final int fragmentContainer = R.id.fragmentContainer;

  public static final int frameContainer = R.id.frameContainer;

  public static final int guideline = R.id.guideline;

  public static final int headerCard = R.id.headerCard;

  public static final int headerGroup = R.id.headerGroup;

  public static final int headerLayout = R.id.headerLayout;

  public static final int headerPanel = R.id.headerPanel;

  public static final int helperText = R.id.helperText;

  public static final int image_text_bottom_text = R.id.image_text_bottom_text;

  public static final int image_text_collapse = R.id.image_text_collapse;

  public static final int image_text_navigation = R.id.image_text_navigation;

  public static final int image_text_top_text = R.id.image_text_top_text;

  public static final int infoCard = R.id.infoCard;

  public static final int infoText = R.id.infoText;

  public static final int itemContent = R.id.itemContent;

  public static final int itemImage = R.id.itemImage;

  public static final int itemList = R.id.itemList;

  public static final int jobCard = R.id.jobCard;

  public static final int job_card_content = R.id.job_card_content;

  public static final int job_card_image = R.id.job_card_image;

  public static final int job_card_primary_text = R.id.job_card_primary_text;

  public static final int job_detail_barrier = R.id.job_detail_barrier;

  public static final int job_detail_detail_text = R.id.job_detail_detail_text;

  public static final int job_detail_first_button = R.id.job_detail_first_button;

  public static final int job_detail_first_image = R.id.job_detail_first_image;

  public static final int job_detail_second_button = R.id.job_detail_second_button;

  public static final int job_detail_second_image = R.id.job_detail_second_image;

  public static final int job_detail_subtitle_text = R.id.job_detail_subtitle_text;

  /**
   * labelText1 through labelText14 are fourteen separate R.id fields. Their numbers sort as text,
   * so labelText10 through labelText14 come before labelText2.
   */
  public static final int labelText1 = R.id.labelText1;

  public static final int labelText10 = R.id.labelText10;

  public static final int labelText11 = R.id.labelText11;

  public static final int labelText12 = R.id.labelText12;

  public static final int labelText13 = R.id.labelText13;

  public static final int labelText14 = R.id.labelText14;

  public static final int labelText2 = R.id.labelText2;

  public static final int labelText3 = R.id.labelText3;

  public static final int labelText4 = R.id.labelText4;

  public static final int labelText5 = R.id.labelText5;

  public static final int labelText6 = R.id.labelText6;

  public static final int labelText7 = R.id.labelText7;

  public static final int labelText8 = R.id.labelText8;

  public static final int labelText9 = R.id.labelText9;

  public static final int last_name_input = R.id.last_name_input;

  public static final int loadingBar = R.id.loadingBar;

  public static final int locationInput = R.id.locationInput;

  public static final int locationRow = R.id.locationRow;

  public static final int m2 = R.id.m2;

  public static final int maxPriceInput = R.id.maxPriceInput;

  public static final int maxPriceLayout = R.id.maxPriceLayout;

  public static final int minPriceInput = R.id.minPriceInput;

  public static final int minPriceLayout = R.id.minPriceLayout;

  public static final int mobile_label = R.id.mobile_label;

  public static final int mobile_value = R.id.mobile_value;

  public static final int nextImage = R.id.nextImage;

  public static final int noteLayout = R.id.noteLayout;

  public static final int overviewCard = R.id.overviewCard;

  public static final int ownerLayout = R.id.ownerLayout;

  public static final int phone_input = R.id.phone_input;

  public static final int phone_label = R.id.phone_label;

  public static final int phone_value = R.id.phone_value;

  public static final int placeholderStub = R.id.placeholderStub;

  public static final int previousImage = R.id.previousImage;

  public static final int proceed_button = R.id.proceed_button;

  public static final int recyclerView = R.id.recyclerView;

  public static final int refreshLayout = R.id.refreshLayout;

  public static final int resultList = R.id.resultList;

  public static final int resultText = R.id.resultText;

  /**
   * saveButton and save_button read different R.id fields, as do submitButton and submit_button
   * and contentLayout and content_layout. Each pair therefore gives two different ids, and a
   * lookup by one spelling does not return a view that carries the other.
   */
  public static final int saveButton = R.id.saveButton;

  public static final int save_button = R.id.save_button;

  public static final int scrollView = R.id.scrollView;

  public static final int secondDateLabel = R.id.secondDateLabel;

  public static final int secondDatePicker = R.id.secondDatePicker;

  public static final int secondDropdown = R.id.secondDropdown;

  public static final int secondDropdownLayout = R.id.secondDropdownLayout;

  public static final int secondInput = R.id.secondInput;

  public static final int secondInputLayout = R.id.secondInputLayout;

  public static final int state_input = R.id.state_input;

  public static final int statusInput = R.id.statusInput;

  public static final int submitButton = R.id.submitButton;

  public static final int submit_button = R.id.submit_button;

  public static final int subtitleText = R.id.subtitleText;

  public static final int summaryBarrier = R.id.summaryBarrier;

  public static final int summaryCard = R.id.summaryCard;

  public static final int summaryGuideline = R.id.summaryGuideline;

  public static final int switch_label = R.id.switch_label;

  public static final int t = R.id.t;

  public static final int tagGroup = R.id.tagGroup;

  public static final int thirdDropdown = R.id.thirdDropdown;

  public static final int thirdDropdownLayout = R.id.thirdDropdownLayout;

  public static final int thirdInput = R.id.thirdInput;

  public static final int thirdInputLayout = R.id.thirdInputLayout;

  /**
   * Each of the ten til_ names below has a partner ending in _input in this class, from
   * til_address with address_input to til_zip with zip_input.
   */
  public static final int til_address = R.id.til_address;

  public static final int til_city = R.id.til_city;

  public static final int til_company = R.id.til_company;

  public static final int til_country = R.id.til_country;

  public static final int til_email = R.id.til_email;

  public static final int til_first_name = R.id.til_first_name;

  public static final int til_last_name = R.id.til_last_name;

  public static final int til_phone = R.id.til_phone;

  public static final int til_state = R.id.til_state;

  public static final int til_zip = R.id.til_zip;

  public static final int timeRow = R.id.timeRow;

  public static final int titleEdit = R.id.titleEdit;

  public static final int titleLayout = R.id.titleLayout;

  public static final int titleText = R.id.titleText;

  public static final int title_input = R.id.title_input;

  public static final int title_label = R.id.title_label;

  public static final int toolbar = R.id.toolbar;

  public static final int toolbar_layout = R.id.toolbar_layout;

  public static final int typeInput = R.id.typeInput;

  public static final int u = R.id.u;

  public static final int viewPager = R.id.viewPager;

  /**
   * This is the last field. A new name keeps the class sorted only if it is inserted at its
   * character-code position rather than added after this line.
   */
  public static final int zip_input = R.id.zip_input;

}
