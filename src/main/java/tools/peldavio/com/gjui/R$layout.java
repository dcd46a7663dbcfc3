/*
 * Holds int identifiers of layout resources under prefix 0x7f0b, for calls such as
 * LayoutInflater.inflate or Activity.setContentView that build a view tree. Like R$id, it is final
 * with a private constructor, so reading these constants is its only use.
 */
package tools.peldavio.com.gjui;

public final class R$layout {

	/**
	 * The abc_ entries run contiguously from 0x0000 to 0x001a, twenty-seven fields, before the
	 * index jumps to 0x008c at activity_webview.
	 */
	public final static int abc_action_bar_title_item = 0x7f0b0000;

	public final static int abc_action_bar_up_container = 0x7f0b0001;

	public final static int abc_action_menu_item_layout = 0x7f0b0002;

	public final static int abc_action_menu_layout = 0x7f0b0003;

	public final static int abc_action_mode_bar = 0x7f0b0004;

	public final static int abc_action_mode_close_item_material = 0x7f0b0005;

	public final static int abc_activity_chooser_view = 0x7f0b0006;

	public final static int abc_activity_chooser_view_list_item = 0x7f0b0007;

	public final static int abc_alert_dialog_button_bar_material = 0x7f0b0008;

	public final static int abc_alert_dialog_material = 0x7f0b0009;

	public final static int abc_alert_dialog_title_material = 0x7f0b000a;

	public final static int abc_dialog_title_material = 0x7f0b000b;

	public final static int abc_expanded_menu_layout = 0x7f0b000c;

	public final static int abc_list_menu_item_checkbox = 0x7f0b000d;

	public final static int abc_list_menu_item_icon = 0x7f0b000e;

	public final static int abc_list_menu_item_layout = 0x7f0b000f;

	public final static int abc_list_menu_item_radio = 0x7f0b0010;

	public final static int abc_popup_menu_header_item_layout = 0x7f0b0011;

	public final static int abc_popup_menu_item_layout = 0x7f0b0012;

	public final static int abc_screen_content_include = 0x7f0b0013;

	public final static int abc_screen_simple = 0x7f0b0014;

	public final static int abc_screen_simple_overlay_action_mode = 0x7f0b0015;

	public final static int abc_screen_toolbar = 0x7f0b0016;

	public final static int abc_search_dropdown_item_icons_2line = 0x7f0b0017;

	public final static int abc_search_view = 0x7f0b0018;

	public final static int abc_select_dialog_material = 0x7f0b0019;

	public final static int abc_tooltip = 0x7f0b001a;

	/**
	 * Layout id 0x7f0b008c and view id R$id.activity_web_view 0x7f090078 belong to different
	 * resource types. Passing one where the other is expected still compiles, because both are
	 * plain int.
	 */
	public final static int activity_webview = 0x7f0b008c;

	public final static int card_item_picture = 0x7f0b0098;

	public final static int color_preview = 0x7f0b0099;

	public final static int color_selector = 0x7f0b009a;

	public final static int color_widget = 0x7f0b009b;

	public final static int common_title_layout = 0x7f0b00ac;

	public final static int dialog_camero_show = 0x7f0b00c9;

	public final static int dialog_common_double = 0x7f0b00cc;

	public final static int dialog_common_single = 0x7f0b00cd;

	public final static int dialog_double_with_edittext = 0x7f0b00d2;

	public final static int dialog_double_with_img = 0x7f0b00d3;

	public final static int dialog_edittext_sure_false = 0x7f0b00d4;

	/**
	 * dialog_loading and its two variants below take the consecutive entries 0x00fa, 0x00fb and
	 * 0x00fc.
	 */
	public final static int dialog_loading = 0x7f0b00fa;

	public final static int dialog_loading_progress_acfun_video = 0x7f0b00fb;

	public final static int dialog_loading_spinkit = 0x7f0b00fc;

	public final static int dialog_picker_pictrue = 0x7f0b013c;

	public final static int dialog_privacyagreement = 0x7f0b0155;

	/**
	 * dialog_road_details and its _01 to _03 variants hold the consecutive entries 0x015a to
	 * 0x015d.
	 */
	public final static int dialog_road_details = 0x7f0b015a;

	public final static int dialog_road_details_01 = 0x7f0b015b;

	public final static int dialog_road_details_02 = 0x7f0b015c;

	public final static int dialog_road_details_03 = 0x7f0b015d;

	public final static int dialog_save_with_img = 0x7f0b016e;

	public final static int dialog_scaleview = 0x7f0b016f;

	public final static int dialog_score_rule = 0x7f0b0170;

	public final static int dialog_shape_loading_view = 0x7f0b0174;

	/**
	 * The trailing 1 makes this a separate layout: its entry is 0x0175, against 0x0174 for
	 * dialog_shape_loading_view.
	 */
	public final static int dialog_shape_loading_view1 = 0x7f0b0175;

	public final static int dialog_show_picture = 0x7f0b0176;

	public final static int dialog_single_with_img = 0x7f0b0178;

	public final static int dialog_sure = 0x7f0b0179;

	public final static int dialog_sure_false = 0x7f0b017a;

	public final static int dialog_update_app = 0x7f0b017b;

	public final static int dialog_upload_with_img = 0x7f0b017d;

	public final static int dialog_year_month_day = 0x7f0b0180;

	/**
	 * This shares its name with R$id.image (0x7f09021c). The class name decides which is meant,
	 * and the two numbers differ in both type byte and entry.
	 */
	public final static int image = 0x7f0b01f0;

	public final static int include_rx_title = 0x7f0b01f3;

	public final static int include_title = 0x7f0b01f4;

	public final static int include_webview = 0x7f0b01f6;

	public final static int item_listview_popup = 0x7f0b0223;

	public final static int item_popupwindow_type = 0x7f0b0253;

	public final static int item_view = 0x7f0b028a;

	public final static int layout_auto_imageview = 0x7f0b028e;

	public final static int layout_icon_round_corner_progress_bar = 0x7f0b0291;

	public final static int layout_round_corner_progress_bar = 0x7f0b0293;

	public final static int layout_text_round_corner_progress_bar = 0x7f0b0299;

	public final static int loading_empty_data_layout = 0x7f0b029e;

	public final static int notification_action = 0x7f0b02a2;

	public final static int notification_action_tombstone = 0x7f0b02a3;

	public final static int notification_template_custom_big = 0x7f0b02aa;

	public final static int notification_template_icon_group = 0x7f0b02ab;

	public final static int notification_template_part_chronometer = 0x7f0b02af;

	public final static int notification_template_part_time = 0x7f0b02b0;

	public final static int picker_edit = 0x7f0b02bb;

	public final static int popup_imply = 0x7f0b02bd;

	public final static int popupwindow_definition_layout = 0x7f0b02be;

	public final static int popupwindow_layout = 0x7f0b02bf;

	public final static int popupwindow_type = 0x7f0b02c0;

	public final static int rx_netspeed_view = 0x7f0b02ce;

	public final static int select_dialog_item_material = 0x7f0b02cf;

	public final static int select_dialog_multichoice_material = 0x7f0b02d0;

	public final static int select_dialog_singlechoice_material = 0x7f0b02d1;

	public final static int support_simple_spinner_dropdown_item = 0x7f0b02d7;

	/**
	 * At 0x02d9, this is the highest layout entry here.
	 */
	public final static int toast_layout = 0x7f0b02d9;

	private R$layout() {}

}
