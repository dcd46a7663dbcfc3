/*
 * Shows four unit-code and unit-name fields of the ModelFindLD record held by the PlanReportDialog
 * singleton, plus a submit button that is visible only when the dialog's hasCallback is set.
 * createContentView binds the annotated fields through a binding object and then runs
 * updateButtons, which re-reads the model, sets the button's visibility and fills the fields.
 * loadData and onResume repeat that work, so the form follows the singleton's current model, and
 * onDestroyView releases the binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.tools.LlTextEditView;
import onemap.guojiao.com.gjonemap.plan_report.tools.PlanReportDialog;

import tools.guojiao.com.gjtools.ToastUtils;

public class RoadOtherInfoFragment extends FragmentLazy {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.mLlDetail)
    public LinearLayout mLlDetail;
    @BindView(R.id.mLteTbdwdm)
    public LlTextEditView mLteTbdwdm;
    @BindView(R.id.mLteTbdwmc)
    public LlTextEditView mLteTbdwmc;
    @BindView(R.id.mLteGydwdm)
    public LlTextEditView mLteGydwdm;
    @BindView(R.id.mLteGydwdmc)
    public LlTextEditView mLteGydwdmc;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    private ModelFindLD roadData;

    private boolean editable;

    public RoadOtherInfoFragment() {
        // Required empty public constructor
    }

    public static RoadOtherInfoFragment newInstance(String param1, String param2) {
        RoadOtherInfoFragment fragment = new RoadOtherInfoFragment();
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
    protected void loadData() {
        updateButtons();
    }


    /**
     * Reads the model and the flag again on every call, so the form reflects whatever the
     * singleton holds at that moment.
     */
    private void updateButtons() {
        roadData = PlanReportDialog.getInstance().getModel();
        editable = PlanReportDialog.getInstance().hasCallback;

        try {
            if (editable) {
                mBtnSubmit.setVisibility(View.VISIBLE);

            } else {
                mBtnSubmit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fillData();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_detail_other,container,false);
        // The binding must be created before updateButtons, which uses mBtnSubmit and the
        // LlTextEditView fields.
        unbinder = new onemap.peldavio.com.gjonemap.plan_report.ui.fragment.RoadOtherInfoFragment_ViewBinding(this, rootView);
        getActivity();

        updateButtons();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each createContentView creates a new binding, so the binding for each view is released
        // here once, after the base class has torn down the view.
        unbinder.unbind();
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
    public void onResume() {
        fillData();
        super.onResume();
    }

    /**
     * roadData is null if the singleton has no model; in that case only the empty-data toast is
     * shown. Exceptions are caught and printed.
     */
    private void fillData() {
        try {
            if (roadData == null) {
                ToastUtils.show("数据为空");
                return;
            }
            // editable becomes the record's own flag, but the button visibility was already set
            // from hasCallback and is not changed again here.
            editable = roadData.isEdit();
            //数据填充
            mLteTbdwdm.setRightText(roadData.getTbdwdm());
            mLteTbdwmc.setRightText(roadData.getTbdw());
            mLteGydwdm.setRightText(roadData.getGydwdm());
            mLteGydwdmc.setRightText(roadData.getGydwmc());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
