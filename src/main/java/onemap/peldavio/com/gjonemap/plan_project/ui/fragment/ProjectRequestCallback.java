/*
 * OkGo string callback for the first of two chained GET requests. A successful body is parsed as a
 * PlXmjd list, and a non-empty list starts a second request for units. The inner callback captures
 * the list, the two spinners and their backing lists, so the spinner positions are read when the
 * unit reply arrives, not when the first request was sent.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.widget.Spinner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmjd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;
import onemap.peldavio.com.gjonemap.tools.RxDialogTool;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Loads PlXmjd records, then units, and opens showRoadDialog with the spinner selections. Every
 * exit path cancels the loading indicator through RxDialogTool.
 */
class ProjectRequestCallback extends StringCallback {
  final PlanProjectMainFragment fragment;

  /**
   * Holds XzJzcResponse items that are matched to villageSpinner by position.
   */
  final List unitList;

  final Spinner villageSpinner;

  final List modelList;

  final Spinner modelSpinner;

  final CommonDialog dialog;

  ProjectRequestCallback(PlanProjectMainFragment fragment, List unitList, Spinner villageSpinner,
      List modelList, Spinner modelSpinner, CommonDialog dialog) {
    this.fragment = fragment;
    this.unitList = unitList;
    this.villageSpinner = villageSpinner;
    this.modelList = modelList;
    this.modelSpinner = modelSpinner;
    this.dialog = dialog;
  }

  @Override
  public void onError(Response<String> response) {
    super.onError(response);
    ToastUtils.show("连接服务器异常");
    RxDialogTool.loadingHttpCancel();
  }

  @Override
  public void onSuccess(Response<String> response) {
    // A reply that OkGo does not mark as successful goes to the else branch and is never parsed.
    if (response.isSuccessful()) {
      String t = response.body();
      LoggerUtils.json(t);
      GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
      gsonBuilder.serializeNulls();
      Gson gson = gsonBuilder.create();
      final List<PlXmjd> thList = gson
          .fromJson(t, new TypeToken<List<PlXmjd>>() {

          }.getType());
      // An empty list stops here: the loading indicator is cancelled and the caller's dialog stays
      // open for another try.
      if (thList.isEmpty()) {
        RxDialogTool.loadingHttpCancel();
        ToastUtils.show("该建制村计划项目列表为空");
        return;
      }
      // Fetch the unit list with the stored token before opening the dialog
      String unitListUrl = ApiUrls.unitListUrl;
      // The token goes as a query parameter, not a header.
      String token = SpUtils.getString(fragment.activity, "token");
      // Each builder call returns the same GetRequest, so the parameter and both headers chain
      // onto one request before execute sends it.
      GetRequest getRequest = OkGo.<String>get(unitListUrl)
              .params("token", token)
                  .headers("Accept", "application/json")
                      .headers("Content-Type", "application/json");
      getRequest.execute(new StringCallback() {
        @Override
        public void onError(Response<String> unitResponse) {
          super.onError(unitResponse);
          ToastUtils.show("连接服务器异常");
          RxDialogTool.loadingHttpCancel();
        }

        @Override
        public void onSuccess(Response<String> unitResponse) {
          if (unitResponse.isSuccessful()) {
            String unitJson = unitResponse.body();
            // The loading indicator is cancelled on every branch of the unit reply; here that
            // happens before parsing.
            RxDialogTool.loadingHttpCancel();
            GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            List units = gson
                .fromJson(unitJson, new TypeToken<List<PlanUnit>>() {

                }.getType());
            // Spinner positions index straight into the captured lists, so each adapter must keep
            // the same order as its list. For example, position 2 picks element 2 of unitList,
            // which is cast to XzJzcResponse.
            fragment.showRoadDialog(
                thList,
                units,
                (XzJzcResponse) unitList.get(villageSpinner.getSelectedItemPosition()),
                (GhJzcModelsBean) modelList.get(modelSpinner.getSelectedItemPosition()));
            // The caller's dialog closes only after showRoadDialog returns.
            dialog.dismiss();
          } else {
            RxDialogTool.loadingHttpCancel();
            ToastUtils.show("获取单位列表失败，请重试");
          }
        }
      });
    } else {
      RxDialogTool.loadingHttpCancel();
      ToastUtils.show("获取计划项目列表失败，请重试");
    }
  }
}
