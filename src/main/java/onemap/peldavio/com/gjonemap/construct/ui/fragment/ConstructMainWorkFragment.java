/*
 * Hosts a work screen with up to four tabs, each tied to one content panel (task, record, task_lz,
 * notice) and one indicator view. After ButterKnife fills the view fields, loadData picks which
 * tabs and panels start visible from the stored area_level string. Later clicks in onViewClicked
 * switch the selection by showing one indicator and one panel and hiding the rest. A separate
 * maintain click hides the soft keyboard and broadcasts a "maintain" action to any receiver
 * registered for it.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;

import tools.guojiao.com.gjtools.KeyboardUtils;
import tools.guojiao.com.gjtools.SpUtils;

public class ConstructMainWorkFragment extends FragmentLazy {
    /**
     * z_work_tab_1 to z_work_tab_4 are the clickable tabs; loadData may set one to GONE, and a
     * GONE tab cannot be clicked, so its case in onViewClicked is then unreachable.
     */
    @BindView(R.id.z_work_tab_1)
    View z_work_tab_1;
    @BindView(R.id.z_work_tab_2)
    View z_work_tab_2;
    @BindView(R.id.z_work_tab_3)
    View z_work_tab_3;
    @BindView(R.id.z_work_tab_4)
    View z_work_tab_4;
    /**
     * Panels under the tabs; every tab click leaves exactly one of these four VISIBLE and the
     * other three GONE.
     */
    @BindView(R.id.z_fragment_work_task)
    LinearLayout z_fragment_work_task;
    @BindView(R.id.z_fragment_work_record)
    LinearLayout z_fragment_work_record;
    @BindView(R.id.z_fragment_work_task_lz)
    LinearLayout z_fragment_work_task_lz;
    @BindView(R.id.z_fragment_work_notice)
    LinearLayout z_fragment_work_notice;
    /**
     * Indicators paired with z_work_tab_1 to z_work_tab_4; clicks toggle them between VISIBLE and
     * INVISIBLE, so a hidden indicator still keeps its layout space.
     */
    @BindView(R.id.v_work_tab_1)
    View v_work_tab_1;
    @BindView(R.id.v_work_tab_2)
    View v_work_tab_2;
    @BindView(R.id.v_work_tab_3)
    View v_work_tab_3;
    @BindView(R.id.v_work_tab_4)
    View v_work_tab_4;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_construct_main_work, container, false);
        ButterKnife.bind(this, view);
        // bind must run before loadData, because loadData dereferences the bound fields and would
        // throw a NullPointerException on unbound ones.
        loadData();
        return view;

    }


    /**
     * Sets only the starting state; v_work_tab_1 to v_work_tab_3 are never touched here, and
     * v_work_tab_4 only for level "5", so other indicator states come from the layout.
     */
    @Override
    protected void loadData() {
        // Which tabs are shown depends on the user's area level
        String area_level=SpUtils.getString(activity,"area_level");
        // The literal sits on the left, so a null area_level gives false instead of throwing; null
        // or any value other than "5" or "4" reaches the else branch. Example: "5" leaves only tab
        // 4, its indicator and the notice panel visible.
        if("5".equals(area_level)){
            z_work_tab_1.setVisibility(View.GONE);
            z_work_tab_2.setVisibility(View.GONE);
            z_work_tab_3.setVisibility(View.GONE);
            z_work_tab_4.setVisibility(View.VISIBLE);
            v_work_tab_4.setVisibility(View.VISIBLE);
            z_fragment_work_task.setVisibility(View.GONE);
            z_fragment_work_record.setVisibility(View.GONE);
            z_fragment_work_task_lz.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.VISIBLE);

        } else if("4".equals(area_level)){
            z_work_tab_1.setVisibility(View.VISIBLE);
            z_work_tab_2.setVisibility(View.VISIBLE);
            z_work_tab_3.setVisibility(View.GONE);
            z_work_tab_4.setVisibility(View.VISIBLE);
            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.VISIBLE);
            z_fragment_work_task_lz.setVisibility(View.GONE);
            z_fragment_work_notice.setVisibility(View.VISIBLE);

        }else{
            z_work_tab_1.setVisibility(View.VISIBLE);
            z_work_tab_2.setVisibility(View.VISIBLE);
            z_work_tab_3.setVisibility(View.VISIBLE);
            z_work_tab_4.setVisibility(View.VISIBLE);
            z_fragment_work_task.setVisibility(View.VISIBLE);
            z_fragment_work_record.setVisibility(View.VISIBLE);
            z_fragment_work_task_lz.setVisibility(View.VISIBLE);
            z_fragment_work_notice.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.z_work_tab_1, R.id.z_work_tab_2, R.id.z_work_tab_3, R.id.z_work_tab_4,R.id.maintain})
    public void onViewClicked(View view) {
        // Each tab case sets all eight indicator and panel views, so the result does not depend on
        // the earlier state. Example: clicking tab 2 gives indicators INVISIBLE, VISIBLE,
        // INVISIBLE, INVISIBLE and only the record panel visible.
        switch (view.getId()) {
            case R.id.z_work_tab_1:
                v_work_tab_1.setVisibility(View.VISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);
                z_fragment_work_task.setVisibility(View.VISIBLE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_task_lz.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.GONE);
                break;
            case R.id.z_work_tab_2:
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.VISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);
                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.VISIBLE);
                z_fragment_work_task_lz.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.GONE);
                break;
            case R.id.z_work_tab_3:
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.VISIBLE);
                v_work_tab_4.setVisibility(View.INVISIBLE);
                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_task_lz.setVisibility(View.VISIBLE);
                z_fragment_work_notice.setVisibility(View.GONE);
                break;
            case R.id.z_work_tab_4:
                v_work_tab_1.setVisibility(View.INVISIBLE);
                v_work_tab_2.setVisibility(View.INVISIBLE);
                v_work_tab_3.setVisibility(View.INVISIBLE);
                v_work_tab_4.setVisibility(View.VISIBLE);
                z_fragment_work_task.setVisibility(View.GONE);
                z_fragment_work_record.setVisibility(View.GONE);
                z_fragment_work_task_lz.setVisibility(View.GONE);
                z_fragment_work_notice.setVisibility(View.VISIBLE);


                break;
            // maintain has no field in this class; it reaches here only through the click binding.
            case R.id.maintain:
                KeyboardUtils.hideKeyboard(activity);
                // The Intent carries only the action string "maintain", with no extras or target
                // component, so every receiver registered for that action gets it.
                Intent intent = new Intent("maintain");
                activity.sendBroadcast(intent);
                break;
        }

    }
}
