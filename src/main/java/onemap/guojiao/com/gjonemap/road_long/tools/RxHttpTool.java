/*
 * Sends the road-chief requests through the shared helpers of the maintain package's RxHttpTool.
 * Each public method picks an endpoint from ApiUrls and builds a parameter map with a helper such
 * as pageParams, idParams, keywordParams, jsonParams or unitParams. It then sends the map with
 * post, or sends a model plus a file map with upload. The caller's listener type is wrapped into a
 * ResultCallback by loaded, done or answered, and that wrapper decides which listener method
 * receives success or failure. Many senders first write the stored user_id into the caller's
 * model, so the object passed in is changed. getFile alone calls OkGo directly.
 */
package onemap.guojiao.com.gjonemap.road_long.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import onemap.guojiao.com.gjonemap.callback8.ErrorCallback;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongTask;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.road_long.model.ModelNotice;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRizhi;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecordOperation;
import onemap.peldavio.com.gjonemap.supervise.callback.SuperviseSuccessListener;


import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.tokenParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.userParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.idParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.pageParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.keywordParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.jsonParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.memberParams;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.getSign;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.sendLog;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.post;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.upload;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.deliver;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.answer;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.addImgs;
import static onemap.peldavio.com.gjonemap.maintain.tools.RxHttpTool.addFile;

/**
 * 路长制的网络请求：问题记录、巡查记录、任务、通知、日志、动态，以及记录界面用到的选择列表。
 * 表单请求带 token 与 sign；code 为 200 的应答整段交给调用处，其余情况给出服务端的 message。
 * 上传（multipart）的结果在主线程回调。
 */
public class RxHttpTool {


    //记录日志
    public static void addLoginLog(Context context) {
        // Delegates to the shared sendLog with the login endpoint; no listener is involved, so the
        // result is not reported back here.
        sendLog(context, ApiUrls.ADD_LOGIN_LOG);
    }

    /**
     * Same path as addLoginLog, only the endpoint differs.
     */
    public static void addLogoutLog(Context context) {
        sendLog(context, ApiUrls.ADD_LOGOUT_LOG);
    }

    /*********************************** 问题记录 ***********************************/

    public static void sendRecord(Context context, ModelRoadLongRecord record, ProgressUIListener progress, SuperviseSuccessListener listener) {
        // Adapts the listener with done, then takes the ResultCallback overload below.
        sendRecord(context, record, progress, done(listener));
    }

    public static void sendRecord(Context context, ModelRoadLongRecord record, ProgressUIListener progress, ResultCallback callback) {
        // The record itself is the request body; its voice and images come from recordFiles, and
        // progress is forwarded to show upload progress.
        upload(context, ApiUrls.ROAD_LONG_RECORD_SEND, record, recordFiles(record), progress, false, callback);
    }

    public static void sendRecordDispatch(Context context, ModelRoadLongRecord record, ProgressUIListener progress, SuperviseSuccessListener listener) {
        // Overload resolution picks this version from the listener's static type; an argument
        // implementing both listener interfaces would make the call ambiguous.
        sendRecordDispatch(context, record, progress, done(listener));
    }

    public static void sendRecordDispatch(Context context, ModelRoadLongRecord record, ProgressUIListener progress, ResultCallback callback) {
        // Same body and files as sendRecord, sent to the dispatch endpoint.
        upload(context, ApiUrls.ROAD_LONG_RECORD_DISPATCH_SEND, record, recordFiles(record), progress, false, callback);
    }

    public static void sendRecordAccept(Context context, ModelRoadLongRecord record, ProgressUIListener progress, ResultCallback callback) {
        // Reuses recordFiles, so an accepted record carries the same voice and image entries as a
        // new one.
        upload(context, ApiUrls.ROAD_LONG_RECORD_ACCEPT_SEND, record, recordFiles(record), progress, false, callback);
    }

