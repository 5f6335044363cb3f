/*
 * Collects view id constants in one class. The first block has fixed int literals under
 * letter-coded names. The second has readable names, each copying an id from this package's R.id.
 * Several readable names copy the same R.id entry as another field, so two names resolve to the
 * same view id. The class has no methods and no mutable state; it exists only to be read.
 */
package zuper.features.timesheet;

/**
 * Declared final with only static fields, so it cannot be subclassed and holds no per-instance
 * data.
 */
public final class ViewIds {
  /**
   * Each literal here is a compile-time constant, so javac copies the number into every class that
   * reads it. A changed value reaches those classes only after they are recompiled. Unlike the
   * R.id fields further down, these numbers do not follow the resource table when it changes.
   */
  public static final int viewIdUpperA = 2131362339;

  /**
   * Each Upper letter has a companion with suffix 0. The 26 plain values run from 2131362339 to
   * 2131362872 and the 26 suffixed values from 2131363685 to 2131364033, so the two series never
   * overlap.
   */
  public static final int viewIdUpperA0 = 2131363685;

  public static final int viewIdUpperB = 2131362345;

  public static final int viewIdUpperB0 = 2131363694;

  public static final int viewIdUpperC = 2131362352;

  public static final int viewIdUpperC0 = 2131363703;

  public static final int viewIdUpperD = 2131362356;

  public static final int viewIdUpperD0 = 2131363741;

  public static final int viewIdUpperE = 2131362357;

  public static final int viewIdUpperE0 = 2131363774;

  public static final int viewIdUpperF = 2131362358;

  public static final int viewIdUpperF0 = 2131363823;

  public static final int viewIdUpperG = 2131362450;

  public static final int viewIdUpperG0 = 2131363824;

  public static final int viewIdUpperH = 2131362452;

  public static final int viewIdUpperH0 = 2131363828;

  public static final int viewIdUpperI = 2131362516;

  public static final int viewIdUpperI0 = 2131363844;

  public static final int viewIdUpperJ = 2131362673;

  public static final int viewIdUpperJ0 = 2131363845;

  public static final int viewIdUpperK = 2131362678;

  public static final int viewIdUpperK0 = 2131363943;

  public static final int viewIdUpperL = 2131362712;

  public static final int viewIdUpperL0 = 2131363944;

  public static final int viewIdUpperM = 2131362740;

  public static final int viewIdUpperM0 = 2131363975;

  public static final int viewIdUpperN = 2131362743;

  public static final int viewIdUpperN0 = 2131363977;

  public static final int viewIdUpperO = 2131362744;

  public static final int viewIdUpperO0 = 2131363978;

  public static final int viewIdUpperP = 2131362750;

  public static final int viewIdUpperP0 = 2131363979;

  public static final int viewIdUpperQ = 2131362751;

  public static final int viewIdUpperQ0 = 2131363980;

  public static final int viewIdUpperR = 2131362767;

  public static final int viewIdUpperR0 = 2131363981;

  public static final int viewIdUpperS = 2131362794;

  public static final int viewIdUpperS0 = 2131363982;

  public static final int viewIdUpperT = 2131362839;

  public static final int viewIdUpperT0 = 2131363983;

  public static final int viewIdUpperU = 2131362840;

  public static final int viewIdUpperU0 = 2131363984;

  public static final int viewIdUpperV = 2131362841;

  public static final int viewIdUpperV0 = 2131364015;

  public static final int viewIdUpperW = 2131362842;

  public static final int viewIdUpperW0 = 2131364017;

  public static final int viewIdUpperX = 2131362865;

  public static final int viewIdUpperX0 = 2131364019;

  public static final int viewIdUpperY = 2131362871;

  public static final int viewIdUpperY0 = 2131364032;

  public static final int viewIdUpperZ = 2131362872;

  public static final int viewIdUpperZ0 = 2131364033;

  /**
   * The Lower series has up to three variants per letter: plain, 0 and 1. Across all five series
   * the 128 literals are pairwise distinct, so each number identifies exactly one name here.
   */
  public static final int viewIdLowerA = 2131361870;

  public static final int viewIdLowerA0 = 2131362911;

  /**
   * The suffix-1 values run from 2131364048 to 2131364167, above every Upper suffix-0 value.
   */
  public static final int viewIdLowerA1 = 2131364048;

  public static final int viewIdLowerB = 2131361891;

