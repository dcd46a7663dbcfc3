/*
 * Collects the backend addresses the app calls as string constants, each made by appending a fixed
 * relative path to one base address, so pointing the whole app at another server only means
 * changing that base. The base is read once, when the class first initialises, so setting the
 * system property later has no effect on constants already built. Many constants are aliases that
 * reuse another constant's string, so several names reach one endpoint, while similar-looking
 * names often reach different paths. A shared decimal format, a name input filter and the export
 * folder path sit at the end.
 */
package onemap.peldavio.com.gjonemap;

import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Every backend address the app calls, built on one base address. The base comes from the system
 * property {@code gjonemap.server} and defaults to the stub server on this machine
 * (stubs/server, which serves the same paths).
 */
public class ApiUrls {

    public static final String BASE = base(System.getProperty("gjonemap.server", "http://127.0.0.1:8090/"));

    private static String base(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    // ---- pages, app info, downloads (paths with "appinfo" skip the token interceptor)
    public static final String agreementUrl = BASE + "page/agreement";
    public static final String privacyUrl = BASE + "page/privacy";
    public static final String URL_CHECK_UPDATE = BASE + "appinfo/check_update";
    public static final String URL_DOWNLOAD_APK = BASE + "appinfo/download_apk";
    public static final String MAP_CHECK_URL = BASE + "appinfo/offline_map";
    /** Tile root: PROVINCE_CODE is replaced by the area code, then /{z}/{y}/{x} is appended. */
    public static final String HERITAGE_SCOPE_URL = BASE + "api/map/heritage/PROVINCE_CODE";
    public static final String URL_UPLOAD_LOGS = BASE + "api/file/upload_logs";

    // ---- user
    public static final String URL_LOGIN = BASE + "api/user/login";
    public static final String URL_USER_INFO = BASE + "api/user/info";
    public static final String URL_USER_PLATFORM = BASE + "api/user/platform";
    public static final String URL_UPDATE_PASS = BASE + "api/user/update_pass";
    public static final String COMPANY_AREA = BASE + "api/user/company_area";

    // ---- shared lookups: areas, routes, segments, structures, units, dictionaries
    public static final String AREA_LIST = BASE + "api/common/area_list";
    /**
     * Alias: the same string as AREA_LIST, so both names reach one endpoint and a path change on
     * AREA_LIST carries over; it must stay below AREA_LIST, since Java rejects a forward reference
     * by simple name in a static field initialiser.
     */
    public static final String AREA_LIST_URL = AREA_LIST;
    public static final String VILLAGES_TOWNS_LIST_URL = BASE + "api/common/villages_towns_list";
    public static final String CITY_COUNTY_LIST_URL = BASE + "api/common/city_county_list";
    /**
     * A separate path from CITY_COUNTY_LIST_URL above (the with_town suffix), not an alias of it.
     */
    public static final String CITY_COUNTY_WITH_TOWN_LIST_URL = BASE + "api/common/city_county_with_town_list";
    /**
     * Alias of CITY_COUNTY_LIST_URL, not of the with_town variant on the line above.
     */
    public static final String CITY_COUNTY_LIST = CITY_COUNTY_LIST_URL;
    public static final String XZ_JZC_LIST = BASE + "api/common/town_village_list";
    /**
     * Alias of XZ_JZC_LIST, so a village list request goes to town_village_list; no separate
     * village-only path exists here.
     */
    public static final String VILLAGE_LIST_URL = XZ_JZC_LIST;
    public static final String LX_TOWN_LIST = BASE + "api/common/lx_town_list";
    public static final String LD_LIST = BASE + "api/common/ld_list";
    public static final String LD_DETAIL = BASE + "api/common/ld_detail";
    public static final String LD_NEAR_LIST = BASE + "api/common/ld_near_list";
    public static final String LD_SEARCH_LIST = BASE + "api/common/ld_search_list";
    /**
     * Alias of LD_SEARCH_LIST; URL_SEARCH_LD_LIST further down is a different path under api/attr.
     */
    public static final String LD_SEARCH_URL = LD_SEARCH_LIST;
    public static final String LD_COORDINATE_URL = BASE + "api/common/ld_coordinate";
    public static final String URL_LX_LIST = BASE + "api/common/lx_list";
    public static final String URL_LX_LIST_BY_LAT_LON = BASE + "api/common/lx_list_by_lat_lon";
    /**
     * Differs from URL_LX_LIST_BY_LAT_LON only by the _distance suffix, yet the two are separate
     * endpoints.
     */
    public static final String URL_LX_LIST_BY_LAT_LON_DISTANCE = BASE + "api/common/lx_list_by_lat_lon_distance";
    public static final String URL_LX_LIST_BY_SEARCH = BASE + "api/common/lx_list_by_search";
    public static final String URL_ROAD_LIST = BASE + "api/common/road_list";
    public static final String URL_ROAD_DETAILS = BASE + "api/common/road_details";
    /**
     * route_track here and road_track on the next line are two distinct paths despite the similar
     * names.
     */
    public static final String ROUTE_TRACK = BASE + "api/common/route_track";
    public static final String ROAD_TRACK = BASE + "api/common/road_track";
    public static final String QLSDDK_LIST = BASE + "api/common/qlsddk_list";
    public static final String BRIDGE_TUNNEL_FERRY_URL = BASE + "api/common/bridge_tunnel_ferry";
    public static final String BH_TYPE_LIST = BASE + "api/common/bh_type_list";
    public static final String BH_NAME_LIST = BASE + "api/common/bh_name_list";
    public static final String DISEASE_TYPE_URL = BASE + "api/common/disease_type";
    public static final String DISEASE_NAME_URL = BASE + "api/common/disease_name";
    public static final String PROBLEM_TYPE_URL = BASE + "api/common/problem_type";
    public static final String UNIT_URL = BASE + "api/common/unit";
    public static final String UNIT_PEOPLE_URL = BASE + "api/common/unit_people";
    /**
     * ROAD_UNIT_URL and ROAD_UNIT_PEOPLE_URL parallel UNIT_URL and UNIT_PEOPLE_URL but use their
     * own road_ paths.
     */
    public static final String ROAD_UNIT_URL = BASE + "api/common/road_unit";
    public static final String ROAD_UNIT_PEOPLE_URL = BASE + "api/common/road_unit_people";
    public static final String NEXT_JBDW_LIST = BASE + "api/common/next_jbdw_list";
    public static final String REPORT_JBDW_LIST = BASE + "api/common/report_jbdw_list";
    /**
     * Three separate contact endpoints: this mail list, then the main and the road address books.
     */
    public static final String MAIL_LIST = BASE + "api/common/mail_list";
    public static final String MAIN_ADDRESS_BOOK = BASE + "api/common/main_address_book";
    public static final String ROAD_ADDRESS_BOOK = BASE + "api/common/road_address_book";
    public static final String BILLBOARD_LIST = BASE + "api/common/billboard_list";
    public static final String BILLBOARD_UPLOAD = BASE + "api/common/billboard_upload";
    public static final String BILLBOARD_DELETE = BASE + "api/common/billboard_delete";

    // ---- notices
    public static final String NOTICE_LIST = BASE + "api/notice/list";
    public static final String NOTICE_DETAIL = BASE + "api/notice/detail";
    /**
     * The lz_detail path is separate from NOTICE_DETAIL; the LZ_ prefix also marks a separate task
     * list under api/task.
     */
    public static final String LZ_NOTICE_DETAIL = BASE + "api/notice/lz_detail";
    public static final String NOTICE_CONFIRM = BASE + "api/notice/confirm";
    /**
     * zx_confirm is its own path beside NOTICE_CONFIRM.
     */
    public static final String ZX_NOTICE_CONFIRM = BASE + "api/notice/zx_confirm";
    public static final String SEND_NOTICE = BASE + "api/notice/send";
    /**
     * Served under api/notice; the construct module has its own yhzx_receive under api/construct.
     */
    public static final String YHZX_RECEIVE = BASE + "api/notice/yhzx_receive";

    // ---- problem and patrol records
    public static final String SEND_RECORD = BASE + "api/record/send";
    public static final String SEND_RECORD_DISPATCH = BASE + "api/record/send_dispatch";
    public static final String SEND_RECORD_ACCEPT = BASE + "api/record/send_accept";
    public static final String SEND_RECORD_XC = BASE + "api/record/send_xc";
    /**
     * Not the same endpoint as SEND_RECORD: this posts to record_send, and RECORD_ACCEPT_SEND,
     * RECORD_DISPATCH_SEND and RECORD_XC_SEND likewise each differ from their SEND_RECORD_
     * counterparts above, so choose by path, not by the order of words in the name.
     */
    public static final String RECORD_SEND = BASE + "api/record/record_send";
    public static final String RECORD_ACCEPT_SEND = BASE + "api/record/record_accept_send";
    public static final String RECORD_DISPATCH_SEND = BASE + "api/record/record_dispatch_send";
    public static final String RECORD_XC_SEND = BASE + "api/record/record_xc_send";
    public static final String DUCHA_RECORD_SEND = BASE + "api/record/ducha_send";
    public static final String RECEIVE_RECORD_LIST = BASE + "api/record/receive_list";
    public static final String UPLOAD_RECORD_LIST = BASE + "api/record/upload_list";
    /**
     * Separate from UPLOAD_RECORD_LIST; xc variants likewise exist for the detail and for both
     * send families.
     */
    public static final String UPLOAD_RECORD_XC_LIST = BASE + "api/record/upload_xc_list";
    public static final String RECORD_DETAIL = BASE + "api/record/detail";
    public static final String RECORD_XC_DETAIL = BASE + "api/record/xc_detail";
    public static final String RECORD_ACCEPT = BASE + "api/record/accept";
    public static final String RECORD_ASSIGNED = BASE + "api/record/assigned";
    /**
     * RECORD_DAZX and the cancel path on the next line form a pair; the maintain set has a
     * record_dazx path but no cancel path of its own.
     */
    public static final String RECORD_DAZX = BASE + "api/record/dazx";
    public static final String RECORD_DAZX_CANCEL = BASE + "api/record/dazx_cancel";
    public static final String RECORD_REPORT = BASE + "api/record/report";
    public static final String PROBLEM_RECORD = BASE + "api/record/problem_list";
    public static final String PATROL_RECORD = BASE + "api/record/patrol_list";
    /**
     * The road_ lists and details beside the plain ones are distinct endpoints, not aliases.
     */
    public static final String ROAD_PROBLEM_RECORD = BASE + "api/record/road_problem_list";
    public static final String ROAD_PATROL_RECORD = BASE + "api/record/road_patrol_list";
    public static final String PROBLEM_RECORD_DETAILS = BASE + "api/record/problem_detail";
    /**
     * Although its name matches PROBLEM_RECORD_DETAILS, this reaches road_problem_detail, the road
     * counterpart of problem_detail on the line above.
     */
    public static final String PROBLEM_RECORD_DETAIL_URL = BASE + "api/record/road_problem_detail";
    public static final String MAIN_PATROL_RECORD_DETAIL = BASE + "api/record/patrol_detail";
    public static final String ROAD_PATROL_RECORD_DETAIL = BASE + "api/record/road_patrol_detail";
    public static final String RESPONSIBLE_ROUTE_LIST = BASE + "api/record/responsible_route_list";
    public static final String PATROL_ROUTE = BASE + "api/record/patrol_route";

    // ---- tasks
    public static final String TASK_LIST = BASE + "api/task/list";
    public static final String LZ_TASK_LIST = BASE + "api/task/lz_list";
    public static final String TASK_DETAIL = BASE + "api/task/detail";
    public static final String TASK_ACCEPT = BASE + "api/task/accept";
    public static final String TASK_RETURN = BASE + "api/task/return";
    public static final String TASK_REMIND = BASE + "api/task/remind";
    public static final String TASK_DONE = BASE + "api/task/done";
    /**
     * The common task set uses zx_assigned where the maintain and road_long sets use
     * task_assigned.
     */
    public static final String TASK_ZX_ASSIGNED = BASE + "api/task/zx_assigned";
    public static final String TASK_FEEDBACK = BASE + "api/task/feedback";
    public static final String TASK_REFUSE = BASE + "api/task/refuse";
    public static final String TASK_AUDIT_REFUSE = BASE + "api/task/audit_refuse";
    public static final String TASK_JINDU_LIST = BASE + "api/task/jindu_list";
    public static final String TASK_JINDU_ADD = BASE + "api/task/jindu_add";
    /**
     * Alias of TASK_JINDU_ADD; the maintain set has its own jindu paths and the road_long set has
     * none.
     */
    public static final String ADD_TASK_JINDU = TASK_JINDU_ADD;

    // ---- 日常养护 (maintain): its problem records, tasks and notices, kept apart from the other modules'
    public static final String MAINTAIN_RECORD_SEND = BASE + "api/maintain/record_send";
    public static final String MAINTAIN_RECORD_DISPATCH_SEND = BASE + "api/maintain/record_dispatch_send";
    public static final String MAINTAIN_RECORD_ACCEPT_SEND = BASE + "api/maintain/record_accept_send";
    public static final String MAINTAIN_RECORD_XC_SEND = BASE + "api/maintain/record_xc_send";
    public static final String MAINTAIN_RECEIVE_RECORD_LIST = BASE + "api/maintain/receive_record_list";
    public static final String MAINTAIN_RECORD_HISTORY_LIST = BASE + "api/maintain/record_history_list";
    public static final String MAINTAIN_RECORD_PROCESS_LIST = BASE + "api/maintain/record_process_list";
    public static final String MAINTAIN_RECORD_ACCEPT = BASE + "api/maintain/record_accept";
    public static final String MAINTAIN_RECORD_ASSIGNED = BASE + "api/maintain/record_assigned";
    public static final String MAINTAIN_RECORD_DAZX = BASE + "api/maintain/record_dazx";
    /**
     * Maintain keeps record_dazx and record_report, while the road_long set has record_reported
     * instead and no dazx, so the two sets are not a plain prefix swap of each other.
     */
    public static final String MAINTAIN_RECORD_REPORT = BASE + "api/maintain/record_report";
    public static final String MAINTAIN_RECORD_JIEBAN = BASE + "api/maintain/record_jieban";
    public static final String MAINTAIN_TASK_LIST = BASE + "api/maintain/task_list";
    public static final String MAINTAIN_TASK_DETAIL = BASE + "api/maintain/task_detail";
    public static final String MAINTAIN_TASK_HISTORY_LIST = BASE + "api/maintain/task_history_list";
    public static final String MAINTAIN_TASK_PROCESS_LIST = BASE + "api/maintain/task_process_list";
    public static final String MAINTAIN_TASK_ACCEPT = BASE + "api/maintain/task_accept";
    public static final String MAINTAIN_TASK_DONE = BASE + "api/maintain/task_done";
    public static final String MAINTAIN_TASK_RETURN = BASE + "api/maintain/task_return";
    public static final String MAINTAIN_TASK_REMIND = BASE + "api/maintain/task_remind";
    public static final String MAINTAIN_TASK_ASSIGNED = BASE + "api/maintain/task_assigned";
    public static final String MAINTAIN_TASK_FEEDBACK = BASE + "api/maintain/task_feedback";
    public static final String MAINTAIN_TASK_REFUSE = BASE + "api/maintain/task_refuse";
    public static final String MAINTAIN_TASK_AUDIT_REFUSE = BASE + "api/maintain/task_audit_refuse";
    /**
     * Task progress (jindu) paths exist here and in the common task set, but not in the road_long
     * set.
     */
    public static final String MAINTAIN_TASK_JINDU_ADD = BASE + "api/maintain/task_jindu_add";
    public static final String MAINTAIN_TASK_JINDU_LIST = BASE + "api/maintain/task_jindu_list";
    public static final String MAINTAIN_NOTICE_LIST = BASE + "api/maintain/notice_list";
    public static final String MAINTAIN_NOTICE_DETAIL = BASE + "api/maintain/notice_detail";
    public static final String MAINTAIN_NOTICE_CONFIRM = BASE + "api/maintain/notice_confirm";
    public static final String MAINTAIN_NOTICE_SEND = BASE + "api/maintain/notice_send";

    // ---- 路长制 (road_long): the same, plus work logs (日志) and dynamics (动态)
    public static final String ROAD_LONG_RECORD_SEND = BASE + "api/road_long/record_send";
    public static final String ROAD_LONG_RECORD_DISPATCH_SEND = BASE + "api/road_long/record_dispatch_send";
    public static final String ROAD_LONG_RECORD_ACCEPT_SEND = BASE + "api/road_long/record_accept_send";
    public static final String ROAD_LONG_RECORD_XC_SEND = BASE + "api/road_long/record_xc_send";
    public static final String ROAD_LONG_RECEIVE_RECORD_LIST = BASE + "api/road_long/receive_record_list";
    public static final String ROAD_LONG_RECORD_HISTORY_LIST = BASE + "api/road_long/record_history_list";
    public static final String ROAD_LONG_RECORD_PROCESS_LIST = BASE + "api/road_long/record_process_list";
    public static final String ROAD_LONG_RECORD_ACCEPT = BASE + "api/road_long/record_accept";
    public static final String ROAD_LONG_RECORD_ASSIGNED = BASE + "api/road_long/record_assigned";
    /**
     * record_reported, where the maintain set uses record_report.
     */
    public static final String ROAD_LONG_RECORD_REPORTED = BASE + "api/road_long/record_reported";
    public static final String ROAD_LONG_RECORD_JIEBAN = BASE + "api/road_long/record_jieban";
    public static final String ROAD_LONG_TASK_LIST = BASE + "api/road_long/task_list";
    public static final String ROAD_LONG_TASK_DETAIL = BASE + "api/road_long/task_detail";
    public static final String ROAD_LONG_TASK_HISTORY_LIST = BASE + "api/road_long/task_history_list";
    public static final String ROAD_LONG_TASK_PROCESS_LIST = BASE + "api/road_long/task_process_list";
    public static final String ROAD_LONG_TASK_ASSIGNED = BASE + "api/road_long/task_assigned";
    public static final String ROAD_LONG_TASK_FEEDBACK = BASE + "api/road_long/task_feedback";
    public static final String ROAD_LONG_TASK_ACCEPT = BASE + "api/road_long/task_accept";
    public static final String ROAD_LONG_TASK_DONE = BASE + "api/road_long/task_done";
    public static final String ROAD_LONG_TASK_RETURN = BASE + "api/road_long/task_return";
    public static final String ROAD_LONG_TASK_REMIND = BASE + "api/road_long/task_remind";
    public static final String ROAD_LONG_TASK_REFUSE = BASE + "api/road_long/task_refuse";
    public static final String ROAD_LONG_TASK_AUDIT_REFUSE = BASE + "api/road_long/task_audit_refuse";
    public static final String ROAD_LONG_NOTICE_LIST = BASE + "api/road_long/notice_list";
    public static final String ROAD_LONG_NOTICE_DETAIL = BASE + "api/road_long/notice_detail";
    public static final String ROAD_LONG_NOTICE_CONFIRM = BASE + "api/road_long/notice_confirm";
    public static final String ROAD_LONG_NOTICE_SEND = BASE + "api/road_long/notice_send";
    public static final String ROAD_LONG_REPORT_AREA_LIST = BASE + "api/road_long/report_area_list";
    public static final String ROAD_LONG_RIZHI_LIST = BASE + "api/road_long/rizhi_list";
    public static final String ROAD_LONG_RIZHI_DETAIL = BASE + "api/road_long/rizhi_detail";
    public static final String ROAD_LONG_RIZHI_SEND = BASE + "api/road_long/rizhi_send";
    public static final String ROAD_LONG_DYNAMIC_LIST = BASE + "api/road_long/dynamic_list";
    /**
     * me_dynamic_list is a separate path from dynamic_list above.
     */
    public static final String ROAD_LONG_ME_DYNAMIC_LIST = BASE + "api/road_long/me_dynamic_list";
    public static final String ROAD_LONG_DYNAMIC_DETAIL = BASE + "api/road_long/dynamic_detail";

    // ---- 建设管理 (construct): the lists whose names it shares with 安全隐患 but that answer its own records
    public static final String CONSTRUCT_NOTICE_LIST = BASE + "api/construct/notice_list";
    /**
     * Each path in this block has a same-named or near-named counterpart elsewhere, for example
     * MAIL_LIST under api/common or TASK_LIST under api/task, but these go to api/construct, so
     * swapping one for its counterpart changes which endpoint answers.
     */
    public static final String CONSTRUCT_RECEIVE_RECORD_LIST = BASE + "api/construct/receive_record_list";
    public static final String CONSTRUCT_TASK_LIST = BASE + "api/construct/task_list";
    public static final String CONSTRUCT_MAIL_LIST = BASE + "api/construct/mail_list";
    public static final String CONSTRUCT_UPLOAD_RECORD_LIST = BASE + "api/construct/upload_record_list";
    public static final String CONSTRUCT_REPORT_JBDW_LIST = BASE + "api/construct/report_jbdw_list";
    public static final String CONSTRUCT_YHZX_RECEIVE = BASE + "api/construct/yhzx_receive";

    // ---- route sign-board photos of the older maintain and road_long record screens
    public static final String LXBM_CARD_LIST = BASE + "api/common/lxbm_card_list";
    /**
     * Send and delete pair with LXBM_CARD_LIST; all three sit under api/common, not under the
     * maintain or road_long paths.
     */
    public static final String LXBM_CARD_SEND = BASE + "api/common/lxbm_card_send";
    public static final String LXBM_CARD_DELETE = BASE + "api/common/lxbm_card_delete";

    // ---- 绩效考核
    public static final String ASSESS_PROJECT_LIST = BASE + "api/assess/project_list";
    public static final String ASSESS_SCORE_LIST = BASE + "api/assess/score_list";
    public static final String ASSESS_ZQ_LIST = BASE + "api/assess/zq_list";
    public static final String ASSESS_MB_LIST = BASE + "api/assess/mb_list";

    // ---- 工程监管
    public static final String GCLX_LIST = BASE + "api/engineering/gclx_list";
    /**
     * gclxjd_list is a separate path from gclx_list.
     */
    public static final String GCLXJD_LIST = BASE + "api/engineering/gclxjd_list";
    public static final String SEARCH_GC_LIST = BASE + "api/engineering/search_gc_list";
    /**
     * This progress upload sits under api/engineering, apart from the task jindu paths.
     */
    public static final String SEND_JINDU = BASE + "api/engineering/send_jindu";
    public static final String JINDU_DETAIL = BASE + "api/engineering/jindu_detail";
    public static final String XJ_DETAIL = BASE + "api/engineering/xj_detail";
    public static final String ME_UPLOAD_XJ_LIST = BASE + "api/engineering/me_upload_xj_list";
    public static final String ME_UPLOAD_JINDU_LIST = BASE + "api/engineering/me_upload_jindu_list";

    // ---- 附属物采集
    public static final String UPLOAD_QL_RECORD = BASE + "api/extra/upload_ql_record";

    // ---- 渡口采集
    public static final String DICT_URL = BASE + "api/ferry/dict";
    public static final String DK_LIST_URL = BASE + "api/ferry/dk_list";
    public static final String DK_INFO_URL = BASE + "api/ferry/dk_info";
    /**
     * One upload path for each ferry record kind (dk, mt, dc, cg, pbh); each is a separate
     * endpoint.
     */
    public static final String UPLOAD_DK_INFO_URL = BASE + "api/ferry/upload_dk_info";
    public static final String UPLOAD_MT_INFO_URL = BASE + "api/ferry/upload_mt_info";
    public static final String UPLOAD_DC_INFO_URL = BASE + "api/ferry/upload_dc_info";
    public static final String UPLOAD_CG_INFO_URL = BASE + "api/ferry/upload_cg_info";
    public static final String UPLOAD_PBH_INFO_URL = BASE + "api/ferry/upload_pbh_info";

    // ---- 计划进度采集
    public static final String AF_PLAN_URL = BASE + "api/plan/af_plan";
    public static final String QL_PLAN_URL = BASE + "api/plan/ql_plan";
    public static final String GL_PLAN_URL = BASE + "api/plan/gl_plan";
    /**
     * The next three are aliases of the plan paths above: PLAN_LIST_URL is af_plan, PLAN_QL_LIST
     * is ql_plan and PLAN_PROJECT_LIST is gl_plan.
     */
    public static final String PLAN_LIST_URL = AF_PLAN_URL;
    public static final String PLAN_QL_LIST = QL_PLAN_URL;
    public static final String PLAN_PROJECT_LIST = GL_PLAN_URL;
    /**
     * unit_list is reached through three names: this one and the two aliases below.
     */
    public static final String unitListUrl = BASE + "api/plan/unit_list";
    public static final String UNIT_LIST_URL = unitListUrl;
    public static final String PLAN_UNIT_LIST = unitListUrl;
    /**
     * These uploads sit under api/plan; the report section below has UPLOAD_AF_URL, UPLOAD_GL_URL
     * and UPLOAD_QL_URL under api/report, which differ from these only in the letter case of the
     * name but are different endpoints.
     */
    public static final String uploadAfUrl = BASE + "api/plan/upload_af";
    public static final String uploadGlUrl = BASE + "api/plan/upload_gl";
    public static final String uploadQlUrl = BASE + "api/plan/upload_ql";
    /**
     * upload_img exists only under api/plan.
     */
    public static final String uploadImgUrl = BASE + "api/plan/upload_img";

    // ---- 项目拟报采集
    public static final String BATCH_LIST = BASE + "api/report/batch_list";
    public static final String findAfUrl = BASE + "api/report/find_af";
    public static final String findLdUrl = BASE + "api/report/find_ld";
    public static final String findQlUrl = BASE + "api/report/find_ql";
    /**
     * Reaches api/report/upload_af, not the api/plan/upload_af behind uploadAfUrl.
     */
    public static final String UPLOAD_AF_URL = BASE + "api/report/upload_af";
    public static final String UPLOAD_GL_URL = BASE + "api/report/upload_gl";
    public static final String UPLOAD_QL_URL = BASE + "api/report/upload_ql";

    // ---- 离散点采集
    public static final String UPLOAD_ZRC = BASE + "api/separate/upload_zrc";

    // ---- 道路采集
    public static final String nearRoadUrl = BASE + "api/road/near_road";
    public static final String LX_MODEL_LIST = BASE + "api/road/lx_model_list";
    public static final String ROAD_SEGMENT_LIST = BASE + "api/road/segment_list";
    public static final String s3 = BASE + "api/road/upload_road";

    // ---- 属性查询
    public static final String URL_GET_TC_UPFLD_LIST = BASE + "api/attr/tc_upfld_list";
    public static final String URL_GET_NEAREST_ZH = BASE + "api/attr/nearest_zh";
    /**
     * Four parallel by_point paths (ld, ql, sd, dk), each a separate endpoint.
     */
    public static final String URL_GET_LD_BY_POINT = BASE + "api/attr/ld_by_point";
    public static final String URL_GET_QL_BY_POINT = BASE + "api/attr/ql_by_point";
    public static final String URL_GET_SD_BY_POINT = BASE + "api/attr/sd_by_point";
    public static final String URL_GET_DK_BY_POINT = BASE + "api/attr/dk_by_point";
    /**
     * Under api/attr, separate from URL_LX_LIST_BY_SEARCH under api/common.
     */
    public static final String URL_SEARCH_LX_LIST = BASE + "api/attr/search_lx_list";
    public static final String URL_GET_AREA_BY_LXBM = BASE + "api/attr/area_by_lxbm";
    /**
     * Not the same path as LD_SEARCH_LIST or its alias LD_SEARCH_URL, which reach
     * api/common/ld_search_list.
     */
    public static final String URL_SEARCH_LD_LIST = BASE + "api/attr/search_ld_list";
    public static final String URL_FIND_ZH = BASE + "api/attr/find_zh";

    // ---- 统计
    public static final String UNFINISHED_PATROL_URL = BASE + "api/stat/unfinished_patrol";
    public static final String PATROL_DETAILS_URL = BASE + "api/stat/patrol_details";
    public static final String PATROL_SCORE_URL = BASE + "api/stat/patrol_score";
    public static final String URL_FREQUENCY_DATA = BASE + "api/stat/frequency";
    public static final String URL_FREQUENCY_LIST = BASE + "api/stat/frequency_list";
    public static final String DISEASE_RATIO_URL = BASE + "api/stat/disease_ratio";
    public static final String URL_QUESTION_LIST = BASE + "api/stat/question_list";
    public static final String URL_QUESTION_NUMBER = BASE + "api/stat/question_number";
    public static final String COVERAGE_URL = BASE + "api/stat/coverage";
    public static final String COVERAGE_LIST_URL = BASE + "api/stat/coverage_list";
    public static final String URL_RANK = BASE + "api/stat/rank";
    public static final String USAGE_STATISTICS_URL = BASE + "api/stat/usage";
    public static final String USAGE_TIME_LIST_URL = BASE + "api/stat/usage_time_list";
    /** A module screen opened / closed (maintain, road_long): the login and usage-time figures above. */
    public static final String ADD_LOGIN_LOG = BASE + "api/stat/login_log";
    public static final String ADD_LOGOUT_LOG = BASE + "api/stat/logout_log";
    // older statistics screens name the same calls differently
    public static final String FREQUENCY_URL = URL_FREQUENCY_DATA;
    public static final String FREQUENCY_LIST_URL = URL_FREQUENCY_LIST;
    public static final String DISEASE_DATA = DISEASE_RATIO_URL;
    public static final String QUESTION_LIST_URL = URL_QUESTION_LIST;
    public static final String QUESTION_NUMBER_URL = URL_QUESTION_NUMBER;
    public static final String COVERAGE_DATA = COVERAGE_URL;
    public static final String COVERAGE_LIST = COVERAGE_LIST_URL;
    /**
     * RANK_MONTH_URL and RANK_YEAR_URL both alias URL_RANK, so the address alone cannot tell a
     * month ranking from a year ranking.
     */
    public static final String RANK_MONTH_URL = URL_RANK;
    public static final String RANK_YEAR_URL = URL_RANK;
    public static final String USAGE_URL = USAGE_STATISTICS_URL;
    public static final String USAGE_LIST_URL = USAGE_TIME_LIST_URL;

    // ---- non-URL members
    /** Download progress in percent, two decimals; callers parse the text back to a number. */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
    /**
     * PERCENT_FORMAT and NUMBER_FORMAT point to the same DecimalFormat object, so a pattern change
     * made through one name shows through all three. The pattern always gives two decimals, for
     * example 12.3456 formats as 12.35 and 5 as 5.00; the symbols come from the default locale, so
     * the decimal mark may not be a dot, and parsing the text back should go through the same
     * format.
     */
    public static final DecimalFormat PERCENT_FORMAT = DECIMAL_FORMAT;
    public static final DecimalFormat NUMBER_FORMAT = DECIMAL_FORMAT;

    /** Name fields: keeps letters and digits (Chinese included) and drops other characters. */
    public static final InputFilter INPUT_FILTER = new InputFilter() {
        // Android calls filter with the characters about to be inserted, source[start, end), and
        // acts on the return value: null keeps that text as typed, any other value replaces it.
        // Example: pasting a-b_1 gives kept ab1, length 3 against 5, so ab1 is inserted; typing 张三
        // keeps both characters, so null is returned. A deletion arrives with start equal to end,
        // so kept is empty, the lengths match and null lets it through.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                // Tests single chars, so each half of a surrogate pair fails isLetterOrDigit and
                // characters outside the Basic Multilingual Plane are dropped; spaces and
                // punctuation are dropped too.
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    kept.append(c);
                }
            }
            // Returning null when nothing was removed keeps the source as it is, including any
            // styling spans on it, whereas kept.toString() would be plain text.
            return kept.length() == end - start ? null : kept.toString();
        }
    };
    /**
     * specialCharFilter and nameFilter are the same filter instance under two more names; the
     * filter keeps no state between calls, so one shared instance serves every field.
     */
    public static final InputFilter specialCharFilter = INPUT_FILTER;
    public static final InputFilter nameFilter = INPUT_FILTER;

    /** Folder for files the app packs before an upload (plan photos zip). */
    public static String getExportDir() {
        // Composed on each call from the current external storage root, for example
        // root/gjonemap/Export; only the path is built here and the folder is not created.
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "gjonemap" + File.separator + "Export";
    }
}
