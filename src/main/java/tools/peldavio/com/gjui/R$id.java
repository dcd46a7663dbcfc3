/*
 * Holds int view identifiers for this package's Android resources, each a public compile-time
 * constant that other code reads by name. Every value here starts with 0x7f09. In Android's
 * resource ID layout 0xPPTTEEEE that prefix gives package byte 0x7f and type byte 0x09, and the
 * low 16 bits are the entry index. The class is final and its constructor is private, so it serves
 * only as a namespace, with no state and no required call order.
 */
package tools.peldavio.com.gjui;

/**
 * Being final, the class cannot be subclassed to add members under the same name. With the private
 * constructor at its end, the only way to use it is through its static fields.
 */
public final class R$id {

	/**
	 * Worked split: 0x7f090005 is package 0x7f, type 0x09 and entry 0x0005. As a signed Java int
	 * it equals 2131296261, which stays positive because the top byte 0x7f is below 0x80.
	 */
	public final static int CIRCLE = 0x7f090005;

	/**
	 * The entries skip 0x0006 between CIRCLE and ChasingDots, so ids here are not consecutive and
	 * one cannot be derived from another by adding an offset.
	 */
	public final static int ChasingDots = 0x7f090007;

	public final static int Circle = 0x7f090008;

	public final static int CubeGrid = 0x7f090009;

	public final static int DoubleBounce = 0x7f09000a;

	public final static int FILL = 0x7f09000b;

	public final static int FLOWER = 0x7f09000c;

	public final static int FadingCircle = 0x7f09000e;

	public final static int FoldingCube = 0x7f09000f;

	public final static int LinearLayout2 = 0x7f090010;

	/**
	 * A view id read at runtime, for example from View.getId, equals MobileRx only when it is
	 * exactly 0x7f090012; the neighbouring MobileTx is 0x7f090013.
	 */
	public final static int MobileRx = 0x7f090012;

	public final static int MobileTx = 0x7f090013;

	public final static int MultiplePulse = 0x7f090014;

	public final static int MultiplePulseRing = 0x7f090015;

	public final static int Pulse = 0x7f090016;

	public final static int PulseRing = 0x7f090017;

	public final static int RotatingCircle = 0x7f090018;

	public final static int RotatingPlane = 0x7f090019;

	public final static int STROKE = 0x7f09001b;

	/**
	 * The entry jumps from 0x001b at STROKE to 0x0020 here, leaving four indices between them
	 * unused by this class.
	 */
	public final static int ThreeBounce = 0x7f090020;

	public final static int WanderingCubes = 0x7f090021;

	public final static int Wave = 0x7f090022;

	public final static int WlanRx = 0x7f090023;

	public final static int WlanTx = 0x7f090024;

	/**
	 * These fields are static final with literal initializers, which makes them constant
	 * expressions. They can therefore serve as case labels in a switch over a view id, where case
	 * action_bar matches 0x7f090028.
	 */
	public final static int action_bar = 0x7f090028;

	/**
	 * javac copies constant values into every class that reads them. Changing a number here
	 * without rebuilding those classes leaves them holding the old value.
	 */
	public final static int action_bar_activity_content = 0x7f090029;

	public final static int action_bar_container = 0x7f09002a;

	public final static int action_bar_root = 0x7f09002b;

	public final static int action_bar_spinner = 0x7f09002c;

	public final static int action_bar_subtitle = 0x7f09002d;

	public final static int action_bar_title = 0x7f09002e;

	public final static int action_container = 0x7f09002f;

	public final static int action_context_bar = 0x7f090030;

	public final static int action_divider = 0x7f090031;

	public final static int action_image = 0x7f090032;

	public final static int action_menu_divider = 0x7f090033;

	public final static int action_menu_presenter = 0x7f090034;

	public final static int action_mode_bar = 0x7f090035;

	public final static int action_mode_bar_stub = 0x7f090036;

	public final static int action_mode_close_button = 0x7f090037;

	public final static int action_text = 0x7f090039;

	public final static int actions = 0x7f09003b;