  public static final int viewIdLowerB0 = 2131362912;

  public static final int viewIdLowerB1 = 2131364049;

  public static final int viewIdLowerC = 2131361892;

  public static final int viewIdLowerC0 = 2131362913;

  public static final int viewIdLowerC1 = 2131364052;

  public static final int viewIdLowerD = 2131361913;

  public static final int viewIdLowerD0 = 2131362919;

  public static final int viewIdLowerD1 = 2131364056;

  public static final int viewIdLowerE = 2131361990;

  public static final int viewIdLowerE0 = 2131362925;

  public static final int viewIdLowerE1 = 2131364057;

  public static final int viewIdLowerF = 2131361992;

  public static final int viewIdLowerF0 = 2131362926;

  public static final int viewIdLowerF1 = 2131364058;

  public static final int viewIdLowerG = 2131361995;

  public static final int viewIdLowerG0 = 2131362927;

  public static final int viewIdLowerG1 = 2131364059;

  public static final int viewIdLowerH = 2131362013;

  public static final int viewIdLowerH0 = 2131362933;

  public static final int viewIdLowerH1 = 2131364061;

  public static final int viewIdLowerI = 2131362038;

  public static final int viewIdLowerI0 = 2131362963;

  public static final int viewIdLowerI1 = 2131364062;

  public static final int viewIdLowerJ = 2131362043;

  public static final int viewIdLowerJ0 = 2131362966;

  public static final int viewIdLowerJ1 = 2131364063;

  public static final int viewIdLowerK = 2131362044;

  public static final int viewIdLowerK0 = 2131363001;

  public static final int viewIdLowerK1 = 2131364072;

  public static final int viewIdLowerL = 2131362092;

  public static final int viewIdLowerL0 = 2131363025;

  public static final int viewIdLowerL1 = 2131364073;

  public static final int viewIdLowerM = 2131362135;

  public static final int viewIdLowerM0 = 2131363026;

  public static final int viewIdLowerM1 = 2131364080;

  public static final int viewIdLowerN = 2131362149;

  public static final int viewIdLowerN0 = 2131363029;

  public static final int viewIdLowerN1 = 2131364081;

  public static final int viewIdLowerO = 2131362150;

  public static final int viewIdLowerO0 = 2131363053;

  public static final int viewIdLowerO1 = 2131364084;

  public static final int viewIdLowerP = 2131362154;

  public static final int viewIdLowerP0 = 2131363059;

  public static final int viewIdLowerP1 = 2131364096;

  public static final int viewIdLowerQ = 2131362176;

  public static final int viewIdLowerQ0 = 2131363100;

  public static final int viewIdLowerQ1 = 2131364097;

  public static final int viewIdLowerR = 2131362179;

  public static final int viewIdLowerR0 = 2131363113;

  public static final int viewIdLowerR1 = 2131364098;

  public static final int viewIdLowerS = 2131362180;

  public static final int viewIdLowerS0 = 2131363124;

  public static final int viewIdLowerS1 = 2131364119;

  public static final int viewIdLowerT = 2131362181;

  public static final int viewIdLowerT0 = 2131363218;

  public static final int viewIdLowerT1 = 2131364132;

  public static final int viewIdLowerU = 2131362217;

  public static final int viewIdLowerU0 = 2131363332;

  public static final int viewIdLowerU1 = 2131364133;

  public static final int viewIdLowerV = 2131362266;

  public static final int viewIdLowerV0 = 2131363349;

  public static final int viewIdLowerV1 = 2131364165;

  public static final int viewIdLowerW = 2131362271;

  public static final int viewIdLowerW0 = 2131363383;

  public static final int viewIdLowerW1 = 2131364166;

  public static final int viewIdLowerX = 2131362301;

  public static final int viewIdLowerX0 = 2131363681;

  public static final int viewIdLowerX1 = 2131364167;

  public static final int viewIdLowerY = 2131362302;

  public static final int viewIdLowerY0 = 2131363682;

  /**
   * Lower Y and Z stop at suffix 0; the suffix-1 series has only 24 fields, A through X.
   */
  public static final int viewIdLowerZ = 2131362338;

  public static final int viewIdLowerZ0 = 2131363683;

