/*
 * Builds the app's daily-maintenance requests. Every public entry point picks a URL, gets its
 * parameters from the params helpers, and wraps the caller's listener with loaded, done or
 * answered, so three listener types share one ResultCallback path. Form requests go through post,
 * which sends the params plus a sign over them with OkGo. Uploads go through upload, which puts
 * the model into str_json, attaches local files, and switches back to the main thread in deliver.
 * Both end in answer, which decides between onSuccess and onFailure. The user_id and token come
 * from SpUtils at call time, so requests made before login carry whatever those entries hold then.
 */
package onemap.peldavio.com.gjonemap.maintain.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.github.lizhangqu.coreprogress.ProgressHelper;
import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import onemap.guojiao.com.gjonemap.callback6.StringResultListener;
import onemap.guojiao.com.gjonemap.callback6.StringSuccessListener;
import onemap.guojiao.com.gjonemap.download.TransferListener;
import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.callback2.ResultCallback;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordOperation;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTask;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainTaskJindu;
import onemap.peldavio.com.gjonemap.maintain.model.ModelNotice;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tools.guojiao.com.gjtools.NetworkUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;
import tools.guojiao.com.gjui.view.dialog.LoadingDialog;

/**
 * 日常养护的网络请求：问题记录、巡查记录、任务、进度、通知，以及记录界面用到的选择列表。
 * 表单请求带 token 与 sign；code 为 200 的应答整段交给调用处，其余情况给出服务端的 message。
 * 上传（multipart）的结果在主线程回调。
 */
public class RxHttpTool {

    /**
     * Handler bound to the main looper. deliver posts through it because OkHttp's enqueue
     * callbacks run on a background thread, while toasts, the loading dialog and callers need the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    //记录日志
    public static void addLoginLog(Context context) {
        // sendLog is fire-and-forget: it takes no listener, and only a successful answer is
        // logged.
        sendLog(context, ApiUrls.ADD_LOGIN_LOG);
    }

    public static void addLogoutLog(Context context) {
        sendLog(context, ApiUrls.ADD_LOGOUT_LOG);
    }

    /*********************************** 问题记录 ***********************************/

    public static void sendRecord(Context context, ModelMaintainRecord record, ProgressUIListener progress, StringSuccessListener listener) {
        // done adapts the StringSuccessListener to ResultCallback. Both overloads then send the
        // same upload.
        sendRecord(context, record, progress, done(listener));
    }

    public static void sendRecord(Context context, ModelMaintainRecord record, ProgressUIListener progress, ResultCallback callback) {
        // The upload carries the record as str_json plus its voice and local images. The progress
        // listener wraps the request body, and no loading dialog is shown.
        upload(context, ApiUrls.MAINTAIN_RECORD_SEND, record, recordFiles(record), progress, false, callback);
    }

    public static void sendRecordDispatch(Context context, ModelMaintainRecord record, ProgressUIListener progress, StringSuccessListener listener) {
        sendRecordDispatch(context, record, progress, done(listener));
    }

    public static void sendRecordDispatch(Context context, ModelMaintainRecord record, ProgressUIListener progress, ResultCallback callback) {
        // Same files and form as sendRecord, sent to the dispatch URL.
        upload(context, ApiUrls.MAINTAIN_RECORD_DISPATCH_SEND, record, recordFiles(record), progress, false, callback);
    }

    public static void sendRecordAccept(Context context, ModelMaintainRecord record, ProgressUIListener progress, ResultCallback callback) {
        // Same files and form as sendRecord, sent to the accept URL.
        upload(context, ApiUrls.MAINTAIN_RECORD_ACCEPT_SEND, record, recordFiles(record), progress, false, callback);
    }

    /**
     * 巡查记录：其中每条问题（question）的语音和图片一并上传
     */
    public static void sendRecordXc(Context context, ModelMaintainRecordXc recordXc, ProgressUIListener progress, StringSuccessListener listener) {
        sendRecordXc(context, recordXc, progress, done(listener));
    }

