/*
 * Shows a work screen with four panels (task, record, log, notice), and only one of them is
 * visible at a time. onCreate must call setContentView before initTabs calls ButterKnife.bind,
 * because the binding looks the views up in that layout. initTabs picks the starting state from
 * the "area_level" value stored through SpUtils. After that, onViewClicked handles back, a popup
 * menu shown under the question-mark view, and the four tab switches. Back and each tab switch
 * hide the soft keyboard.
 */
package onemap.guojiao.com.gjonemap.road_long.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.ActivityBase;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.StatusBarTool;
import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;
import tools.guojiao.com.gjui.view.popup.CommonPopupWindow;

/**
 * 工作的界面
 */
public class RoadLongMainWorkActivity extends ActivityBase {

  /**
   * These are the four panels, one per tab. The one in use is VISIBLE and the rest are GONE, so
   * hidden panels take no layout space.
   */
  @BindView(R.id.z_fragment_work_task)
  LinearLayout z_fragment_work_task;
  @BindView(R.id.z_fragment_work_record)
  LinearLayout z_fragment_work_record;
  @BindView(R.id.z_fragment_work_rizhi)
  LinearLayout z_fragment_work_rizhi;
  @BindView(R.id.z_fragment_work_notice)
  LinearLayout z_fragment_work_notice;
  @BindView(R.id.z_work_tab_1)
  View z_work_tab_1;
  @BindView(R.id.z_work_tab_2)
  View z_work_tab_2;
  /**
   * These are the per-tab underline indicators. They switch between VISIBLE and INVISIBLE, not
   * GONE, so each keeps its space and the tab row does not shift when the selection changes.
   */
  @BindView(R.id.v_work_tab_1)
  View v_work_tab_1;
  @BindView(R.id.v_work_tab_2)
  View v_work_tab_2;
  @BindView(R.id.v_work_tab_3)
  View v_work_tab_3;
  @BindView(R.id.v_work_tab_4)
  View v_work_tab_4;
  @BindView(R.id.z_wenhao)
  RelativeLayout z_wenhao;

  // 下拉框
  private View popupView;
  /**
   * Each question-mark click creates a new popup and overwrites this reference.
   */
  private CommonPopupWindow popupWindow;//pop对话框

  private void initTabs() {
    ButterKnife.bind(this);

    // The constant is on the left of equals, so an unset value that comes back as null takes the
    // else branch instead of throwing.
    String areaLevel = SpUtils.getString(RoadLongMainWorkActivity.this.instance, "area_level");
    // For level "5", the second tab container is removed and the task panel is shown first.
    if ("5".equals(areaLevel)) {
      z_work_tab_1.setVisibility(View.VISIBLE);
      z_work_tab_2.setVisibility(View.GONE);
      v_work_tab_3.setVisibility(View.INVISIBLE);
      v_work_tab_4.setVisibility(View.INVISIBLE);

      z_fragment_work_task.setVisibility(View.VISIBLE);
      z_fragment_work_record.setVisibility(View.GONE);
      z_fragment_work_rizhi.setVisibility(View.GONE);
      z_fragment_work_notice.setVisibility(View.GONE);
    } else {
      // For every other level, indicator 1 marks the task tab, which matches the task panel shown
      // below.
      v_work_tab_1.setVisibility(View.VISIBLE);
      v_work_tab_2.setVisibility(View.INVISIBLE);
      v_work_tab_3.setVisibility(View.INVISIBLE);
      v_work_tab_4.setVisibility(View.INVISIBLE);

      z_fragment_work_task.setVisibility(View.VISIBLE);
      z_fragment_work_record.setVisibility(View.GONE);
      z_fragment_work_rizhi.setVisibility(View.GONE);
      z_fragment_work_notice.setVisibility(View.GONE);
    }

  }


  // 初始化界面
  private void initWindow() {
    // The status bar colour and mode are applied before the layout is set.
    StatusBarTool.setStatusBarColor2(this, R.color.colorMain);
    StatusBarTool.applyStatusBarMode(this);
    setContentView(R.layout.a_road_long_main_work);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initWindow must run before initTabs, because the views that initTabs binds exist only after
    // setContentView.
    initWindow();

    initTabs();
  }

