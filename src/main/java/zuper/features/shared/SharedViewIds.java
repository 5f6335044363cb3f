package zuper.features.shared;

/**
 * View resource ids of the shared feature module.
 */
public final class SharedViewIds {
    /**
     * These are compile-time constants, so Java copies each value into every class that reads it.
     * After changing a value, recompile all users, or they keep comparing against the old number.
     */
    public static final int viewIdA = 2131362664;
    public static final int viewIdA0 = 2131363094;
    public static final int viewIdA1 = 2131364021;
    /**
     * All values in this class are distinct. View id checks such as VideoRecordActivity.onClick
     * depend on that, because two fields with the same value would make one click match both.
     */
    public static final int viewIdB = 2131362667;
    public static final int viewIdB0 = 2131363095;
    public static final int viewIdB1 = 2131364032;
    public static final int viewIdC = 2131362670;
    public static final int viewIdC0 = 2131363125;
    public static final int viewIdC1 = 2131364059;
    public static final int viewIdD = 2131362672;
    public static final int viewIdD0 = 2131363127;
    public static final int viewIdD1 = 2131364086;
    public static final int viewIdE = 2131362674;
    public static final int viewIdE0 = 2131363131;
    public static final int viewIdE1 = 2131364093;
    public static final int viewIdF = 2131362681;
    public static final int viewIdF0 = 2131363140;
    public static final int viewIdF1 = 2131364094;
    public static final int viewIdG = 2131362699;
    public static final int viewIdG0 = 2131363151;
    public static final int viewIdG1 = 2131364100;
    public static final int viewIdH = 2131362707;
    public static final int viewIdH0 = 2131363157;
    public static final int viewIdH1 = 2131364104;
    /**
     * Within each group (plain, 0 and 1), values rise with the letter. Keep that order when
     * inserting a field.
     */
    public static final int viewIdI = 2131362712;
    public static final int viewIdI0 = 2131363193;
    public static final int viewIdI1 = 2131364133;
    public static final int viewIdJ = 2131362715;
    public static final int viewIdJ0 = 2131363202;
    public static final int viewIdJ1 = 2131364181;
    /**
     * Only A to J have a 1 variant. There is no viewIdK1 through viewIdZ1, so such references will
     * not compile.
     */
    public static final int viewIdK = 2131362727;
    public static final int viewIdK0 = 2131363203;
    public static final int viewIdL = 2131362731;
    public static final int viewIdL0 = 2131363204;
    public static final int viewIdM = 2131362734;
    public static final int viewIdM0 = 2131363288;
    public static final int viewIdN = 2131362752;
    public static final int viewIdN0 = 2131363303;
    public static final int viewIdO = 2131362764;
    public static final int viewIdO0 = 2131363329;
    public static final int viewIdP = 2131362773;
    public static final int viewIdP0 = 2131363332;
    public static final int viewIdQ = 2131362774;
    public static final int viewIdQ0 = 2131363346;
    public static final int viewIdR = 2131362781;
    public static final int viewIdR0 = 2131363569;
    public static final int viewIdS = 2131362787;
    public static final int viewIdS0 = 2131363624;
    public static final int viewIdT = 2131362794;
    public static final int viewIdT0 = 2131363625;
    public static final int viewIdU = 2131362804;
    public static final int viewIdU0 = 2131363674;
    public static final int viewIdV = 2131362814;
    public static final int viewIdV0 = 2131363675;
    public static final int viewIdW = 2131362823;
    public static final int viewIdW0 = 2131363678;
    public static final int viewIdX = 2131362829;
    public static final int viewIdX0 = 2131363710;
    public static final int viewIdY = 2131362836;
    public static final int viewIdY0 = 2131363712;
    public static final int viewIdZ = 2131362843;
    public static final int viewIdZ0 = 2131363734;
    /**
     * The lower-case fields come after the upper-case ones in source but hold smaller numbers.
     * Source order does not follow numeric order across groups.
     */
    public static final int viewIdLowerA = 2131361881;
    public static final int viewIdLowerA0 = 2131362844;
    public static final int viewIdLowerA1 = 2131363774;
    public static final int viewIdLowerB = 2131361883;
    public static final int viewIdLowerB0 = 2131362846;
    public static final int viewIdLowerB1 = 2131363779;
    public static final int viewIdLowerC = 2131361899;
    public static final int viewIdLowerC0 = 2131362847;
    public static final int viewIdLowerC1 = 2131363780;
    public static final int viewIdLowerD = 2131361926;
    public static final int viewIdLowerD0 = 2131362944;
    public static final int viewIdLowerD1 = 2131363781;
    public static final int viewIdLowerE = 2131361936;
    public static final int viewIdLowerE0 = 2131362959;
    public static final int viewIdLowerE1 = 2131363782;
    public static final int viewIdLowerF = 2131361942;
    public static final int viewIdLowerF0 = 2131362960;
    public static final int viewIdLowerF1 = 2131363796;
    public static final int viewIdLowerG = 2131361962;
    public static final int viewIdLowerG0 = 2131362972;
    public static final int viewIdLowerG1 = 2131363797;
    public static final int viewIdLowerH = 2131361963;
    public static final int viewIdLowerH0 = 2131362975;
    public static final int viewIdLowerH1 = 2131363823;
    public static final int viewIdLowerI = 2131361975;
    public static final int viewIdLowerI0 = 2131363004;
    public static final int viewIdLowerI1 = 2131363826;
    public static final int viewIdLowerJ = 2131361976;
    public static final int viewIdLowerJ0 = 2131363011;
    public static final int viewIdLowerJ1 = 2131363836;
    public static final int viewIdLowerK = 2131361977;
    public static final int viewIdLowerK0 = 2131363012;
    public static final int viewIdLowerK1 = 2131363837;
    public static final int viewIdLowerL = 2131362011;
    public static final int viewIdLowerL0 = 2131363013;
    public static final int viewIdLowerL1 = 2131363890;
    public static final int viewIdLowerM = 2131362017;
    public static final int viewIdLowerM0 = 2131363015;
    public static final int viewIdLowerM1 = 2131363899;
    public static final int viewIdLowerN = 2131362040;
    public static final int viewIdLowerN0 = 2131363017;
    public static final int viewIdLowerN1 = 2131363900;
    public static final int viewIdLowerO = 2131362045;
    public static final int viewIdLowerO0 = 2131363018;
    public static final int viewIdLowerO1 = 2131363909;
    /**
     * VideoRecordActivity.onClick tests this id before starting or stopping a recording, so a new
     * value must match the view that carries the listener.
     */
    public static final int viewIdLowerP = 2131362050;
    public static final int viewIdLowerP0 = 2131363028;
    public static final int viewIdLowerP1 = 2131363919;
    public static final int viewIdLowerQ = 2131362072;
    public static final int viewIdLowerQ0 = 2131363035;
    public static final int viewIdLowerQ1 = 2131363921;
    public static final int viewIdLowerR = 2131362137;
    public static final int viewIdLowerR0 = 2131363041;
    public static final int viewIdLowerR1 = 2131363922;
    public static final int viewIdLowerS = 2131362217;
    public static final int viewIdLowerS0 = 2131363052;
    public static final int viewIdLowerS1 = 2131363946;
    public static final int viewIdLowerT = 2131362218;
    public static final int viewIdLowerT0 = 2131363060;
    public static final int viewIdLowerT1 = 2131363962;
    public static final int viewIdLowerU = 2131362219;
    public static final int viewIdLowerU0 = 2131363061;
    public static final int viewIdLowerU1 = 2131363971;
    public static final int viewIdLowerV = 2131362278;
    public static final int viewIdLowerV0 = 2131363070;
    public static final int viewIdLowerV1 = 2131363985;
    public static final int viewIdLowerW = 2131362513;
    public static final int viewIdLowerW0 = 2131363089;
    public static final int viewIdLowerW1 = 2131363986;
    public static final int viewIdLowerX = 2131362659;
    public static final int viewIdLowerX0 = 2131363090;
    public static final int viewIdLowerX1 = 2131363987;
    public static final int viewIdLowerY = 2131362660;
    public static final int viewIdLowerY0 = 2131363091;
    public static final int viewIdLowerY1 = 2131363989;
    public static final int viewIdLowerZ = 2131362663;
    public static final int viewIdLowerZ0 = 2131363092;
    public static final int viewIdLowerZ1 = 2131363995;