  // View ids by the names the binding classes and screens use.
  public static final int actionLayout = R.id.actionLayout;
  /**
   * Each field below reads an R.id entry of this package's R class, so it follows whatever value
   * R.id holds. Most field names match the R.id name they read; the exceptions are noted where
   * they occur.
   */
  public static final int actionTimeoffHistory = R.id.actionTimeoffHistory;
  /**
   * viewAction at the end of the class reads the same R.id.actionsFrame entry, so both names give
   * one id.
   */
  public static final int actionsFrame = R.id.actionsFrame;
  public static final int addButton = R.id.addButton;
  public static final int amountText = R.id.amountText;
  public static final int appBar = R.id.appBar;
  public static final int autoComplete = R.id.autoComplete;
  public static final int avatar = R.id.avatar;
  public static final int badge = R.id.badge;
  public static final int barrier = R.id.barrier;
  public static final int billableSwitch = R.id.billableSwitch;
  public static final int bottomDivider = R.id.bottomDivider;
  public static final int breakInput = R.id.breakInput;
  public static final int breakLabel = R.id.breakLabel;
  public static final int breakLayout = R.id.breakLayout;
  public static final int breakText = R.id.breakText;
  public static final int calendarHeadLayout = R.id.calendarHeadLayout;
  public static final int calendarHeader = R.id.calendarHeader;
  public static final int calendarIcon = R.id.calendarIcon;
  public static final int calendarLayout = R.id.calendarLayout;
  public static final int calendarTitle = R.id.calendarTitle;
  public static final int calendarView = R.id.calendarView;
  /**
   * cancelAction reads R.id.deleteButton, the same entry as deleteButton below. A view found under
   * one name is the view found under the other, and pointing either field at another id would
   * separate them.
   */
  public static final int cancelAction = R.id.deleteButton;
  public static final int cardView = R.id.cardView;
  public static final int clientLayout = R.id.clientLayout;
  public static final int clientSubdivision = R.id.clientSubdivision;
  public static final int collapsingToolbar = R.id.collapsingToolbar;
  public static final int compactCalendarView = R.id.compactCalendarView;
  public static final int contentLayout = R.id.contentLayout;
  public static final int dateInput = R.id.dateInput;
  public static final int dateLayout = R.id.dateLayout;
  public static final int dateSubdivision = R.id.dateSubdivision;
  public static final int dateText = R.id.dateText;
  /**
   * Shares its id with cancelAction above.
   */
  public static final int deleteButton = R.id.deleteButton;
  public static final int descriptionInput = R.id.descriptionInput;
  public static final int descriptionLayout = R.id.descriptionLayout;
  public static final int descriptionText = R.id.descriptionText;
  public static final int detailLayout = R.id.detailLayout;
  public static final int detailsGroup = R.id.detailsGroup;
  public static final int divider = R.id.divider;
  public static final int dueDateLayout = R.id.dueDateLayout;
  public static final int durationText = R.id.durationText;
  /**
   * editAction reads R.id.editButton, the same entry as editButton on the next line, so the two
   * names always hold equal values.
   */
  public static final int editAction = R.id.editButton;
  public static final int editButton = R.id.editButton;
  /**
   * The field name is camel case, but the entry it reads is empty_label. Only this entry and
   * button_create are snake-case R.id names in this block.
   */
  public static final int emptyLabel = R.id.empty_label;
  public static final int endDateInput = R.id.endDateInput;
  public static final int endDateLayout = R.id.endDateLayout;
  public static final int endInput = R.id.endInput;
  public static final int endLabel = R.id.endLabel;
  public static final int endText = R.id.endText;
  public static final int endTimeInput = R.id.endTimeInput;
  public static final int endTimeLayout = R.id.endTimeLayout;
  public static final int errorText = R.id.errorText;
  public static final int extraLayout = R.id.extraLayout;
  public static final int extraText = R.id.extraText;
  public static final int fab = R.id.fab;
  public static final int footerDivider = R.id.footerDivider;
  public static final int formScrollView = R.id.formScrollView;
  /**
   * fragment_container reads R.id.frameLayout, the same entry as frameLayout on the next line, so
   * both names give one id.
   */
  public static final int fragment_container = R.id.frameLayout;
  public static final int frameLayout = R.id.frameLayout;
  public static final int group = R.id.group;
  public static final int guideline = R.id.guideline;
  public static final int headerLayout = R.id.headerLayout;
  public static final int hoursInput = R.id.hoursInput;
  public static final int hoursLayout = R.id.hoursLayout;
  public static final int icon = R.id.icon;
  public static final int indicator = R.id.indicator;
  public static final int infoIcon = R.id.infoIcon;
  public static final int infoLayout = R.id.infoLayout;
  public static final int infoText = R.id.infoText;
  public static final int inputLayout = R.id.inputLayout;
  public static final int itemBreakText = R.id.itemBreakText;
  public static final int itemDateText = R.id.itemDateText;
  public static final int itemDayText = R.id.itemDayText;
  public static final int itemDurationLabel = R.id.itemDurationLabel;
  public static final int itemDurationText = R.id.itemDurationText;
  public static final int itemEndTimeText = R.id.itemEndTimeText;
  public static final int itemGuideline = R.id.itemGuideline;
  public static final int itemHeader = R.id.itemHeader;
  public static final int itemJobLabel = R.id.itemJobLabel;
  public static final int itemJobText = R.id.itemJobText;
  public static final int itemNoteLabel = R.id.itemNoteLabel;
  public static final int itemNoteText = R.id.itemNoteText;
  public static final int itemStartTimeText = R.id.itemStartTimeText;
  /**
   * jobCountLayout reads R.id.actionLayout, the entry also read by actionLayout at the top of this
   * block.
   */
  public static final int jobCountLayout = R.id.actionLayout;
  public static final int label = R.id.label;
  public static final int leadingIcon = R.id.leadingIcon;
  public static final int monthTimelineView = R.id.monthTimelineView;
  public static final int nameInput = R.id.nameInput;
  public static final int nameText = R.id.nameText;
  public static final int noteInput = R.id.noteInput;
  public static final int noteText = R.id.noteText;
  public static final int notesInput = R.id.notesInput;
  public static final int notesLayout = R.id.notesLayout;
  public static final int overtimeLabel = R.id.overtimeLabel;
  public static final int overtimeText = R.id.overtimeText;
  public static final int payText = R.id.payText;
  public static final int primaryIcon = R.id.primaryIcon;
  public static final int primaryLabel = R.id.primaryLabel;
  public static final int primaryLayout = R.id.primaryLayout;
  public static final int primaryText = R.id.primaryText;
  public static final int progressBar = R.id.progressBar;
  public static final int rateText = R.id.rateText;
  public static final int recyclerView = R.id.recyclerView;
  public static final int restText = R.id.restText;
  /**
   * saveButton reads R.id.button_create. No other field reads that entry, so saveButton is the
   * class's only name for that id.
   */
  public static final int saveButton = R.id.button_create;
  public static final int secondaryIcon = R.id.secondaryIcon;
  public static final int secondaryLabel = R.id.secondaryLabel;
  public static final int secondaryLayout = R.id.secondaryLayout;
  public static final int secondaryText = R.id.secondaryText;
  public static final int startDateInput = R.id.startDateInput;
  public static final int startDateLayout = R.id.startDateLayout;
  public static final int startInput = R.id.startInput;
  public static final int startText = R.id.startText;
  public static final int startTimeInput = R.id.startTimeInput;
  public static final int startTimeLayout = R.id.startTimeLayout;
  public static final int statusChip = R.id.statusChip;
  public static final int statusText = R.id.statusText;
  public static final int submitButton = R.id.submitButton;
  public static final int subtitle = R.id.subtitle;
  public static final int subtitleLabel = R.id.subtitleLabel;
  public static final int subtitleText = R.id.subtitleText;
  public static final int tagLayout = R.id.tagLayout;
  public static final int timeLayout = R.id.timeLayout;
  public static final int title = R.id.title;
  public static final int titleText = R.id.titleText;
  public static final int toolbar = R.id.toolbar;
  public static final int totalAmountText = R.id.totalAmountText;
  public static final int totalText = R.id.totalText;
  public static final int trailingIcon = R.id.trailingIcon;
  public static final int typeDropdown = R.id.typeDropdown;
  public static final int typeLayout = R.id.typeLayout;
  public static final int valueLabel = R.id.valueLabel;
  public static final int valueText = R.id.valueText;
  /**
   * viewAction reads R.id.actionsFrame, the same entry as actionsFrame. It is one of five fields
   * here, along with cancelAction, editAction, fragment_container and jobCountLayout, whose name
   * differs from the R.id entry it reads and which share that entry with another field.
   */
  public static final int viewAction = R.id.actionsFrame;
}
