/*
 * Lists nearby routes, each in one of two layouts: a compact one in rel_ungii and an expanded one
 * in lin_gu, both showing the route name LXMC and code LDBM. The row whose layout position equals
 * selectedPosition shows the expanded layout, which adds the surface type and length; every other
 * row shows the compact one. Tapping lin_gu_select only reports the route to the LxListener. The
 * caller must call setSelectedPosition to move the expansion, which rebinds every row.
 */
package onemap.peldavio.com.gjonemap.construct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.construct.model.ModelLx;
import onemap.peldavio.com.gjonemap.callback4.LxListener;

import tools.guojiao.com.gjtools.StringUtils;

public class ConstructSearchNearAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {
    /**
     * -1 means no row is selected, since layout positions start at 0 and never equal it.
     */
    private int selectedPosition = -1;
    private LxListener listener;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected rows must swap
        // layouts.
        this.notifyDataSetChanged();
    }

    public ConstructSearchNearAdapter(List<ModelLx> data, LxListener listener) {
        super(R.layout.item_construct_search_near, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ModelLx item) {
        RelativeLayout rel_ungii = viewHolder.getView(R.id.rel_ungii);
        TextView desc_gu_ujx_mc = viewHolder.getView(R.id.desc_gu_ujx_mc);
        desc_gu_ujx_mc.setText(item.getLXMC());
        TextView desc_gu_ujx_bm = viewHolder.getView(R.id.desc_gu_ujx_bm);
        desc_gu_ujx_bm.setText(item.getLDBM());
        LinearLayout lin_gu = viewHolder.getView(R.id.lin_gu);
        TextView desc_g_mc = viewHolder.getView(R.id.desc_g_mc);
        desc_g_mc.setText(item.getLXMC());
        TextView desc_g_bm = viewHolder.getView(R.id.desc_g_bm);
        desc_g_bm.setText(item.getLDBM());
        TextView desc_lmlx = viewHolder.getView(R.id.desc_lmlx);
        // The surface type is filled only when the row's layout contains that view.
        if (desc_lmlx != null) {
            // Codes are matched as exact strings. An unlisted code, or null, clears the text.
            if ("1".equals(item.getLDLMLX())) {
                desc_lmlx.setText("铺装路面");
            } else if ("11".equals(item.getLDLMLX())) {
                desc_lmlx.setText("沥青混凝土");
            } else if ("12".equals(item.getLDLMLX())) {
                desc_lmlx.setText("水泥混凝土");
            } else if ("2".equals(item.getLDLMLX())) {
                desc_lmlx.setText("简易铺装路面");
            } else if ("21".equals(item.getLDLMLX())) {
                desc_lmlx.setText("沥青贯入式");
            } else if ("22".equals(item.getLDLMLX())) {
                desc_lmlx.setText("沥青碎石");
            } else if ("23".equals(item.getLDLMLX())) {
                desc_lmlx.setText("沥青表面处治");
            } else if ("3".equals(item.getLDLMLX())) {
                desc_lmlx.setText("未铺装路面");
            } else if ("31".equals(item.getLDLMLX())) {
                desc_lmlx.setText("砂石路面");
            } else if ("32".equals(item.getLDLMLX())) {
                desc_lmlx.setText("石质路面");
            } else if ("33".equals(item.getLDLMLX())) {
                desc_lmlx.setText("渣石路面");
            } else if ("34".equals(item.getLDLMLX())) {
                desc_lmlx.setText("砖铺路面");
            } else if ("35".equals(item.getLDLMLX())) {
                desc_lmlx.setText("砼预制块");
            } else if ("36".equals(item.getLDLMLX())) {
                desc_lmlx.setText("无路面");
            } else {
                desc_lmlx.setText("");
            }
        }
        TextView desc_g_dis = viewHolder.getView(R.id.desc_g_dis);
        if (!StringUtils.isEmpty(item.getLDLC())) {
            // LDLC is parsed as a number and formatted with two decimals, so "12.3" becomes
            // 12.30公里 and "3" becomes 3.00公里.
            desc_g_dis.setText(String.format("%.2f", Double.parseDouble(item.getLDLC())) + "公里");
        } else {
            desc_g_dis.setText("");
        }
        LinearLayout lin_gu_select = viewHolder.getView(R.id.lin_gu_select);
        lin_gu_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does not change selectedPosition itself; the listener decides whether to
                // call setSelectedPosition.
                listener.onLxSelected(item);
            }
        });
        // Selection is tied to the row index, not to the ModelLx object. After the data list
        // changes, the same index stays expanded until setSelectedPosition is called again.
        if (selectedPosition == viewHolder.getLayoutPosition()) {
            rel_ungii.setVisibility(View.GONE);
            lin_gu.setVisibility(View.VISIBLE);
        } else {
            rel_ungii.setVisibility(View.VISIBLE);
            lin_gu.setVisibility(View.GONE);
        }
    }
}