  @OnClick({R.id.z_back, R.id.z_wenhao, R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_work_tab_3, R.id.z_work_tab_4})
  public void onViewClicked(View view) {
    // All six ids come from the one @OnClick list, and each is told apart here by view id.
    switch (view.getId()) {
      case R.id.z_back: // 返回
        KeyboardUtils.hideKeyboard(RoadLongMainWorkActivity.this.instance);
        onBackPressed();
        break;
      case R.id.z_wenhao: // 问号的菜单
        LayoutInflater inflater = LayoutInflater.from(RoadLongMainWorkActivity.this.instance);
        // With a null parent, the layout's root layout_ params are ignored, which is why the width
        // is set on the popup itself below.
        popupView = inflater.inflate(R.layout.popup_work_wenhao, null);

        // 点击popupView时隐藏
        popupView.setOnClickListener(v -> popupWindow.dismiss());
        // The click lambda above reads popupWindow only when the user taps, and by then this
        // assignment has run.
        popupWindow = new CommonPopupWindow(RoadLongMainWorkActivity.this.instance);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        //showAsDropDown 下拉弹出
        popupWindow.showAsDropDown(z_wenhao);
        break;
      // Each of the four tab cases follows the same pattern: its indicator becomes VISIBLE and the
      // others INVISIBLE, its panel becomes VISIBLE and the others GONE, and then the keyboard is
      // hidden.
      case R.id.z_work_tab_1: // 任务切换
        v_work_tab_1.setVisibility(View.VISIBLE);
        v_work_tab_2.setVisibility(View.INVISIBLE);
        v_work_tab_3.setVisibility(View.INVISIBLE);
        v_work_tab_4.setVisibility(View.INVISIBLE);

        z_fragment_work_task.setVisibility(View.VISIBLE);
        z_fragment_work_record.setVisibility(View.GONE);
        z_fragment_work_rizhi.setVisibility(View.GONE);
        z_fragment_work_notice.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(RoadLongMainWorkActivity.this.instance);
        break;
      case R.id.z_work_tab_2: // 记录切换
        v_work_tab_1.setVisibility(View.INVISIBLE);
        v_work_tab_2.setVisibility(View.VISIBLE);
        v_work_tab_3.setVisibility(View.INVISIBLE);
        v_work_tab_4.setVisibility(View.INVISIBLE);

        z_fragment_work_task.setVisibility(View.GONE);
        z_fragment_work_record.setVisibility(View.VISIBLE);
        z_fragment_work_rizhi.setVisibility(View.GONE);
        z_fragment_work_notice.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(RoadLongMainWorkActivity.this.instance);
        break;
      case R.id.z_work_tab_3: // 日志切换
        v_work_tab_1.setVisibility(View.INVISIBLE);
        v_work_tab_2.setVisibility(View.INVISIBLE);
        v_work_tab_3.setVisibility(View.VISIBLE);
        v_work_tab_4.setVisibility(View.INVISIBLE);

        z_fragment_work_task.setVisibility(View.GONE);
        z_fragment_work_record.setVisibility(View.GONE);
        z_fragment_work_rizhi.setVisibility(View.VISIBLE);
        z_fragment_work_notice.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(RoadLongMainWorkActivity.this.instance);
        break;
      case R.id.z_work_tab_4: // 通知切换
        v_work_tab_1.setVisibility(View.INVISIBLE);
        v_work_tab_2.setVisibility(View.INVISIBLE);
        v_work_tab_3.setVisibility(View.INVISIBLE);
        v_work_tab_4.setVisibility(View.VISIBLE);

        z_fragment_work_task.setVisibility(View.GONE);
        z_fragment_work_record.setVisibility(View.GONE);
        z_fragment_work_rizhi.setVisibility(View.GONE);
        z_fragment_work_notice.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(RoadLongMainWorkActivity.this.instance);
        break;
    }
  }
}
