/*
 * Shows the road-part details of the model held by the PlanReportDialog singleton in read-only
 * label rows. The model is pulled when the content view is created, again by the lazy loadData
 * hook, and fillFields runs once more on every resume. Plain values are copied as text. Three
 * coded values are turned into display names by matching them against option lists from
 * PlanOptionLists. ButterKnife binds the views when the content view is created and unbinds them
 * in onDestroyView.
 */
package onemap.peldavio.com.gjonemap.plan_report.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import onemap.peldavio.com.gjonemap.Base.FragmentLazy;
import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;
import onemap.peldavio.com.gjonemap.plan_project.tools.PlanOptionLists;
import onemap.peldavio.com.gjonemap.plan_report.model.ModelFindLD;
import onemap.peldavio.com.gjonemap.plan_report.tools.LlTextEditView;
import onemap.guojiao.com.gjonemap.plan_report.tools.PlanReportDialog;

import tools.guojiao.com.gjtools.ToastUtils;

public class RoadPartInfoFragment extends FragmentLazy {

    @BindView(R.id.lte_sfdtl)
    LlTextEditView mLteSfdtl;
    @BindView(R.id.lte_dllx)
    LlTextEditView mLteDllx;
    @BindView(R.id.lte_dx)
    LlTextEditView mLteDx;
    @BindView(R.id.lte_cdsl)
    LlTextEditView mLteCdsl;
    @BindView(R.id.lte_hdsl)
    LlTextEditView mLteHdsl;
    @BindView(R.id.lte_tcsj)
    LlTextEditView mLteTcsj;
    @BindView(R.id.lte_jcsj)
    LlTextEditView mLteJcsj;
    @BindView(R.id.lte_zjgjsj)
    LlTextEditView mLteZjgjsj;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Bundle keys under which newInstance stores its two parameters.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View rootView;

    private Unbinder unbinder;

    private ModelFindLD findModel;

    public RoadPartInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoadPartInfoFragment.
     */
    public static RoadPartInfoFragment newInstance(String param1, String param2) {
        RoadPartInfoFragment fragment = new RoadPartInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the dialog's current model every time, so each call shows whatever the dialog holds at
     * that moment.
     */
    private void loadModel() {

        findModel = PlanReportDialog.getInstance().getModel();
        boolean isFromSelected = PlanReportDialog.getInstance().hasCallback;

        fillFields();
    }

    /**
     * Any exception is caught and only printed, so a failure halfway leaves the rows filled so far
     * in place.
     */
    private void fillFields() {

        try {

            // With no model the user sees a toast and the rows keep their previous text.
            if (findModel == null) {
                ToastUtils.show("数据为空");
                return;
            }

            // Concatenating with an empty string turns the count into its text form.
            mLteCdsl.setRightText(findModel.getCdsl() + "");
            mLteTcsj.setRightText(findModel.getTzsj());
            mLteZjgjsj.setRightText(findModel.getZjgjsj());

            // Codes are matched by text: an option whose id is 2 matches a stored code of "2".
            // With no match the row is left unchanged, and if several options match the last one
            // wins.
            List<BaseModel> modelList = PlanOptionLists.createOptionsCodes1to2();
            for (BaseModel model : modelList
                    ) {
                if (String.valueOf(model.getId()).equals(findModel.getSfdtl())) {
                    mLteSfdtl.setRightText(model.getName());
                }
            }

            modelList = PlanOptionLists.createOptionsCodes0to6Span();
            for (BaseModel model : modelList
                    ) {
                if (String.valueOf(model.getId()).equals(findModel.getDllx())) {
                    mLteDllx.setRightText(model.getName());
                }
            }


            modelList = PlanOptionLists.createOptionsCodes1to4Kind();
            for (BaseModel model : modelList
                    ) {
                if (String.valueOf(model.getId()).equals(findModel.getDm())) {
                    mLteDx.setRightText(model.getName());
                }
            }

            mLteHdsl.setRightText(findModel.getHdsl());
            mLteJcsj.setRightText(findModel.getJcsj());


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment returns it as its content
        // view.
        rootView = inflater.inflate(R.layout.fragment_part_info, container, false);

        // Binding must come before loadModel, because fillFields writes to the bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        getActivity();

        loadModel();

        return rootView;
    }

    @Override
    protected void loadData() {
        //请求数据
        loadModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so fillFields calls after this point fail inside its
        // try block.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // Refills from the dialog's model on every resume, so changes made while the fragment was
        // in the background are shown.
        fillFields();
        super.onResume();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }

}