    /**
     * 巡查记录：其中每条问题（question）的语音和图片一并上传
     */
    public static void sendRecordXc(Context context, ModelRoadLongRecordXc recordXc, ProgressUIListener progress, SuperviseSuccessListener listener) {
        sendRecordXc(context, recordXc, progress, done(listener));
    }

    /**
     * Files of all questions are merged into one ordered map. If two questions yield the same key,
     * putAll keeps the later question's path.
     */
    public static void sendRecordXc(Context context, ModelRoadLongRecordXc recordXc, ProgressUIListener progress, ResultCallback callback) {
        Map<String, String> files = new LinkedHashMap<>();
        // With an empty question string the patrol record is still uploaded, just with no files.
        if (!StringUtils.isEmpty(recordXc.getQuestion())) {
            // The anonymous TypeToken subclass keeps the generic List type for Gson. Malformed
            // JSON makes Gson throw JsonSyntaxException, which is not caught here, so nothing is
            // sent.
            List<ModelRoadLongRecord> questions = new Gson().fromJson(recordXc.getQuestion(), new TypeToken<List<ModelRoadLongRecord>>() {
            }.getType());
            // Gson can return null, for example for the JSON literal null, so the loop is skipped
            // rather than failing.
            if (questions != null) {
                for (ModelRoadLongRecord question : questions) {
                    files.putAll(recordFiles(question));
                }
            }
        }
        // The whole recordXc model is sent as the body, with the question JSON still inside it.
        upload(context, ApiUrls.ROAD_LONG_RECORD_XC_SEND, recordXc, files, progress, false, callback);
    }

    public static void getUploadRecordList(Context context, int page, int size, StringSuccessListener listener) {
        // Page and size go through pageParams; answered routes success to onSuccess and failure to
        // onError.
        post(context, ApiUrls.ROAD_PROBLEM_RECORD, pageParams(context, page, size), false, answered(listener));
    }

    public static void getUploadRecordXcList(Context context, int page, int size, StringSuccessListener listener) {
        // Same paging as the problem list, on the patrol endpoint.
        post(context, ApiUrls.ROAD_PATROL_RECORD, pageParams(context, page, size), false, answered(listener));
    }

    public static void getRecordDetail(Context context, String id, ErrorCallback listener) {
        // The fourth argument of post is the flag that getLxTownList exposes to its callers as
        // showLoading. Detail requests pass true, while list requests mostly pass false.
        post(context, ApiUrls.PROBLEM_RECORD_DETAIL_URL, idParams(context, id), true, loaded(listener));
    }

    public static void getRecordDetail(Context context, String id, StringSuccessListener listener) {
        // Same request as the overload above; only the listener adapter differs.
        post(context, ApiUrls.PROBLEM_RECORD_DETAIL_URL, idParams(context, id), true, answered(listener));
    }

    public static void getRecordXcDetail(Context context, String id, StringSuccessListener listener) {
        // Patrol detail uses the same idParams shape as the problem detail.
        post(context, ApiUrls.ROAD_PATROL_RECORD_DETAIL, idParams(context, id), true, answered(listener));
    }