    // Views the shared screens find by name; their ids come from the layouts (ids_shared.xml).
    public static final int actionSave = R.id.actionSave;
    public static final int actions = R.id.actions;
    public static final int back = R.id.back;
    public static final int backButton = R.id.backButton;
    public static final int back_button = R.id.back_button;
    public static final int barrier = R.id.barrier;
    public static final int barrierSeparator = R.id.barrierSeparator;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int bottomPanel = R.id.bottomPanel;
    public static final int button = R.id.button;
    public static final int buttons = R.id.buttons;
    public static final int camera = R.id.camera;
    public static final int cancelAddedText = R.id.cancelAddedText;
    public static final int captureButton = R.id.capture_button; // the record button, whose id the recorder reads as a number (viewIdLowerP)
    public static final int centerPanel = R.id.centerPanel;
    public static final int close = R.id.close;
    public static final int closeButton = R.id.closeButton;
    public static final int colorPanel = R.id.colorPanel;
    public static final int colorPanelTitle = R.id.colorPanelTitle;
    public static final int colorPicker = R.id.colorPicker;
    public static final int content = R.id.content;
    public static final int controls = R.id.controls;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int countView = R.id.countView;
    public static final int cover = R.id.cover;
    public static final int coverOverlay = R.id.coverOverlay;
    public static final int detailSubtitle = R.id.detailSubtitle;
    public static final int divider = R.id.divider;
    public static final int doneAddedText = R.id.doneAddedText;
    public static final int duration = R.id.duration;
    public static final int editorGroup = R.id.editorGroup;
    public static final int emptyContainer = R.id.emptyContainer;
    public static final int emptyView = R.id.emptyView;
    public static final int endPanel = R.id.endPanel;
    public static final int enterImage = R.id.enterImage;
    public static final int fifthOptionGroup = R.id.fifthOptionGroup;
    public static final int fifthOptionIcon = R.id.fifthOptionIcon;
    public static final int fifthOptionLabel = R.id.fifthOptionLabel;
    public static final int firstButton = R.id.firstButton;
    public static final int firstOptionGroup = R.id.firstOptionGroup;
    public static final int firstOptionIcon = R.id.firstOptionIcon;
    public static final int firstOptionLabel = R.id.firstOptionLabel;
    public static final int firstToolIcon = R.id.firstToolIcon;
    public static final int firstToolLabel = R.id.firstToolLabel;
    public static final int footerView = R.id.footerView;
    public static final int fourthOptionGroup = R.id.fourthOptionGroup;
    public static final int fourthOptionIcon = R.id.fourthOptionIcon;
    public static final int fourthOptionLabel = R.id.fourthOptionLabel;
    public static final int fourthToolIcon = R.id.fourthToolIcon;
    public static final int fourthToolLabel = R.id.fourthToolLabel;
    public static final int headerView = R.id.headerView;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int image_share = R.id.close; // the share button of the large image viewer, bound as "close"
    public static final int infoDetail = R.id.infoDetail;
    public static final int infoImage = R.id.infoImage;
    public static final int infoSubtitle = R.id.infoSubtitle;
    public static final int infoTitle = R.id.infoTitle;
    public static final int avatarView = R.id.avatarView;
    public static final int textViewMore = R.id.textViewMore;
    public static final int itemImage = R.id.itemImage;
    public static final int item_image = R.id.item_image;
    public static final int large_attachment_root = R.id.large_attachment_root;
    public static final int layoutAddText = R.id.layoutAddText;
    public static final int layoutBrush = R.id.layoutBrush;
    public static final int layoutCloseDraw = R.id.layoutCloseDraw;
    public static final int layoutDelete = R.id.leftPanel; // the option sheets bind this row under that id
    public static final int layoutDoneDraw = R.id.layoutDoneDraw;
    public static final int layoutDraw = R.id.layoutDraw;
    public static final int layoutEraser = R.id.layoutEraser;
    public static final int layoutMakePrivate = R.id.centerPanel; // the option sheets bind this row under that id
    public static final int layoutMakePublic = R.id.rightPanel; // the option sheets bind this row under that id
    public static final int layoutReset = R.id.layoutReset;
    public static final int layoutRetry = R.id.endPanel; // the option sheets bind this row under that id
    public static final int layoutRotate = R.id.layoutRotate;
    public static final int layoutUndo = R.id.layoutUndo;
    public static final int layoutUploadNow = R.id.bottomPanel; // the option sheets bind this row under that id
    public static final int leftPanel = R.id.leftPanel;
    public static final int lookupHint = R.id.lookupHint;
    public static final int lookupLabel = R.id.lookupLabel;
    public static final int lookupSubtitle = R.id.lookupSubtitle;
    public static final int lookupTitle = R.id.lookupTitle;
    public static final int mainImage = R.id.mainImage;
    public static final int message = R.id.message;
    public static final int messageText = R.id.messageText;
    public static final int nextButton = R.id.nextButton;
    public static final int nextPhotoButton = R.id.nextPhotoButton;
    public static final int next_button = R.id.next_button;
    public static final int noteActionButton = R.id.noteActionButton;
    public static final int noteActionsContainer = R.id.noteActionsContainer;
    public static final int noteActionsGrid = R.id.noteActionsGrid;
    public static final int optionsPanel = R.id.optionsPanel;
    public static final int photo = R.id.photo;
    public static final int photoControls = R.id.photoControls;
    public static final int photoEditor = R.id.photoEditor;
    public static final int photoView = R.id.photoView;
    public static final int playButton = R.id.playButton;
    public static final int previousButton = R.id.previousButton;
    public static final int previousPhotoButton = R.id.previousPhotoButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int primaryText = R.id.primaryText;
    public static final int progress = R.id.progress;
    public static final int progressBar = R.id.progressBar;
    public static final int progressLayout = R.id.progressLayout;
    public static final int progressText = R.id.progressText;
    public static final int recordButtonIcon = R.id.recordButtonIcon;
    public static final int recordImage = R.id.recordImage;
    public static final int recordMessage = R.id.recordMessage;
    public static final int recorderActionButton = R.id.recorderActionButton;
    public static final int recorderChronometer = R.id.recorderChronometer;
    public static final int recorderStatus = R.id.recorderStatus;
    public static final int recorderTitle = R.id.recorderTitle;
    public static final int recorderVisualizer = R.id.recorderVisualizer;
    public static final int rightDate = R.id.rightDate;
    public static final int rightPanel = R.id.rightPanel;
    public static final int rightTime = R.id.rightTime;
    public static final int secondButton = R.id.secondButton;
    public static final int secondOptionGroup = R.id.secondOptionGroup;
    public static final int secondOptionIcon = R.id.secondOptionIcon;
    public static final int secondOptionLabel = R.id.secondOptionLabel;
    public static final int secondToolIcon = R.id.secondToolIcon;
    public static final int secondToolLabel = R.id.secondToolLabel;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int secondaryText = R.id.secondaryText;
    public static final int sizeLabel = R.id.sizeLabel;
    public static final int sizeSeekBar = R.id.sizeSeekBar;
    public static final int subtitle = R.id.subtitle;
    public static final int textAddText = R.id.textAddText;
    public static final int textBrush = R.id.textBrush;
    public static final int textCloseDraw = R.id.textCloseDraw;
    public static final int textColorPicker = R.id.textColorPicker;
    public static final int textDoneDraw = R.id.textDoneDraw;
    public static final int textDraw = R.id.textDraw;
    public static final int textEraser = R.id.textEraser;
    public static final int textInput = R.id.textInput;
    public static final int textPanel = R.id.textPanel;
    public static final int textPrimaryButton = R.id.textPrimaryButton;
    public static final int textReset = R.id.textReset;
    public static final int textRotate = R.id.textRotate;
    public static final int textSecondaryButton = R.id.textSecondaryButton;
    public static final int textUndo = R.id.textUndo;
    public static final int thirdButton = R.id.thirdButton;
    public static final int thirdOptionGroup = R.id.thirdOptionGroup;
    public static final int thirdOptionIcon = R.id.thirdOptionIcon;
    public static final int thirdOptionLabel = R.id.thirdOptionLabel;
    public static final int thirdToolIcon = R.id.thirdToolIcon;
    public static final int thirdToolLabel = R.id.thirdToolLabel;
    public static final int timeNextToProfile = R.id.timeNextToProfile;
    public static final int timeText = R.id.timeText;
    public static final int timer = R.id.timer;
    public static final int timerProgress = R.id.timerProgress;
    public static final int timerTime = R.id.timerTime;
    public static final int timerTitle = R.id.timerTitle;
    public static final int title = R.id.title;
    public static final int titleAuthor = R.id.titleAuthor;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int toolsContainer = R.id.toolsContainer;
    public static final int toolsPanel = R.id.toolsPanel;
    public static final int toolsRow = R.id.toolsRow;
    public static final int transferProgress = R.id.transferProgress;
    public static final int videoAttachedIcon = R.id.videoAttachedIcon;
}
