/*
 * Shows the attributes of the ModelFindLD road record held by the PlanReportDialog singleton as a
 * labelled form. loadData reads the model and the hasCallback flag, finds the views with
 * findViewById, sets whether the two width fields and the submit button are editable or visible,
 * and then fills the texts. onResume fills the form again. The form is read entirely from the
 * singleton; the fragment arguments are not used for it.
 */
package onemap.guojiao.com.gjonemap.plan_report.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.tools.DecimalFilterUtils;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.tools.LlTextEditView;
import onemap.guojiao.com.gjonemap.plan_report.tools.PlanReportDialog;

import tools.guojiao.com.gjtools.StringUtils;
import tools.guojiao.com.gjtools.ToastUtils;

public class RoadBaseInfoFragment extends FragmentLazy {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private boolean editable;

    private View rootView;
    private ModelFindLD roadData;

    TextView infoText;
    LlTextEditView lineNameView;
    LlTextEditView typeView;
    LlTextEditView lineCodeView;
    LlTextEditView ldCodeView;
    LlTextEditView ldSerialView;
    LlTextEditView startPointView;
    LlTextEditView endPointView;
    LlTextEditView roadWidthView;
    LlTextEditView laneWidthView;
    LlTextEditView layerView;
    Button submitButton;
    LlTextEditView remarkView;


    public RoadBaseInfoFragment() {
        // Required empty public constructor
    }


    public static RoadBaseInfoFragment newInstance(String param1, String param2) {
        RoadBaseInfoFragment fragment = new RoadBaseInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_road_baseinfo, container, false);

        getActivity();

        return rootView;
    }

    @Override
    protected void loadData() {

        loadData9();
    }

    /**
     * Joins Lxbm, a full-width colon and Lxmc, then a fixed trailing label. For example, "G1" and
     * "A" give "G1：A" followed by that label; a null code appears as "null：".
     */
    private String buildInfoText() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(roadData.getLxbm() + "：");
        stringBuffer.append(roadData.getLxmc());

        stringBuffer.append("起点经度：" + "无");

        return stringBuffer.toString();
    }

    /**
     * Order matters: bindViews must run before updateEditState and fillData, because both use the
     * view fields it sets.
     */
    private void loadData9() {
        roadData = PlanReportDialog.getInstance().getModel();
        editable = PlanReportDialog.getInstance().hasCallback;

        bindViews();

        updateEditState();
        fillData();


    }

    /**
     * Only the road width and lane width fields change editability here; the submit button is
     * shown or hidden according to the same flag.
     */
    private void updateEditState() {
        roadWidthView.setRightEnable(editable);
        laneWidthView.setRightEnable(editable);

        if (editable) {
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        infoText = rootView.findViewById(R.id.info_text);

        lineNameView = rootView.findViewById(R.id.line_name_view);
        typeView = rootView.findViewById(R.id.type_view);
        lineCodeView = rootView.findViewById(R.id.line_code_view);
        ldCodeView = rootView.findViewById(R.id.ld_code_view);
        ldSerialView = rootView.findViewById(R.id.ld_serial_view);
        startPointView = rootView.findViewById(R.id.start_point_view);
        endPointView = rootView.findViewById(R.id.end_point_view);
        roadWidthView = rootView.findViewById(R.id.road_width_view);
        laneWidthView = rootView.findViewById(R.id.lane_width_view);
        layerView = rootView.findViewById(R.id.layer_view);

        submitButton = rootView.findViewById(R.id.btn_submit);
        LinearLayout bottomView = (LinearLayout) rootView.findViewById(R.id.mLlDetail);
        remarkView = (LlTextEditView) rootView.findViewById(R.id.z_bz);
        // Both width input views get the same DecimalFilterUtils filter, with arguments 1 and 8.
        DecimalFilterUtils.applyDecimalFilter(1,8,laneWidthView.getRightView());
        DecimalFilterUtils.applyDecimalFilter(1,8,roadWidthView.getRightView());

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * roadData is null until loadData9 has run; in that case only the empty-data toast is shown.
     * Any exception while filling is caught and printed, so fields set before the failure keep
     * their new text.
     */
    protected void fillData() {
        try {
            if (roadData == null) {
                ToastUtils.show("数据为空");
                return;
            }
            // This replaces editable with the record's own flag, but updateEditState has already
            // used the hasCallback value, so the enabled fields and the button are not changed
            // here.
            editable = roadData.isEdit();


            infoText.setText(buildInfoText());

            lineNameView.setRightText(roadData.getLxmc());
            lineCodeView.setRightText(roadData.getLxbm());
            ldCodeView.setRightText(roadData.getLdbm());
            ldSerialView.setRightText(roadData.getLdxlh());
            startPointView.setRightText(roadData.getQdzh());
            endPointView.setRightText(roadData.getZdzh());
            roadWidthView.setRightText(roadData.getLjkd());
            laneWidthView.setRightText(roadData.getLmkd());
            layerView.setRightText(roadData.getLdlc());
            remarkView.setRightText(roadData.getBz());

            try {
                // Ldlmlx is parsed as an integer and compared with the id of each option; on a
                // match, typeView shows that option's name. An empty value is skipped, and a
                // non-numeric value throws, which the inner catch contains. If no id matches,
                // typeView keeps its earlier text.
                List<BaseModel> options = PlanOptionLists.createOptionsCodes1to35();

                for (BaseModel model : options) {
                    if (!StringUtils.isEmpty(roadData.getLdlmlx()) && model.getId().intValue() == Integer.valueOf(roadData.getLdlmlx()).intValue()) {
                        typeView.setRightText(model.getName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // 读取数据
        fillData();
        super.onResume();
    }
}