    public static void sendRecordXc(Context context, ModelMaintainRecordXc recordXc, ProgressUIListener progress, ResultCallback callback) {
        // Collects the files of every question in order. A later question whose file name repeats
        // an earlier one replaces that file's path.
        Map<String, String> files = new LinkedHashMap<>();
        if (!StringUtils.isEmpty(recordXc.getQuestion())) {
            // getQuestion holds a JSON array of ModelMaintainRecord, and each element contributes
            // its own voice and images.
            List<ModelMaintainRecord> questions = new Gson().fromJson(recordXc.getQuestion(), new TypeToken<List<ModelMaintainRecord>>() {
            }.getType());
            if (questions != null) {
                for (ModelMaintainRecord question : questions) {
                    files.putAll(recordFiles(question));
                }
            }
        }
        // The whole recordXc, question string included, goes into str_json, and the collected
        // files are attached beside it.
        upload(context, ApiUrls.MAINTAIN_RECORD_XC_SEND, recordXc, files, progress, false, callback);
    }

    public static void getUploadRecordList(Context context, int page, int size, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Paged list with token, user_id, page and size, sent without a loading dialog.
        post(context, ApiUrls.PROBLEM_RECORD, pageParams(context, page, size), false, answered(listener));
    }

    public static void getUploadRecordXcList(Context context, int page, int size, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.PATROL_RECORD, pageParams(context, page, size), false, answered(listener));
    }

    public static void getRecordDetail(Context context, String id, StringResultListener listener) {
        // Sends token, user_id and id, showing the loading dialog. The other overload differs only
        // in listener type.
        post(context, ApiUrls.PROBLEM_RECORD_DETAILS, idParams(context, id), true, loaded(listener));
    }

    public static void getRecordDetail(Context context, String id, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.PROBLEM_RECORD_DETAILS, idParams(context, id), true, answered(listener));
    }

    public static void getRecordXcDetail(Context context, String id, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.MAIN_PATROL_RECORD_DETAIL, idParams(context, id), true, answered(listener));
    }

    //问题处理列表
    public static void getReceiveRecordList(Context context, String keyword, int page, int size, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_RECEIVE_RECORD_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getRecordHistoryList(Context context, String keyword, int page, int size, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_RECORD_HISTORY_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    //处理过程：记录连同 operationjls
    public static void getRecordProcessList(Context context, String id, StringResultListener listener) {
        // Uses the same id params as the detail request but shows no loading dialog.
        post(context, ApiUrls.MAINTAIN_RECORD_PROCESS_LIST, idParams(context, id), false, loaded(listener));
    }

    public static void recordAccept(Context context, ModelMaintainTask task, StringResultListener listener) {
        recordAccept(context, task, loaded(listener));
    }

    public static void recordAccept(Context context, ModelMaintainTask task, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        recordAccept(context, task, answered(listener));
    }

    private static void recordAccept(Context context, ModelMaintainTask task, ResultCallback callback) {
        // user_id is set on the caller's task before jsonParams serializes it, so the value ends
        // up inside str_json. Setting it afterwards would not be sent.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        post(context, ApiUrls.MAINTAIN_RECORD_ACCEPT, jsonParams(context, task), true, callback);
    }

    public static void recordAssigned(Context context, ModelMaintainTask task, StringResultListener listener) {
        recordAssigned(context, task, loaded(listener));
    }

    public static void recordAssigned(Context context, ModelMaintainTask task, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        recordAssigned(context, task, answered(listener));
    }

    private static void recordAssigned(Context context, ModelMaintainTask task, ResultCallback callback) {
        // Same ordering as recordAccept: user_id first, then serialization into str_json.
        task.setUser_id(SpUtils.getString(context, "user_id"));
        post(context, ApiUrls.MAINTAIN_RECORD_ASSIGNED, jsonParams(context, task), true, callback);
    }

    //打回/转派（待执行）
    public static void recordDazx(Context context, String id, StringResultListener listener) {
        // A plain id request with the loading dialog.
        post(context, ApiUrls.MAINTAIN_RECORD_DAZX, idParams(context, id), true, loaded(listener));
    }

    //上报
    public static void taskReport(Context context, ModelMaintainTask task, StringResultListener listener) {
        task.setUser_id(SpUtils.getString(context, "user_id"));
        // user_id is written into the task before it is serialized into str_json.
        post(context, ApiUrls.MAINTAIN_RECORD_REPORT, jsonParams(context, task), true, loaded(listener));
    }

    //结办：结办原因、图片、语音
    public static void recordJieban(Context context, ModelMaintainRecordOperation operation, StringSuccessListener listener) {
        // user_id is set before upload calls jsonParams on the operation.
        operation.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        // Parts are added in insertion order, voice first and then images. Files already on the
        // server or with empty name or path are skipped.
        addFile(files, operation.getOver_voice_name(), operation.getOver_voice_path());
        addImgs(files, operation.getOver_imgs());
        // No progress listener is passed, and showLoading is true, so the dialog covers the upload
        // until deliver dismisses it.
        upload(context, ApiUrls.MAINTAIN_RECORD_JIEBAN, operation, files, null, true, done(listener));
    }

    /*********************************** 任务 ***********************************/

    public static void getTaskList(Context context, String keyword, int page, int size, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getTaskList(Context context, String keyword, int page, int size, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Same request as the overload above, with only the listener adapter changed.
        post(context, ApiUrls.MAINTAIN_TASK_LIST, keywordParams(context, keyword, page, size), false, answered(listener));
    }

    public static void getTaskHistoryList(Context context, String keyword, int page, int size, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_HISTORY_LIST, keywordParams(context, keyword, page, size), false, loaded(listener));
    }

    public static void getTaskDetail(Context context, String id, StringResultListener listener) {
        // Detail requests show the loading dialog, while list requests above do not.
        post(context, ApiUrls.MAINTAIN_TASK_DETAIL, idParams(context, id), true, loaded(listener));
    }

    public static void getTaskDetail(Context context, String id, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_DETAIL, idParams(context, id), true, answered(listener));
    }

    //任务日志：任务连同 operationjls
    public static void getTaskProcessList(Context context, String id, StringResultListener listener) {
        // The task process list uses id params with no loading dialog.
        post(context, ApiUrls.MAINTAIN_TASK_PROCESS_LIST, idParams(context, id), false, loaded(listener));
    }

    public static void taskAccept(Context context, String id, StringResultListener listener) {
        // Sends only token, user_id and the task id, with the loading dialog.
        post(context, ApiUrls.MAINTAIN_TASK_ACCEPT, idParams(context, id), true, loaded(listener));
    }

    public static void taskDone(Context context, String id, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_DONE, idParams(context, id), true, loaded(listener));
    }

    public static void taskReturn(Context context, String id, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_RETURN, idParams(context, id), true, loaded(listener));
    }

    public static void taskRemind(Context context, String id, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_REMIND, idParams(context, id), true, loaded(listener));
    }

    //交办/改派
    public static void taskNewAssigned(Context context, ModelMaintainTask task, StringResultListener listener) {
        taskNewAssigned(context, task, loaded(listener));
    }

    public static void taskNewAssigned(Context context, ModelMaintainTask task, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        taskNewAssigned(context, task, answered(listener));
    }

    private static void taskNewAssigned(Context context, ModelMaintainTask task, ResultCallback callback) {
        task.setUser_id(SpUtils.getString(context, "user_id"));
        // user_id is placed in the task before serialization, as in recordAssigned.
        post(context, ApiUrls.MAINTAIN_TASK_ASSIGNED, jsonParams(context, task), true, callback);
    }

    //完工反馈：完工说明、语音、图片
    public static void taskFeedback(Context context, ModelMaintainTask task, StringSuccessListener listener) {
        taskFeedback(context, task, done(listener));
    }

    public static void taskFeedback(Context context, ModelMaintainTask task, ResultCallback callback) {
        Map<String, String> files = new LinkedHashMap<>();
        // Completion voice and completion images are collected; the task itself goes into
        // str_json.
        addFile(files, task.getDone_voice_name(), task.getDone_voice_path());
        addImgs(files, task.getDone_imgs());
        upload(context, ApiUrls.MAINTAIN_TASK_FEEDBACK, task, files, null, true, callback);
    }

    //拒收：拒收原因与语音
    public static void taskRefuse(Context context, ModelMaintainTask task, StringSuccessListener listener) {
        Map<String, String> files = new LinkedHashMap<>();
        // Only the refusal voice is attached. An empty name or path leaves the upload with form
        // fields only.
        addFile(files, task.getRefuse_voice_name(), task.getRefuse_voice_path());
        upload(context, ApiUrls.MAINTAIN_TASK_REFUSE, task, files, null, true, done(listener));
    }

    //审核不通过：原因与语音
    public static void taskAuditRefuse(Context context, ModelMaintainTask task, StringSuccessListener listener) {
        Map<String, String> files = new LinkedHashMap<>();
        // Attaches only the audit-refusal voice.
        addFile(files, task.getDone_refuse_voice_name(), task.getDone_refuse_voice_path());
        upload(context, ApiUrls.MAINTAIN_TASK_AUDIT_REFUSE, task, files, null, true, done(listener));
    }

    //上报进度
    public static void addTaskJindu(Context context, ModelMaintainTaskJindu jindu, StringSuccessListener listener) {
        addTaskJindu(context, jindu, done(listener));
    }

    public static void addTaskJindu(Context context, ModelMaintainTaskJindu jindu, ResultCallback callback) {
        // user_id is set before upload serializes jindu into str_json.
        jindu.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, jindu.getVoice_name(), jindu.getVoice_path());
        addImgs(files, jindu.getImgs());
        upload(context, ApiUrls.MAINTAIN_TASK_JINDU_ADD, jindu, files, null, true, callback);
    }

    public static void getTaskJinduList(Context context, String taskId, StringResultListener listener) {
        // The task id is sent under the key jbjl_id, together with token and user_id.
        post(context, ApiUrls.MAINTAIN_TASK_JINDU_LIST, jinduParams(context, taskId), false, loaded(listener));
    }

    public static void getTaskJinduList(Context context, String taskId, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.MAINTAIN_TASK_JINDU_LIST, jinduParams(context, taskId), false, answered(listener));
    }

    /*********************************** 通知 ***********************************/

    public static void getNoticeList(Context context, String type, int page, int size, StringResultListener listener) {
        Map<String, String> params = pageParams(context, page, size);
        // type is added after the page params, so it is the last form field before sign.
        params.put("type", type);
        post(context, ApiUrls.MAINTAIN_NOTICE_LIST, params, false, loaded(listener));
    }

    //养护中心收到的通知
    public static void getYhzxReceive(Context context, int page, int size, StringResultListener listener) {
        post(context, ApiUrls.YHZX_RECEIVE, pageParams(context, page, size), false, loaded(listener));
    }

    public static void getNoticeDetail(Context context, String id, StringResultListener listener) {
        post(context, ApiUrls.MAINTAIN_NOTICE_DETAIL, idParams(context, id), true, loaded(listener));
    }

    public static void setNoticeConfirm(Context context, String id, StringSuccessListener listener) {
        Map<String, String> params = userParams(context);
        // The notice id is sent as notice_id, not id, and done turns the listener's onSuccess and
        // onError into the result.
        params.put("notice_id", id);
        post(context, ApiUrls.MAINTAIN_NOTICE_CONFIRM, params, false, done(listener));
    }

    //下发通知：语音、图片、附件
    public static void sendNotice(Context context, ModelNotice notice, StringSuccessListener listener) {
        // user_id is set first so it is serialized with the notice.
        notice.setUser_id(SpUtils.getString(context, "user_id"));
        Map<String, String> files = new LinkedHashMap<>();
        addFile(files, notice.getVoice_name(), notice.getVoice_path());
        addImgs(files, notice.getImgs());
        // The attachment is added after voice and images, so it is the last file part.
        addFile(files, notice.getFile_name(), notice.getFile_path());
        upload(context, ApiUrls.MAINTAIN_NOTICE_SEND, notice, files, null, true, done(listener));
    }

    //下级接办单位
    public static void getNextJbdwList(Context context, StringResultListener listener) {
        // Sends only token and user_id, with the loading dialog.
        post(context, ApiUrls.NEXT_JBDW_LIST, userParams(context), true, loaded(listener));
    }

    /**
     * 接办通知、附件下载：成功交给 onStart，服务端以应答头 code 报错时交给 onFinish
     */
    public static void getFile(String url, final TransferListener listener) {
        // A GET whose only parameter is a sign computed over an empty map. The tag lets OkGo
        // requests tagged DOWN_FILE be cancelled together.
        OkGo.<File>get(url)
                .params("sign", getSign(new HashMap<String, String>()))
                .tag("DOWN_FILE")
                .execute(new FileCallback() {
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.show("连接服务器异常");
                        // Transport failure shows a toast, then hands the listener whatever file
                        // the response holds.
                        listener.onError(response.body());
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The server reports problems through a response header named code instead
                        // of the status, so the header is checked first.
                        List<String> codes = response.headers().values("code");
                        if (codes.isEmpty()) {
                            // No code header means the body is the downloaded file.
                            listener.onStart(response.body());
                            return;
                        }
                        // Only the first code value is examined, and only -1, -2 and -3 get a
                        // toast.
                        if ("-1".equals(codes.get(0))) {
                            ToastUtils.show("传入的参数为空！");
                        } else if ("-2".equals(codes.get(0))) {
                            ToastUtils.show("查不到对应的记录！");
                        } else if ("-3".equals(codes.get(0))) {
                            ToastUtils.show("找不到指定的路径");
                        }
                        // Any code header, including values other than the three above, ends in
                        // onFinish instead of onStart.
                        listener.onFinish(response.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction times 100 gives a percentage; for example, 0.25 becomes 25.0.
                        // It is formatted with ApiUrls.NUMBER_FORMAT and parsed back before
                        // reaching onProgress.
                        listener.onProgress((float) StringUtils.toDouble(ApiUrls.NUMBER_FORMAT.format(progress.fraction * 100.0F)));
                    }
                });
    }

    /*********************************** 旧版记录界面的选择列表 ***********************************/

    /**
     * 接办单位：type 为上报类型，isSelf 为 "0"/"1"
     */
    public static void getReportJbdwList(Context context, String reportType, String jbdwType, StringResultListener listener) {
        // unitParams asks for the first page with a size of 9999 and passes jbdwType as isSelf.
        post(context, ApiUrls.UNIT_URL, unitParams(context, reportType, jbdwType), true, loaded(listener));
    }

    public static void getReportJbdwList(Context context, String reportType, String jbdwType, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        post(context, ApiUrls.UNIT_URL, unitParams(context, reportType, jbdwType), true, answered(listener));
    }

    //接办人员
    public static void getReportJbdwMemberList(Context context, String reportType, String jbdwId, StringResultListener listener) {
        post(context, ApiUrls.UNIT_PEOPLE_URL, memberParams(context, reportType, jbdwId), true, loaded(listener));
    }

    public static void getReportJbdwMemberList(Context context, String reportType, String jbdwId, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // report_type and jbdw_id come from memberParams on top of token and user_id.
        post(context, ApiUrls.UNIT_PEOPLE_URL, memberParams(context, reportType, jbdwId), true, answered(listener));
    }

    public static void getAreaList(Context context, int page, int size, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Unlike the other paged lists, this one shows the loading dialog.
        post(context, ApiUrls.AREA_LIST, pageParams(context, page, size), true, answered(listener));
    }

    /**
     * 附近路线：area_id 取登录用户的，isShowAll 为范围类型，distance 为半径
     */
    public static void getLxTownList(Context context, String qdwzWd, String qdwzJd, String isShowAll, int page, int size, int distance,
                                     boolean showLoading, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Unlike the other list calls, the caller decides whether the loading dialog shows.
        Map<String, String> params = tokenParams(context);
        // area_id is the stored value for the logged-in user, not a parameter.
        params.put("area_id", SpUtils.getString(context, "area_id"));
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        params.put("isShowAll", isShowAll);
        // Numbers are sent as decimal strings, since every form value here is a String.
        params.put("distance", String.valueOf(distance));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        post(context, ApiUrls.LX_TOWN_LIST, params, showLoading, answered(listener));
    }

    public static void getLxNearList(Context context, String townCode, String qdwzWd, String qdwzJd, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // Town code and the point's QDWZ_WD and QDWZ_JD values select nearby routes.
        params.put("TOWN_CODE", townCode);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        post(context, ApiUrls.URL_LX_LIST_BY_LAT_LON, params, true, answered(listener));
    }

    public static void getLxSearchList(Context context, String lxbm, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        params.put("area_id", SpUtils.getString(context, "area_id"));
        // The search sends LXBM with the stored area_id.
        params.put("LXBM", lxbm);
        post(context, ApiUrls.URL_LX_LIST_BY_SEARCH, params, true, answered(listener));
    }

    public static void getLdList(Context context, String lxbm, String qdwzWd, String qdwzJd, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // The route code plus a point selects the list of sections.
        params.put("LXBM", lxbm);
        params.put("QDWZ_WD", qdwzWd);
        params.put("QDWZ_JD", qdwzJd);
        post(context, ApiUrls.LD_LIST, params, true, answered(listener));
    }

    public static void getLdDetail(Context context, String ldbm, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // The section is looked up by LDBM alone, together with the token.
        params.put("LDBM", ldbm);
        post(context, ApiUrls.LD_DETAIL, params, true, answered(listener));
    }

    //桥梁、隧道、渡口
    public static void getQLSDDKList(Context context, String lxbm, String type, int page, int size, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // Lowercase lxbm and type keys, as this endpoint receives them, with page and size.
        params.put("lxbm", lxbm);
        params.put("type", type);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        post(context, ApiUrls.QLSDDK_LIST, params, true, answered(listener));
    }

    //问题类型
    public static void getWtTypeList(Context context, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // Only token and the stored area_id are sent.
        params.put("area_id", SpUtils.getString(context, "area_id"));
        post(context, ApiUrls.PROBLEM_TYPE_URL, params, true, answered(listener));
    }

    /**
     * 病害类型：问题类型 1~7 对应的固定分类
     */
    public static void getBhTypeList(Context context, String type, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Starts empty, so a type outside 1 to 7 sends an empty FixedSortCode.
        String sortCode = "";
        if ("1".equals(type)) {
            // Each type string picks one fixed code; for example, "3" sends sdbh.
            sortCode = "ljlmbh";
        } else if ("2".equals(type)) {
            sortCode = "qlbh";
        } else if ("3".equals(type)) {
            sortCode = "sdbh";
        } else if ("4".equals(type)) {
            sortCode = "dkbh";
        } else if ("5".equals(type)) {
            sortCode = "rcyh";
        } else if ("6".equals(type)) {
            sortCode = "afss";
        } else if ("7".equals(type)) {
            sortCode = "lh";
        }
        Map<String, String> params = tokenParams(context);
        // The chosen code goes out as FixedSortCode, followed by area_id.
        params.put("FixedSortCode", sortCode);
        params.put("area_id", SpUtils.getString(context, "area_id"));
        post(context, ApiUrls.BH_TYPE_LIST, params, true, answered(listener));
    }

    //病害名称
    public static void getBhNameList(Context context, String bhType, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        Map<String, String> params = tokenParams(context);
        // The chosen disease type is sent under the plain key id.
        params.put("id", bhType);
        post(context, ApiUrls.BH_NAME_LIST, params, true, answered(listener));
    }

    //公示牌照片
    public static void getLxbmCard(Context context, String lxbm, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Card photos are listed by lxbm with token and user_id.
        Map<String, String> params = userParams(context);
        params.put("lxbm", lxbm);
        post(context, ApiUrls.LXBM_CARD_LIST, params, true, answered(listener));
    }

    public static void sendLxbmCard(Context context, ModelMaintainRecord record, ResultCallback callback) {
        Map<String, String> files = new LinkedHashMap<>();
        // Only the images are attached; the record itself travels as str_json.
        addImgs(files, record.getImgs());
        upload(context, ApiUrls.LXBM_CARD_SEND, record, files, null, true, callback);
    }

    public static void deleteLxbmCard(Context context, String id, onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Deletes by id with token and user_id, showing the loading dialog.
        post(context, ApiUrls.LXBM_CARD_DELETE, idParams(context, id), true, answered(listener));
    }

    /*********************************** 请求 ***********************************/

    public static Map<String, String> tokenParams(Context context) {
        // Every request starts from this map. LinkedHashMap keeps insertion order, so token is
        // always the first key and each helper below appends after it.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", SpUtils.getString(context, "token"));
        return params;
    }

    public static Map<String, String> userParams(Context context) {
        // Adds user_id after token.
        Map<String, String> params = tokenParams(context);
        params.put("user_id", SpUtils.getString(context, "user_id"));
        return params;
    }

    public static Map<String, String> idParams(Context context, String id) {
        // Adds id after token and user_id.
        Map<String, String> params = userParams(context);
        params.put("id", id);
        return params;
    }

    public static Map<String, String> pageParams(Context context, int page, int size) {
        // Page and size are converted to strings and follow user_id.
        Map<String, String> params = userParams(context);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        return params;
    }

    public static Map<String, String> keywordParams(Context context, String keyword, int page, int size) {
        Map<String, String> params = pageParams(context, page, size);
        // keyword is stored even when null or empty.
        params.put("keyword", keyword);
        return params;
    }

    public static Map<String, String> jsonParams(Context context, Object model) {
        Map<String, String> params = tokenParams(context);
        // The model is serialized with a new Gson into one str_json field, which both form posts
        // and upload send.
        params.put("str_json", new Gson().toJson(model));
        return params;
    }

    private static Map<String, String> jinduParams(Context context, String taskId) {
        Map<String, String> params = userParams(context);
        // The task id travels under jbjl_id.
        params.put("jbjl_id", taskId);
        return params;
    }

    private static Map<String, String> unitParams(Context context, String reportType, String isSelf) {
        Map<String, String> params = userParams(context);
        params.put("type", reportType);
        params.put("isSelf", isSelf);
        // A fixed first page of up to 9999 entries.
        params.put("page", "1");
        params.put("size", "9999");
        return params;
    }

    public static Map<String, String> memberParams(Context context, String reportType, String jbdwId) {
        Map<String, String> params = userParams(context);
        params.put("report_type", reportType);
        params.put("jbdw_id", jbdwId);
        return params;
    }

    public static String getSign(Map<String, String> params) {
        // Signing is delegated to the class of the same name in the tools package. Every request
        // computes the sign over its params map before sign is added.
        return onemap.peldavio.com.gjonemap.tools.RxHttpTool.getSign(params);
    }

    public static void sendLog(Context context, String url) {
        // userParams is built only to supply token, user_id and the sign input.
        Map<String, String> params = userParams(context);
        OkGo.<String>post(url)
                .params("token", params.get("token"))
                .params("user_id", params.get("user_id"))
                .params("sign", getSign(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is only logged. An error gets no callback.
                        LoggerUtils.json(response.body());
                    }
                });
    }

    /**
     * 表单 POST；showLoading 时显示加载框
     */
    public static void post(Context context, String url, Map<String, String> params, final boolean showLoading, final ResultCallback callback) {
        // Without a network, the failure is reported at once, before any dialog is shown or
        // request is sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            callback.onFailure("请检查网络");
            return;
        }
        if (showLoading) {
            LoadingDialog.show(context);
        }
        // cacheTime(3000) is set on the OkGo request before the form fields are added.
        PostRequest<String> request = OkGo.<String>post(url).cacheTime(3000);
        // Every params entry becomes a form field in map order.
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        // sign is added after the loop and computed over params, which does not contain sign
        // itself.
        request.params("sign", getSign(params));
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed only if this call showed it.
                if (showLoading) {
                    LoadingDialog.dismiss();
                }
                ToastUtils.show("连接服务器异常");
                // Transport errors give a toast and the fixed message, and the server's message is
                // not read.
                callback.onFailure("连接服务器异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (showLoading) {
                    LoadingDialog.dismiss();
                }
                // A received body goes through answer, so a non-200 code still ends in onFailure.
                answer(response.body(), callback);
            }
        });
    }

    /**
     * multipart 上传：token、str_json（model 的 JSON）、sign，再按文件名各加一个文件
     */
    public static void upload(Context context, String url, Object model, Map<String, String> files, ProgressUIListener progress,
                               final boolean showLoading, final ResultCallback callback) {
        // Same early network check as post; the callback fails synchronously.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning("请检查网络");
            callback.onFailure("请检查网络");
            return;
        }
        if (showLoading) {
            LoadingDialog.show(context);
        }
        // Only token and str_json from this map are sent, and the sign is computed over those two.
        Map<String, String> params = jsonParams(context, model);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.addFormDataPart("token", params.get("token"));
        multipartBody.addFormDataPart("str_json", params.get("str_json"));
        multipartBody.addFormDataPart("sign", getSign(params));
        for (Map.Entry<String, String> file : files.entrySet()) {
            // Each file key is both the form field name and the file name of its part, with the
            // path read as a File and no media type given.
            multipartBody.addFormDataPart(file.getKey(), file.getKey(), RequestBody.create(null, new File(file.getValue())));
        }
        RequestBody body = multipartBody.build();
        if (progress != null) {
            // Wrapping the finished body lets the listener follow bytes as they are written.
            body = ProgressHelper.withProgress(body, progress);
        }
        Request request = new Request.Builder().url(url).post(body).build();
        // The request goes straight to OkGo's OkHttpClient, so both callbacks below run on an
        // OkHttp background thread.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoggerUtils.logE("TAG", "=============onFailure===============");
                e.printStackTrace();
                // A null body tells deliver to report a connection failure.
                deliver(null, showLoading, callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String text = null;
                try {
                    // A non-successful status, a missing body or a read error all leave text null,
                    // and the result is treated like a connection failure.
                    text = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The response is closed after reading, even when its body was not read.
                response.close();
                deliver(text, showLoading, callback);
            }
        });
    }

    public static void deliver(final String body, final boolean showLoading, final ResultCallback callback) {
        // Dialog, toast and callback all run on the main thread through MAIN.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (showLoading) {
                    LoadingDialog.dismiss();
                }
                // null stands for any transport or HTTP failure from upload.
                if (body == null) {
                    ToastUtils.show("连接服务器异常");
                    callback.onFailure("连接服务器异常");
                } else {
                    answer(body, callback);
                }
            }
        });
    }

    public static void answer(String body, ResultCallback callback) {
        LoggerUtils.json(body);
        // Used when the body is not JSON or has no message.
        String message = "未获取到数据";
        try {
            JSONObject jsonObject = new JSONObject(body);
            // optString turns a numeric code into text, so both "200" and 200 count as success,
            // and the whole body goes to onSuccess.
            if ("200".equals(jsonObject.optString("code"))) {
                callback.onSuccess(body);
                return;
            }
            // For other codes the server's message replaces the default when present; for example,
            // a code of 500 with message x ends in toast x and onFailure("x").
            message = jsonObject.optString("message", message);
        } catch (JSONException e) {
            // A parse error is printed and falls through to the default message.
            e.printStackTrace();
        }
        // Each failure that reaches answer shows one toast before onFailure.
        ToastUtils.show(message);
        callback.onFailure(message);
    }

    //问题记录的语音与图片
    private static Map<String, String> recordFiles(ModelMaintainRecord record) {
        Map<String, String> files = new LinkedHashMap<>();
        // Voice first, then images, in that part order.
        addFile(files, record.getVoice_name(), record.getVoice_path());
        addImgs(files, record.getImgs());
        return files;
    }

    //imgs 为 [{img_name,img_path}]；已在服务端的（http 开头）不再上传
    public static void addImgs(Map<String, String> files, String imgs) {
        // A null or empty imgs string adds nothing.
        if (StringUtils.isEmpty(imgs)) {
            return;
        }
        // Each element is read as a string map, and only its img_name and img_path keys are used.
        List<Map<String, String>> list = new Gson().fromJson(imgs, new TypeToken<List<Map<String, String>>>() {
        }.getType());
        if (list == null) {
            return;
        }
        for (Map<String, String> img : list) {
            // An entry without either key is skipped by addFile.
            addFile(files, img.get("img_name"), img.get("img_path"));
        }
    }

    public static void addFile(Map<String, String> files, String name, String path) {
        // Skips an empty name or path, and any path beginning with http, which is already on the
        // server; a local path is kept.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(path) || path.startsWith("http")) {
            return;
        }
        // A repeated name replaces the earlier path but keeps its first position in the map.
        files.put(name, path);
    }

    private static ResultCallback loaded(final StringResultListener listener) {
        // Success goes to onLoaded and failure to onError, with the message or body text
        // unchanged.
        return new ResultCallback() {
            @Override
            public void onSuccess(String value) {
                listener.onLoaded(value);
            }

            @Override
            public void onFailure(String value) {
                listener.onError(value);
            }
        };
    }

    //onError 是这一接口的失败回调
    private static ResultCallback done(final StringSuccessListener listener) {
        // Success reaches onSuccess and failure reaches onError of the StringSuccessListener.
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

    private static ResultCallback answered(final onemap.guojiao.com.gjonemap.callback7.StringSuccessListener listener) {
        // Same mapping as done, but for the StringSuccessListener of the callback7 package.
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