	public final static int activity_chooser_view_content = 0x7f09003c;

	/**
	 * The entry index jumps from 0x003c to 0x0078 here and continues at 0x0079 for add. In this
	 * stretch the field order follows ascending value.
	 */
	public final static int activity_web_view = 0x7f090078;

	public final static int add = 0x7f090079;

	public final static int afet_tv_title = 0x7f090083;

	public final static int alertTitle = 0x7f090085;

	public final static int async = 0x7f09008b;

	public final static int blocking = 0x7f0900a2;

	public final static int bottom = 0x7f0900a3;

	public final static int btn_Pre = 0x7f0900a6;

	public final static int btn_next = 0x7f0900b6;

	public final static int buttonPanel = 0x7f0900c6;

	public final static int button_container = 0x7f0900c7;

	public final static int checkBox_day = 0x7f0900e0;

	public final static int checkbox = 0x7f0900e3;

	public final static int chronometer = 0x7f0900e4;

	public final static int closeLayout = 0x7f0900ec;

	public final static int color_indicator = 0x7f0900f0;

	public final static int container_list_content = 0x7f0900f5;

	public final static int contentPanel = 0x7f0900f7;

	public final static int content_contentTextView1 = 0x7f0900f8;

	public final static int content_contentTextView2 = 0x7f0900f9;

	public final static int content_contentTextView3 = 0x7f0900fa;

	public final static int content_dotView1 = 0x7f0900fb;

	public final static int content_dotView2 = 0x7f0900fc;

	public final static int content_dotView3 = 0x7f0900fd;

	public final static int content_titleTextView1 = 0x7f0900fe;

	public final static int content_titleTextView2 = 0x7f0900ff;

	public final static int content_titleTextView3 = 0x7f090100;

	public final static int custom = 0x7f090111;

	public final static int customPanel = 0x7f090112;

	public final static int de_frm_backgroud = 0x7f090154;

	public final static int decor_content_parent = 0x7f090156;

	public final static int default_activity_button = 0x7f090157;

	/**
	 * editText (0x018c) and edit_query (0x018d) are separate fields because Java names are
	 * case-sensitive. A misspelled reference fails at compile time instead of silently picking the
	 * other id.
	 */
	public final static int editText = 0x7f09018c;

	public final static int edit_query = 0x7f09018d;

	public final static int end = 0x7f090190;

	public final static int expand_activities_button = 0x7f0901f4;

	public final static int expanded_menu = 0x7f0901f5;

	public final static int forever = 0x7f090204;

	public final static int gone = 0x7f09020c;

	public final static int home = 0x7f090217;

	public final static int icon = 0x7f090219;

	public final static int icon_group = 0x7f09021a;

	public final static int image = 0x7f09021c;

	public final static int imageView = 0x7f09021d;

	public final static int image_preview = 0x7f09021e;

	public final static int img_backgroud = 0x7f090223;

	public final static int indication = 0x7f090226;

	public final static int info = 0x7f090229;

	public final static int invisible = 0x7f09022c;

	public final static int italic = 0x7f09022d;

	public final static int item_TypePopupWindow = 0x7f09022e;

	public final static int item_touch_helper_previous_elevation = 0x7f09022f;

	public final static int iv_back = 0x7f09023c;

	public final static int iv_close = 0x7f09023d;

	public final static int iv_finish = 0x7f090251;

	public final static int iv_itpop = 0x7f09025b;

	public final static int iv_left = 0x7f09025d;

	public final static int iv_logo = 0x7f09025f;

	public final static int iv_menu = 0x7f090268;

	public final static int iv_picture = 0x7f090274;

	public final static int iv_progress_icon = 0x7f090275;

	public final static int iv_right = 0x7f09027f;

	public final static int last_click_time = 0x7f090297;

	public final static int layout_background = 0x7f090299;

	public final static int layout_progress = 0x7f09029d;

	public final static int layout_progress_holder = 0x7f09029e;

	public final static int layout_secondary_progress = 0x7f09029f;

	public final static int left = 0x7f0902a7;

	public final static int linLayoutSmall = 0x7f0902ad;

