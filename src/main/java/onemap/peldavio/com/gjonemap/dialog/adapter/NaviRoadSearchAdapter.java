/*
 * Binds ModelLx road records to item_navi_lx rows, each with a detailed and a compact layout
 * filled with the same name and code text. A surface-type code is mapped to a label, and the
 * length string is formatted to two decimals. Tapping the navigation area reports the row's item
 * to the LxListener. setSelectedPosition picks the single row whose layout is switched, and
 * rebinding every row makes the change visible.
 */
package onemap.peldavio.com.gjonemap.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.guojiao.com.gjonemap.callback6.LxListener;
import tools.guojiao.com.gjtools.StringUtils;

public class NaviRoadSearchAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {

    private LxListener clickListener;
    /**
     * -1 matches no layout position, so by default every row shows the detailed layout.
     */
    private int selectedPosition=-1;

    public NaviRoadSearchAdapter(List<ModelLx> data, LxListener clickListener) {
        super(R.layout.item_navi_lx, data);
        this.clickListener=clickListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, which is needed because both the newly selected row
     * and the previously selected one change layout.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper,ModelLx item) {
        helper.setText(R.id.item_navi_lx_tv_dh,"开始导航");
        RelativeLayout rlDetail=helper.getView(R.id.item_navi_lx_rl_detail);
        TextView tvLxNameDetail=helper.getView(R.id.item_navi_lx_tv_name_detail);
        tvLxNameDetail.setText(item.getLXMC());
        TextView tvLdbmDetail=helper.getView(R.id.item_navi_lx_tv_ldbm_detail);
        tvLdbmDetail.setText(item.getLDBM());


        LinearLayout llSimple=helper.getView(R.id.item_navi_lx_ll_simple);
        TextView tvLxNameSimple=helper.getView(R.id.item_navi_lx_tv_name_simple);
        tvLxNameSimple.setText(item.getLXMC());
        TextView tvLdbmSimple=helper.getView(R.id.item_navi_lx_tv_ldbm_simple);
        tvLdbmSimple.setText(item.getLDBM());


        TextView tvLdlx=helper.getView(R.id.item_navi_lx_tv_ldlx);
        // getView returns null when the inflated layout has no view with this id, so the label is
        // only set when the layout includes it.
        if(tvLdlx!=null){
            // Known codes, both one-digit groups and two-digit subtypes such as 11 or 36, map to
            // fixed labels; any other code, including null, clears the text so a recycled row does
            // not keep an earlier label.
            if("1".equals(item.getLDLMLX())){
                tvLdlx.setText("铺装路面");
            }else if("11".equals(item.getLDLMLX())){
                tvLdlx.setText("沥青混凝土");
            }else if("12".equals(item.getLDLMLX())){
                tvLdlx.setText("水泥混凝土");
            }else if("2".equals(item.getLDLMLX())){
                tvLdlx.setText("简易铺装路面");
            }else if("21".equals(item.getLDLMLX())){
                tvLdlx.setText("沥青贯入式");
            }else if("22".equals(item.getLDLMLX())){
                tvLdlx.setText("沥青碎石");
            }else if("23".equals(item.getLDLMLX())){
                tvLdlx.setText("沥青表面处治");
            }else if("3".equals(item.getLDLMLX())){
                tvLdlx.setText("未铺装路面");
            }else if("31".equals(item.getLDLMLX())){
                tvLdlx.setText("砂石路面");
            }else if("32".equals(item.getLDLMLX())){
                tvLdlx.setText("石质路面");
            }else if("33".equals(item.getLDLMLX())){
                tvLdlx.setText("渣石路面");
            }else if("34".equals(item.getLDLMLX())){
                tvLdlx.setText("砖铺路面");
            }else if("35".equals(item.getLDLMLX())){
                tvLdlx.setText("砼预制块");
            }else if("36".equals(item.getLDLMLX())){
                tvLdlx.setText("无路面");
            }else{
                tvLdlx.setText("");
            }
        }

        TextView tvLdlc=helper.getView(R.id.item_navi_lx_ld_lc);
        // An empty length clears the text; otherwise it is parsed as a double and shown with two
        // decimals plus the unit suffix, e.g. "3.1" becomes "3.10". parseDouble throws
        // NumberFormatException for a non-numeric string, and this method does not catch it.
        if(!StringUtils.isEmpty(item.getLDLC())){
            double v = Double.parseDouble(item.getLDLC());
            tvLdlc.setText(String.format("%.2f",v)+"公里");

        }else{
            tvLdlc.setText("");
        }

        LinearLayout llGotoNavi=helper.getView(R.id.item_navi_lx_ll_goto_navi);
        // A new listener is set on every bind so that a recycled row reports the item it currently
        // shows, not the one it was first bound to.
        llGotoNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onLxSelected(item);
            }
        });
        // The selected row is the one switched to the compact layout and all others show the
        // detailed one; getLayoutPosition makes the match follow the row's current place in the
        // list.
        if(selectedPosition==helper.getLayoutPosition()){
            rlDetail.setVisibility(View.GONE);
            llSimple.setVisibility(View.VISIBLE);
        }else{
            rlDetail.setVisibility(View.VISIBLE);
            llSimple.setVisibility(View.GONE);
        }


    }
}