    //问题处理列表
    public static void getReceiveRecordList(Context context, String keyword, int page, int size, ErrorCallback listener) {
        // keywordParams carries the search keyword along with the paging values.
        post(context, ApiUrls.ROAD_LONG_RECEIVE_RECORD_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getRecordHistoryList(Context context, String keyword, int page, int size, ErrorCallback listener) {
        // Same parameters as the receive list, sent to the history endpoint.
        post(context, ApiUrls.ROAD_LONG_RECORD_HISTORY_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    //处理过程：记录连同 operationjls
    public static void getRecordProcessList(Context context, String id, ErrorCallback listener) {
        // Uses idParams with the record id; this call passes false as the loading flag.
        post(context, ApiUrls.ROAD_LONG_RECORD_PROCESS_LIST, idParams(context, id), false, loaded(listener));
    }

    public static void recordAccept(Context context, ModelRoadLongTask task, ErrorCallback listener) {
        // Public overload; the private version below does the actual send.
        recordAccept(context, task, loaded(listener));
    }

    public static void recordAccept(Context context, ModelRoadLongTask task, StringSuccessListener listener) {
        recordAccept(context, task, answered(listener));
    }

    private static void recordAccept(Context context, ModelRoadLongTask task, ResultCallback callback) {
        // The stored user_id overwrites whatever the caller put in the task.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        // jsonParams runs after setUser_id, so the id is part of the serialized task. Swapping
        // these two lines would send the old value.
        post(context, ApiUrls.ROAD_LONG_RECORD_ACCEPT, jsonParams(context, task), true, callback);
    }

    public static void recordAssigned(Context context, ModelRoadLongTask task, ErrorCallback listener) {
        // Wraps the listener with loaded, then defers to the private overload.
        recordAssigned(context, task, loaded(listener));
    }

    public static void recordAssigned(Context context, ModelRoadLongTask task, StringSuccessListener listener) {
        recordAssigned(context, task, answered(listener));
    }

    private static void recordAssigned(Context context, ModelRoadLongTask task, ResultCallback callback) {
        // Same ordering rule as recordAccept: set the user first, then serialize.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        post(context, ApiUrls.ROAD_LONG_RECORD_ASSIGNED, jsonParams(context, task), true, callback);
    }

    //上报
    public static void recordReported(Context context, ModelRoadLongTask task, ErrorCallback listener) {
        // Mutates the caller's task before jsonParams reads it.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        post(context, ApiUrls.ROAD_LONG_RECORD_REPORTED, jsonParams(context, task), true, loaded(listener));
    }

    //结办：结办原因、图片、语音
    public static void recordJieban(Context context, ModelRoadLongRecordOperation operation, SuperviseSuccessListener listener) {
        // The SuperviseSuccessListener form goes through done; failures arrive on onMessage.
        recordJieban(context, operation, done(listener));
    }

    public static void recordJieban(Context context, ModelRoadLongRecordOperation operation, ResultCallback callback) {
        // Set before upload so the operation body carries the current user.
        operation.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        // The voice entry is added before the images, and the LinkedHashMap keeps that order in
        // the multipart request.
        addFile(files, operation.getOver_voice_name(), operation.getOver_voice_path());
        addImgs(files, operation.getOver_imgs());
        // No progress listener is given, and true is passed where the record uploads pass false.
        upload(context, ApiUrls.ROAD_LONG_RECORD_JIEBAN, operation, files, null, true, callback);
    }

    /*********************************** 任务 ***********************************/

    public static void getTaskList(Context context, String keyword, int page, int size, ErrorCallback listener) {
        // Two overloads share the endpoint and parameters; only the adapter differs.
        post(context, ApiUrls.ROAD_LONG_TASK_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getTaskList(Context context, String keyword, int page, int size, StringSuccessListener listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_LIST, keywordParams(context, keyword, page, size), false, answered(listener));
    }

    public static void getTaskHistoryList(Context context, String keyword, int page, int size, ErrorCallback listener) {
        // History uses the same keyword paging as the live task list.
        post(context, ApiUrls.ROAD_LONG_TASK_HISTORY_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getTaskDetail(Context context, String id, StringSuccessListener listener) {
        // Task detail by id; success reaches onSuccess through answered.
        post(context, ApiUrls.ROAD_LONG_TASK_DETAIL, idParams(context, id), true, answered(listener));
    }

    public static void getTaskDetail(Context context, String id, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_DETAIL, idParams(context, id), true, loaded(listener));
    }

    /**
     * Accept, done, return and remind each send only the id. Unlike recordAccept, they write no
     * user_id into a model.
     */
    public static void taskAccept(Context context, String id, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_ACCEPT, idParams(context, id), true, loaded(listener));
    }

    public static void taskDone(Context context, String id, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_DONE, idParams(context, id), true, loaded(listener));
    }

    public static void taskReturn(Context context, String id, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_RETURN, idParams(context, id), true, loaded(listener));
    }

    public static void taskRemind(Context context, String id, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_TASK_REMIND, idParams(context, id), true, loaded(listener));
    }

    //拒收：拒收原因与语音
    public static void taskRefuse(Context context, ModelRoadLongTask task, ErrorCallback listener) {
        // Only the refuse voice is attached. The task goes up as the caller built it, without
        // user_id being set here.
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, task.getRefuse_voice_name(), task.getRefuse_voice_path());
        upload(context, ApiUrls.ROAD_LONG_TASK_REFUSE, task, files, null, true, loaded(listener));
    }

    //审核不通过：原因与语音
    public static void taskAuditRefuse(Context context, ModelRoadLongTask task, ErrorCallback listener) {
        // Same shape as taskRefuse, but it uses the audit-refuse voice fields.
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, task.getDone_refuse_voice_name(), task.getDone_refuse_voice_path());
        upload(context, ApiUrls.ROAD_LONG_TASK_AUDIT_REFUSE, task, files, null, true, loaded(listener));
    }

