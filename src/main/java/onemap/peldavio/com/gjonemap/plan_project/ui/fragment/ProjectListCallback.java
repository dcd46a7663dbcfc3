/*
 * StringSuccessListener for a chained load: the first JSON body becomes a List<PlQljd>. Only when
 * that list has entries does TokenRequest.getWithToken fetch ApiUrls.unitListUrl using the
 * fragment's activity. The anonymous inner listener closes over thList, which is why thList is
 * final.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.plan_project.model.PlQljd;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.tools.TokenRequest;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Fetches project records, then the unit list, and passes both to showQlDialog. The dialog is
 * dismissed only after that succeeds; either error shows a toast and leaves it open.
 */
class ProjectListCallback implements StringSuccessListener {
  final PlanProjectMainFragment fragment;

  final CommonDialog dialog;

  ProjectListCallback(PlanProjectMainFragment fragment, CommonDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onError(String json) {
    ToastUtils.show("获取计划项目列表失败，请重试");
  }

  @Override
  public void onSuccess(String json) {
    GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
    gsonBuilder.serializeNulls();
    Gson gson = gsonBuilder.create();
    // The anonymous TypeToken subclass keeps List<PlQljd> so Gson can build PlQljd elements.
    // Pretty printing and null serialization affect only output, not this parse.
    final List<PlQljd> thList = gson
        .fromJson(json, new TypeToken<List<PlQljd>>() {

        }.getType());
    // An empty array such as [] ends the flow here with a toast, and no unit request is sent.
    if (thList.isEmpty()) {
      ToastUtils.show("该建制村计划项目列表为空");
      return;
    }
    TokenRequest.getWithToken(fragment.activity, ApiUrls.unitListUrl,
        new StringSuccessListener() {
      @Override
      public void onError(String unitJson) {
        ToastUtils.show("获取单位列表失败，请重试");
      }

      @Override
      public void onSuccess(String unitJson) {
        GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        List<PlanUnit> unitList = gson.fromJson(unitJson,
            new TypeToken<List<PlanUnit>>() {

            }.getType());
        // Both lists reach showQlDialog. Unlike the spinner-based callbacks, no selection is
        // passed.
        fragment.showQlDialog(thList, unitList);
        dialog.dismiss();
      }
    });
  }
}