	public final static int line1 = 0x7f0902ae;

	/**
	 * line3 (0x02af) directly follows line1 (0x02ae) and no line2 field exists, so the digits in
	 * names do not track entry indices.
	 */
	public final static int line3 = 0x7f0902af;

	public final static int linear_list_card_item = 0x7f0902b0;

	public final static int listMode = 0x7f0902b1;

	public final static int list_item = 0x7f0902b3;

	public final static int ll_back = 0x7f0902d0;

	public final static int ll_include_title = 0x7f0902ed;

	public final static int ll_left = 0x7f0902f5;

	public final static int ll_menu = 0x7f0902fa;

	public final static int ll_month_type = 0x7f0902fb;

	public final static int ll_opreation = 0x7f0902ff;

	public final static int ll_right = 0x7f090314;

	public final static int loadView = 0x7f090327;

	public final static int loading_empty_TextView = 0x7f09032c;

	public final static int loading_progressBar = 0x7f09032f;

	public final static int message = 0x7f090359;

	public final static int multiply = 0x7f09037a;

	public final static int name = 0x7f09037b;

	public final static int none = 0x7f090398;

	public final static int normal = 0x7f090399;

	public final static int notification_background = 0x7f09039c;

	public final static int notification_main_column = 0x7f09039d;

	public final static int notification_main_column_container = 0x7f09039e;

	public final static int number = 0x7f0903a2;

	public final static int other = 0x7f0903a6;

	public final static int packed = 0x7f0903a8;

	public final static int page_item = 0x7f0903a9;

	public final static int parent = 0x7f0903ac;

	public final static int parentPanel = 0x7f0903ad;

	/**
	 * partLayout01 to partLayout03 take the consecutive entries 0x03af to 0x03b1.
	 */
	public final static int partLayout01 = 0x7f0903af;

	public final static int partLayout02 = 0x7f0903b0;

	public final static int partLayout03 = 0x7f0903b1;

	public final static int pb_web_base = 0x7f0903c4;

	public final static int percent = 0x7f0903c8;

	public final static int progressBar = 0x7f0903ea;

	public final static int progress_circular = 0x7f0903eb;

	public final static int progress_horizontal = 0x7f0903ec;

	public final static int promptTV = 0x7f0903ed;

	public final static int radio = 0x7f090424;

	public final static int range = 0x7f090425;

	public final static int right = 0x7f090449;

	public final static int right_icon = 0x7f09044d;

	public final static int right_side = 0x7f09044e;

	/**
	 * rlLayoutBig (0x0454) is declared before rl (0x0452) and rl2 (0x0453). Declaration order has
	 * no effect, because each value comes only from its own literal.
	 */
	public final static int rlLayoutBig = 0x7f090454;

	public final static int rl = 0x7f090452;

	public final static int rl2 = 0x7f090453;

	/**
	 * road_details_tab01 to tab03 and view01 to view03 fill the six consecutive entries 0x0461 to
	 * 0x0466. Each still has to be named directly, since nothing in this class ties one literal to
	 * another.
	 */
	public final static int road_details_tab01 = 0x7f090461;

	public final static int road_details_tab02 = 0x7f090462;

	public final static int road_details_tab03 = 0x7f090463;

	public final static int road_details_view01 = 0x7f090464;

	public final static int road_details_view02 = 0x7f090465;

	public final static int road_details_view03 = 0x7f090466;

	public final static int root_layout = 0x7f09046a;

	public final static int round_flikerbar = 0x7f09046b;

	public final static int rx_scale_view = 0x7f090478;

	public final static int screen = 0x7f090491;

	public final static int scrollIndicatorDown = 0x7f090493;

	public final static int scrollIndicatorUp = 0x7f090494;

	public final static int scrollView = 0x7f090495;

	public final static int search_badge = 0x7f0904a4;

	public final static int search_bar = 0x7f0904a5;

	public final static int search_button = 0x7f0904a6;

	public final static int search_close_btn = 0x7f0904a8;

	public final static int search_edit_frame = 0x7f0904aa;