    //任务日志：任务连同 operationjls
    public static void getTaskProcessList(Context context, String id, ErrorCallback listener) {
        // The task id is sent through idParams, with false passed as the loading flag.
        post(context, ApiUrls.ROAD_LONG_TASK_PROCESS_LIST, idParams(context, id), false, loaded(listener));
    }

    //交办/改派
    public static void taskNewAssigned(Context context, ModelRoadLongTask task, StringSuccessListener listener) {
        taskNewAssigned(context, task, answered(listener));
    }

    private static void taskNewAssigned(Context context, ModelRoadLongTask task, ResultCallback callback) {
        // Writes user_id before jsonParams serializes the task.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        post(context, ApiUrls.ROAD_LONG_TASK_ASSIGNED, jsonParams(context, task), true, callback);
    }

    //完工反馈：完工说明、语音、图片
    public static void taskFeedback(Context context, ModelRoadLongTask task, ResultCallback callback) {
        // The done voice goes in first, then the done images.
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, task.getDone_voice_name(), task.getDone_voice_path());
        addImgs(files, task.getDone_imgs());
        // Takes a ResultCallback directly, so the caller chooses which of its methods handle
        // success and failure.
        upload(context, ApiUrls.ROAD_LONG_TASK_FEEDBACK, task, files, null, true, callback);
    }

    /*********************************** 通知 ***********************************/

    public static void getNoticeList(Context context, int page, int size, ErrorCallback listener) {
        // Paged list using pageParams with false for the loading flag.
        post(context, ApiUrls.ROAD_LONG_NOTICE_LIST, pageParams(context, page, size), false, loaded(listener));
    }

    public static void getNoticeDetail(Context context, String id, ErrorCallback listener) {
        // Detail by id; success text goes to onMessage.
        post(context, ApiUrls.ROAD_LONG_NOTICE_DETAIL, idParams(context, id), true, loaded(listener));
    }

    public static void setNoticeConfirm(Context context, String id, SuperviseSuccessListener listener) {
        // notice_id is added to the map userParams returns, so an existing notice_id key would be
        // replaced.
        Map<String, String> params = userParams(context);
        params.put("notice_id", id);
        post(context, ApiUrls.ROAD_LONG_NOTICE_CONFIRM, params, false, done(listener));
    }

    //下发通知：语音、图片、附件
    public static void sendNotice(Context context, ModelNotice notice, SuperviseSuccessListener listener) {
        // Sets the sender's user_id on the notice before it is serialized into the upload.
        notice.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        // Voice, then images, then attachment, in that insertion order.
        addFile(files, notice.getVoice_name(), notice.getVoice_path());
        addImgs(files, notice.getImgs());
        addFile(files, notice.getFile_name(), notice.getFile_path());
        upload(context, ApiUrls.ROAD_LONG_NOTICE_SEND, notice, files, null, true, done(listener));
    }

    //接收单位（data.list 为接办单位）
    public static void getReportAreaList(Context context, String areaId, int page, int size, ErrorCallback listener) {
        // pageParams returns a map that can still be changed, so area_id is added to it before
        // sending.
        Map<String, String> params = pageParams(context, page, size);
        params.put("area_id", areaId);
        post(context, ApiUrls.ROAD_LONG_REPORT_AREA_LIST, params, true, loaded(listener));
    }

    /**
     * 接办通知附件下载：成功交给 onStart，服务端以应答头 code 报错时交给 onFinish
     */
    public static void getFile(String url, final TransferListener listener) {
        // The sign is computed over an empty map, so no request values take part in it. The
        // DOWN_FILE tag lets OkGo cancel this download by tag.
        OkGo.<File>get(url)
                .params("sign", getSign(new HashMap<String, String>()))
                .tag("DOWN_FILE")
                .execute(new FileCallback() {
                    @Override
                    public void onError(Response<File> response) {
                        // A toast is shown for every transport error before the listener is told.
                        super.onError(response);
                        ToastUtils.show("连接服务器异常");
                        listener.onError(response.body());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The server can report a problem through a code response header even when
                        // the HTTP request succeeds. With no such header, the body is treated as
                        // the downloaded file.
                        List<String> codes = response.headers().values("code");
                        if (codes.isEmpty()) {
                            listener.onStart(response.body());
                            return;
                        }
                        // Only the first code value is checked. An unknown code shows no toast but
                        // still ends in onFinish; for example, header code "-2" shows the
                        // no-record toast and then calls onFinish.
                        if ("-1".equals(codes.get(0))) {
                            ToastUtils.show("传入的参数为空！");
                        } else if ("-2".equals(codes.get(0))) {
                            ToastUtils.show("查不到对应的记录！");
                        } else if ("-3".equals(codes.get(0))) {
                            ToastUtils.show("找不到指定的路径");
                        }
                        listener.onFinish(response.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1, so it is scaled to a percentage (0.5 becomes
                        // 50.0), formatted with NUMBER_FORMAT, then parsed back to a number
                        // rounded to that format.
                        listener.onProgress((float) StringUtils.toDouble(ApiUrls.NUMBER_FORMAT.format(progress.fraction * 100.0F)));
                    }
                });
    }

    /*********************************** 日志、动态 ***********************************/

    public static void getRizhiList(Context context, int page, int size, ErrorCallback listener) {
        // Paged diary list with false for the loading flag.
        post(context, ApiUrls.ROAD_LONG_RIZHI_LIST, pageParams(context, page, size), false, loaded(listener));
    }

    public static void getRizhiDetail(Context context, String id, ErrorCallback listener) {
        // Detail by id with true for the loading flag.
        post(context, ApiUrls.ROAD_LONG_RIZHI_DETAIL, idParams(context, id), true, loaded(listener));
    }

    //写日志：内容、语音、图片
    public static void sendRizhi(Context context, ModelRizhi rizhi, SuperviseSuccessListener listener) {
        // The caller's rizhi is changed so the upload body carries the stored user_id.
        rizhi.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        // The voice is added before images, like the other senders.
        addFile(files, rizhi.getVoice_name(), rizhi.getVoice_path());
        addImgs(files, rizhi.getImgs());
        upload(context, ApiUrls.ROAD_LONG_RIZHI_SEND, rizhi, files, null, true, done(listener));
    }

    //某一天（create_time）的动态
    public static void getDynamicList(Context context, String createTime, int page, int size, ErrorCallback listener) {
        // create_time is added after paging, so it names the day whose entries are listed.
        Map<String, String> params = pageParams(context, page, size);
        params.put("create_time", createTime);
        post(context, ApiUrls.ROAD_LONG_DYNAMIC_LIST, params, false, loaded(listener));
    }

    /**
     * Same paging as getDynamicList but without create_time.
     */
    public static void getMeDynamicList(Context context, int page, int size, ErrorCallback listener) {
        post(context, ApiUrls.ROAD_LONG_ME_DYNAMIC_LIST, pageParams(context, page, size), false, loaded(listener));
    }

    public static void getDynamicDetail(Context context, String id, ErrorCallback listener) {
        // Detail by id, reported through loaded.
        post(context, ApiUrls.ROAD_LONG_DYNAMIC_DETAIL, idParams(context, id), true, loaded(listener));
    }

    /*********************************** 记录界面的选择列表 ***********************************/

    /**
     * 路长接办单位：type 为上报类型，isSelf 为 "0"/"1"
     */
    public static void getReportJbdwList(Context context, String reportType, String jbdwType, int page, int size, ErrorCallback listener) {
        // jbdwType is sent under the isSelf key by unitParams.
        post(context, ApiUrls.ROAD_UNIT_URL, unitParams(context, reportType, jbdwType, page, size), true, loaded(listener));
    }

    public static void getReportJbdwList(Context context, String reportType, String jbdwType, int page, int size, StringSuccessListener listener) {
        // Same request as above, reported through answered.
        post(context, ApiUrls.ROAD_UNIT_URL, unitParams(context, reportType, jbdwType, page, size), true, answered(listener));
    }

    //路长接办人员
    public static void getReportJbdwMemberList(Context context, String reportType, String jbdwId, ErrorCallback listener) {
        // memberParams builds the type and unit-id parameters.
        post(context, ApiUrls.ROAD_UNIT_PEOPLE_URL, memberParams(context, reportType, jbdwId), true, loaded(listener));
    }

    public static void getReportJbdwMemberList(Context context, String reportType, String jbdwId, StringSuccessListener listener) {
        // Same request, routed through answered instead of loaded.
        post(context, ApiUrls.ROAD_UNIT_PEOPLE_URL, memberParams(context, reportType, jbdwId), true, answered(listener));
    }

    public static void getAreaList(Context context, int page, int size, ErrorCallback listener) {
        // Area list uses plain paging and true for the loading flag.
        post(context, ApiUrls.AREA_LIST, pageParams(context, page, size), true, loaded(listener));
    }

    public static void getAreaList(Context context, int page, int size, StringSuccessListener listener) {
        // Same area request, with StringSuccessListener callbacks.
        post(context, ApiUrls.AREA_LIST, pageParams(context, page, size), true, answered(listener));
    }

    /**
     * 乡镇附近路线：isShowAll 为范围类型，distance 为半径
     */
    public static void getLxTownList(Context context, String areaId, String qdwzWd, String qdwzJd, String isShowAll, int page, int size,
                                     int distance, boolean showLoading, StringSuccessListener listener) {
        // It starts from tokenParams rather than userParams, so no user fields are added here.
        // Numbers are turned into strings, for example distance 500 becomes "500".
        Map<String, String> params = tokenParams(context);
        params.put("area_id", areaId);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        params.put("isShowAll", isShowAll);
        params.put("distance", String.valueOf(distance));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // Only this request lets the caller choose the loading flag.
        post(context, ApiUrls.LX_TOWN_LIST, params, showLoading, answered(listener));
    }

    public static void getLxNearList(Context context, String townCode, String qdwzWd, String qdwzJd, StringSuccessListener listener) {
        // Town code and the start point's latitude and longitude select the nearby routes.
        Map<String, String> params = tokenParams(context);
        params.put("TOWN_CODE", townCode);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        post(context, ApiUrls.URL_LX_LIST_BY_LAT_LON, params, true, answered(listener));
    }

    public static void getLxSearchList(Context context, String lxbm, StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // area_id is taken from stored preferences, not from the caller.
        params.put("area_id", SpUtils.getString(context, "area_id"));
        params.put("LXBM", lxbm);
        post(context, ApiUrls.URL_LX_LIST_BY_SEARCH, params, true, answered(listener));
    }

    public static void getLdList(Context context, String lxbm, String qdwzWd, String qdwzJd, StringSuccessListener listener) {
        // Route code plus position select the road sections returned.
        Map<String, String> params = tokenParams(context);
        params.put("LXBM", lxbm);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        post(context, ApiUrls.LD_LIST, params, true, answered(listener));
    }

    public static void getLdDetail(Context context, String ldbm, StringSuccessListener listener) {
        // Looks up a single section by its code.
        Map<String, String> params = tokenParams(context);
        params.put("LDBM", ldbm);
        post(context, ApiUrls.LD_DETAIL, params, true, answered(listener));
    }

    //公示牌照片
    public static void getLxbmCard(Context context, String lxbm, StringSuccessListener listener) {
        // Built on userParams with the route code added under lxbm.
        Map<String, String> params = userParams(context);
        params.put("lxbm", lxbm);
        post(context, ApiUrls.LXBM_CARD_LIST, params, true, answered(listener));
    }

    /**
     * Only the record's images are attached; no voice is added and user_id is not set here.
     */
    public static void sendLxbmCard(Context context, ModelRoadLongRecord record, ResultCallback callback) {
        Map<String, String> files = new LinkedHashMap<>();
        addImgs(files, record.getImgs());
        upload(context, ApiUrls.LXBM_CARD_SEND, record, files, null, true, callback);
    }

    public static void deleteLxbmCard(Context context, String id, StringSuccessListener listener) {
        // Deletes by id; the result goes through answered.
        post(context, ApiUrls.LXBM_CARD_DELETE, idParams(context, id), true, answered(listener));
    }

    /*********************************** 请求 ***********************************/







    private static Map<String, String> unitParams(Context context, String reportType, String isSelf, int page, int size) {
        // userParams first, then the type, self flag and paging are added; a key already present
        // from userParams would be replaced.
        Map<String, String> params = userParams(context);
        params.put("type", reportType);
        params.put("isSelf", isSelf);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        return params;
    }








    //问题记录的语音与图片
    private static Map<String, String> recordFiles(ModelRoadLongRecord record) {
        // Voice first, then images. recordFiles is shared by all three record senders and by each
        // patrol question.
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, record.getVoice_name(), record.getVoice_path());
        addImgs(files, record.getImgs());
        return files;
    }

    //imgs 为 [{img_name,img_path}]；已在服务端的（http 开头）不再上传


    //onMessage 收到应答全文
    private static ResultCallback loaded(final ErrorCallback listener) {
        // Failure text goes to onError.
        return new ResultCallback() {
            @Override
            public void onSuccess(String value) {
                listener.onMessage(value);
            }

            @Override
            public void onFailure(String value) {
                listener.onError(value);
            }
        };
    }

    //onMessage 是这一接口的失败回调
    private static ResultCallback done(final SuperviseSuccessListener listener) {
        // Success text goes to onSuccess.
        return new ResultCallback() {
            @Override
            public void onSuccess(String value) {
                listener.onSuccess(value);
            }

            @Override
            public void onFailure(String value) {
                listener.onMessage(value);
            }
        };
    }

    private static ResultCallback answered(final StringSuccessListener listener) {
        // Maps success to onSuccess and failure to onError, the same pairing as loaded but with
        // StringSuccessListener method names.
        return new ResultCallback() {
            @Override
            public void onSuccess(String value) {
                listener.onSuccess(value);
            }

            @Override
            public void onFailure(String value) {
                listener.onError(value);
            }
        };
    }
}
