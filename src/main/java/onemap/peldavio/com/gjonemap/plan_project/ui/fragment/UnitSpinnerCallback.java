/*
 * Listener for the first of two chained requests. The PlXmAf JSON is parsed with Gson, and only a
 * non-empty list leads to a token-authenticated GET of ApiUrls.unitListUrl through TokenRequest.
 * The nested listener closes over thList and the spinner fields, then calls showAfDialog before
 * dismissing the caller's dialog.
 */
package onemap.peldavio.com.gjonemap.plan_project.ui.fragment;

import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.ApiUrls;
import onemap.peldavio.com.gjonemap.plan_project.model.GhJzcModelsBean;
import onemap.peldavio.com.gjonemap.plan_project.model.PlXmAf;
import onemap.peldavio.com.gjonemap.plan_project.model.PlanUnit;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;
import onemap.peldavio.com.gjonemap.plan_project.tools.TokenRequest;
import onemap.peldavio.com.gjonemap.view.CommonDialog;

import onemap.guojiao.com.gjonemap.callback7.StringSuccessListener;
import tools.guojiao.com.gjtools.ToastUtils;

/**
 * Same two-step load as the project list, but with PlXmAf records. It passes showAfDialog the
 * village and model chosen in the two spinners.
 */
class UnitSpinnerCallback implements StringSuccessListener {
  final PlanProjectMainFragment fragment;

  final List unitList;

  final Spinner villageSpinner;

  final List modelList;

  final Spinner modelSpinner;

  final CommonDialog dialog;

  UnitSpinnerCallback(PlanProjectMainFragment fragment, List unitList, Spinner villageSpinner,
      List modelList, Spinner modelSpinner, CommonDialog dialog) {
    this.fragment = fragment;
    this.unitList = unitList;
    this.villageSpinner = villageSpinner;
    this.modelList = modelList;
    this.modelSpinner = modelSpinner;
    this.dialog = dialog;
  }

  @Override
  public void onError(String json) {
    // A failed first request shows a toast and leaves the dialog open.
    ToastUtils.show("获取计划项目列表失败，请重试");
  }

  @Override
  public void onSuccess(String json) {
    GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
    gsonBuilder.serializeNulls();
    Gson gson = gsonBuilder.create();
    final List<PlXmAf> thList = gson
        .fromJson(json, new TypeToken<List<PlXmAf>>() {

        }.getType());
    // An empty reply such as [] ends the flow with a toast. No unit request is sent and the dialog
    // stays open.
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
        // The TypeToken subclass keeps the generic element type, so Gson builds PlanUnit objects
        // rather than maps.
        List<PlanUnit> units = gson.fromJson(unitJson,
            new TypeToken<List<PlanUnit>>() {

            }.getType());
        // Selections are read when the reply arrives, so if the user changed a spinner while
        // waiting, the newer choice is used. Both casts assume the lists hold those types.
        fragment.showAfDialog(
            thList,
            units,
            (XzJzcResponse) unitList.get(villageSpinner.getSelectedItemPosition()),
            (GhJzcModelsBean) modelList.get(modelSpinner.getSelectedItemPosition()));
        dialog.dismiss();
      }
    });
  }
}
