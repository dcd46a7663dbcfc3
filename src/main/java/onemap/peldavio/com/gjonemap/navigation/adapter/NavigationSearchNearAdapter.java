/*
 * RecyclerView adapter listing ModelLx items, showing LXMC and LDBM, a surface-type label chosen
 * from LDLMLX and a distance formatted from LDLC. At most one row is expanded: setSelectedPosition
 * stores an index and rebinds all rows, and convert shows the second layout only for the row at
 * that position. Tapping a row's location area passes its ModelLx to the NavigationCallback's
 * onSuccess.
 */
package onemap.peldavio.com.gjonemap.navigation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.navigation.callback.NavigationCallback;
import onemap.guojiao.com.gjonemap.navigation.model.ModelLx;
import tools.guojiao.com.gjtools.StringUtils;

public class NavigationSearchNearAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    /**
     * -1 matches no layout position, since positions start at 0, so at first every row shows the
     * collapsed layout.
     */
    private int selectedPosition = -1;
    private NavigationCallback listener;

    public NavigationSearchNearAdapter(List<ModelLx> data, NavigationCallback listener) {
        super(R.layout.item_navigation_search, data);
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row is what collapses the previously selected one; a position outside
        // the list leaves all rows collapsed.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx item) {

        // Both the collapsed and the expanded layouts get LXMC and LDBM on every bind, so toggling
        // between them needs no further data.
        RelativeLayout rl_defect_type_1 = helper.getView(R.id.rl_defect_type_1);
        TextView tvDefectName = helper.getView(R.id.tv_defect_name);
        tvDefectName.setText(item.getLXMC());
        TextView tvDefectTime = helper.getView(R.id.tv_defect_garden);
        tvDefectTime.setText(item.getLDBM());
        LinearLayout ll_defect_type_2 = helper.getView(R.id.ll_defect_type_2);
        TextView tvHandleCreate = helper.getView(R.id.tv_handle_creator);
        tvHandleCreate.setText(item.getLXMC());
        TextView tvHandleOrg = helper.getView(R.id.tv_handle_org);
        tvHandleOrg.setText(item.getLDBM());
        TextView tvHandleState = helper.getView(R.id.tv_handle_state);
        // pavement type code to its label
        if ("1".equals(item.getLDLMLX())) {
            // Codes are matched as whole strings, so 1 and 11 select different labels.
            tvHandleState.setText("铺装路面");
        } else if ("11".equals(item.getLDLMLX())) {
            tvHandleState.setText("沥青混凝土");
        } else if ("12".equals(item.getLDLMLX())) {
            tvHandleState.setText("水泥混凝土");
        } else if ("2".equals(item.getLDLMLX())) {
            tvHandleState.setText("简易铺装路面");
        } else if ("21".equals(item.getLDLMLX())) {
            tvHandleState.setText("沥青贯入式");
        } else if ("22".equals(item.getLDLMLX())) {
            tvHandleState.setText("沥青碎石");
        } else if ("23".equals(item.getLDLMLX())) {
            tvHandleState.setText("沥青表面处治");
        } else if ("3".equals(item.getLDLMLX())) {
            tvHandleState.setText("未铺装路面");
        } else if ("31".equals(item.getLDLMLX())) {
            tvHandleState.setText("砂石路面");
        } else if ("32".equals(item.getLDLMLX())) {
            tvHandleState.setText("石质路面");
        } else if ("33".equals(item.getLDLMLX())) {
            tvHandleState.setText("渣石路面");
        } else if ("34".equals(item.getLDLMLX())) {
            tvHandleState.setText("砖铺路面");
        } else if ("35".equals(item.getLDLMLX())) {
            tvHandleState.setText("砼预制块");
        } else if ("36".equals(item.getLDLMLX())) {
            tvHandleState.setText("无路面");
        } else {
            // Unknown or null codes clear the text, which a recycled view needs so it does not
            // keep a label from an earlier row.
            tvHandleState.setText("");
        }

        TextView tvDistance = helper.getView(R.id.tv_handle_distance);
        if (!StringUtils.isEmpty(item.getLDLC())) {
            // For an LDLC of 3.14159 this gives 3.14 followed by the 公里 suffix; a non-numeric
            // value makes parseDouble throw, and String.format uses the default locale's decimal
            // separator.
            String dis = "" + String.format("%.2f", Double.parseDouble(item.getLDLC())) + "公里";
            tvDistance.setText(dis);
        } else {
            // Cleared here so a recycled view does not show an earlier row's distance.
            tvDistance.setText("");
        }
        LinearLayout ll_location = helper.getView(R.id.ll_location);
        ll_location.setOnClickListener(v -> {
            // listener must be non-null by the time a row is tapped.
            listener.onSuccess(item);
        });
        // Compares against the layout position at bind time, so the expanded row is whichever row
        // currently sits at selectedPosition.
        if (selectedPosition == helper.getLayoutPosition()) {
            rl_defect_type_1.setVisibility(View.GONE);
            ll_defect_type_2.setVisibility(View.VISIBLE);
        } else {
            rl_defect_type_1.setVisibility(View.VISIBLE);
            ll_defect_type_2.setVisibility(View.GONE);
        }
    }
}