	public final static int search_go_btn = 0x7f0904ab;

	public final static int search_mag_icon = 0x7f0904ad;

	public final static int search_plate = 0x7f0904ae;

	public final static int search_src_text = 0x7f0904b5;

	public final static int search_voice_btn = 0x7f0904b7;

	public final static int select_dialog_listview = 0x7f0904d4;

	public final static int shapeLoadingView = 0x7f09050d;

	public final static int shortcut = 0x7f09050e;

	public final static int single = 0x7f090516;

	public final static int spacer = 0x7f090535;

	public final static int spin_kit = 0x7f090536;

	public final static int spinnerImageView = 0x7f090537;

	public final static int split_action_bar = 0x7f09054d;

	public final static int spread = 0x7f09054e;

	public final static int spread_inside = 0x7f09054f;

	public final static int src_atop = 0x7f090550;

	public final static int src_in = 0x7f090551;

	public final static int src_over = 0x7f090552;

	public final static int stackview_main = 0x7f090554;

	public final static int start = 0x7f090556;

	public final static int submenuarrow = 0x7f09055c;

	public final static int submit_area = 0x7f09055e;

	public final static int tabMode = 0x7f090565;

	public final static int tag_transition_group = 0x7f090566;

	public final static int text = 0x7f09056f;

	public final static int text2 = 0x7f090571;

	public final static int textSpacerNoButtons = 0x7f090572;

	public final static int textSpacerNoTitle = 0x7f090573;

	public final static int textView10 = 0x7f090575;

	public final static int textView12 = 0x7f090576;

	public final static int textView2 = 0x7f090578;

	public final static int time = 0x7f09057f;

	public final static int title = 0x7f090583;

	public final static int titleDividerNoCustom = 0x7f090584;

	public final static int title_list = 0x7f090588;

	public final static int title_template = 0x7f090589;

	public final static int title_tv1 = 0x7f09058a;

	public final static int title_tv2 = 0x7f09058b;

	public final static int toast_icon = 0x7f090595;

	public final static int toast_root = 0x7f090596;

	public final static int toast_text = 0x7f090597;

	public final static int top = 0x7f090599;

	public final static int topPanel = 0x7f09059a;

	public final static int tv1 = 0x7f0905a4;

	public final static int tv2 = 0x7f0905a5;

	/**
	 * tvCancel (0x05a6), tv_cancel (0x05cb) and tv_cancle (0x05cc) are three distinct ids.
	 * Choosing the wrong one still compiles but targets a different number.
	 */
	public final static int tvCancel = 0x7f0905a6;

	public final static int tvContent = 0x7f0905a7;

	public final static int tvContent1 = 0x7f0905a8;

	public final static int tvContent2 = 0x7f0905a9;

	public final static int tvLeft = 0x7f0905aa;

	public final static int tvMobileRx = 0x7f0905ab;

	public final static int tvMobileTx = 0x7f0905ac;

	public final static int tvPercent = 0x7f0905ad;

	public final static int tvRight = 0x7f0905af;

	public final static int tvSum = 0x7f0905b0;

	/**
	 * tvSure (0x05b1), tv_Sure (0x05bc) and tv_sure (0x0727) are likewise distinct, so the
	 * capitalization and underscore decide which view is matched.
	 */
	public final static int tvSure = 0x7f0905b1;

	public final static int tvTitle = 0x7f0905b2;

	public final static int tvToast = 0x7f0905b3;

	public final static int tvWlanRx = 0x7f0905b4;

	public final static int tvWlanTx = 0x7f0905b5;

	public final static int tv_Done = 0x7f0905bb;

	public final static int tv_Sure = 0x7f0905bc;

	public final static int tv_camera = 0x7f0905ca;

	public final static int tv_cancel = 0x7f0905cb;

	public final static int tv_cancle = 0x7f0905cc;

	public final static int tv_collect_date = 0x7f0905d4;

	public final static int tv_content = 0x7f0905d8;

	public final static int tv_file = 0x7f09061e;

	public final static int tv_imply = 0x7f09062a;

	public final static int tv_itpop = 0x7f090673;

	public final static int tv_left = 0x7f090691;

	public final static int tv_number = 0x7f0906b6;

	public final static int tv_patrol_xinxichakan_cancel = 0x7f0906e6;

	public final static int tv_point_la = 0x7f0906f0;

	public final static int tv_point_lo = 0x7f0906f1;

	public final static int tv_progress = 0x7f0906f5;

	public final static int tv_reminder = 0x7f090704;

	public final static int tv_right = 0x7f090705;

	public final static int tv_rx_title = 0x7f090706;

	public final static int tv_sure = 0x7f090727;

	public final static int tv_title = 0x7f09072d;

	/**
	 * The tv_xinxichakan_info_ fields run in one contiguous block of 22 entries, from 0x0769 for
	 * CDSL to 0x077e for ZJGJSJ. Their suffixes appear in alphabetical order, matching ascending
	 * value.
	 */
	public final static int tv_xinxichakan_info_CDSL = 0x7f090769;

	public final static int tv_xinxichakan_info_DLLX = 0x7f09076a;

	public final static int tv_xinxichakan_info_DM = 0x7f09076b;

	public final static int tv_xinxichakan_info_GYDWDM = 0x7f09076c;

	public final static int tv_xinxichakan_info_GYDWMC = 0x7f09076d;

	public final static int tv_xinxichakan_info_HDSL = 0x7f09076e;

	public final static int tv_xinxichakan_info_JCSJ = 0x7f09076f;

	public final static int tv_xinxichakan_info_LDBM = 0x7f090770;

	public final static int tv_xinxichakan_info_LDLC = 0x7f090771;

	public final static int tv_xinxichakan_info_LDLMLX = 0x7f090772;

	public final static int tv_xinxichakan_info_LDXLH = 0x7f090773;

	public final static int tv_xinxichakan_info_LJKD = 0x7f090774;

	public final static int tv_xinxichakan_info_LMKD = 0x7f090775;

	public final static int tv_xinxichakan_info_LXBM = 0x7f090776;

	public final static int tv_xinxichakan_info_LXMC = 0x7f090777;

	public final static int tv_xinxichakan_info_QDZH = 0x7f090778;

	public final static int tv_xinxichakan_info_SFDTL = 0x7f090779;

	public final static int tv_xinxichakan_info_TBDW = 0x7f09077a;

	public final static int tv_xinxichakan_info_TBDWDM = 0x7f09077b;

	public final static int tv_xinxichakan_info_TZSJ = 0x7f09077c;

	public final static int tv_xinxichakan_info_ZDZH = 0x7f09077d;

	public final static int tv_xinxichakan_info_ZJGJSJ = 0x7f09077e;

	public final static int type_PopupWindow = 0x7f090792;

	public final static int uniform = 0x7f090795;

	public final static int up = 0x7f090798;

	public final static int view = 0x7f0907bc;

	public final static int web_base = 0x7f0907c4;

	/**
	 * wheelView_day through wheelView_year occupy 0x07db to 0x07df. They are ordered
	 * alphabetically by suffix, so day has the lowest entry and year the highest.
	 */
	public final static int wheelView_day = 0x7f0907db;

	public final static int wheelView_hour = 0x7f0907dc;

	public final static int wheelView_minute = 0x7f0907dd;

	public final static int wheelView_month = 0x7f0907de;

	public final static int wheelView_year = 0x7f0907df;

	public final static int wrap = 0x7f0907ea;

	public final static int wrap_content = 0x7f0907eb;

	public final static int z_xinxichakan_info_1 = 0x7f0908d9;

	public final static int z_xinxichakan_info_2 = 0x7f0908da;

	/**
	 * At 0x08db, this is the highest entry in the class, well inside the 16-bit entry field whose
	 * maximum is 0xffff.
	 */
	public final static int z_xinxichakan_info_3 = 0x7f0908db;

	/**
	 * The private constructor blocks instantiation from outside, so no instance of this class ever
	 * exists.
	 */
	private R$id() {}

}
