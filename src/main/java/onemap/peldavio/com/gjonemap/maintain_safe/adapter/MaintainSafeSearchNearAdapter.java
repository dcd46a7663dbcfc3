/*
 * Binds each ModelLx road record to a list row that can show either a normal or a selected layout,
 * and fills both with the same name and code on every bind. convert reads the item's fields, turns
 * the surface code into a text label, formats the length, and wires a click that hands the item to
 * the SafeLxKeywordListener given at construction. Which layout is visible depends on comparing
 * the row's layout position with selectedPosition, the one piece of state the rows share.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.callback7.SafeLxKeywordListener;
import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * 维护安全的搜索附近道路适配器
 */

public class MaintainSafeSearchNearAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder>{

    //设置点击的监听事件
    private SafeLxKeywordListener clickListener;
    /**
     * Layout position of the row drawn in its selected form. Nothing in this class assigns it, so
     * it keeps the int default 0 and the first row is the one shown as selected.
     */
    private int selectedPosition;

    /**
     * Protected, so only subclasses or classes in this package can create it. BaseQuickAdapter
     * inflates the layout resource passed up here for every row.
     */
    protected MaintainSafeSearchNearAdapter(SafeLxKeywordListener clickListener) {
        super(R.layout.item_maintainsafe_main_search_near);
        this.clickListener = clickListener;
    }


    /**
     * Both layouts are filled on each bind because views are recycled and either one may end up
     * visible for this item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ModelLx item) {
        //未被选中的
        RelativeLayout itemView = helper.getView(R.id.layout_normal);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getLXMC());
        TextView tv_code = helper.getView(R.id.tv_code);
        tv_code.setText(item.getLDBM());

        //已被选中的
        LinearLayout il_selected = helper.getView(R.id.layout_selected);
        TextView tv_s_name = helper.getView(R.id.tv_s_name);
        tv_s_name.setText(item.getLXMC());
        TextView tv_s_code = helper.getView(R.id.tv_s_code);
        tv_s_code.setText(item.getLDBM());

        TextView tv_s_type = helper.getView(R.id.tv_s_type);
        // A code not listed here, or a null code, leaves the view empty, so a recycled row does not
        // keep an earlier road's type.
        tv_s_type.setText("");
        // Each test matches the whole string, so "1" and "11" are separate cases and a null code
        // matches none; for example, "21" shows 沥青贯入式.
        if ("1".equals(item.getLDLMLX())) {
            tv_s_type.setText("铺装路面");
        } else if ("11".equals(item.getLDLMLX())) {
            tv_s_type.setText("沥青混凝土");
        } else if ("12".equals(item.getLDLMLX())) {
            tv_s_type.setText("水泥混凝土");
        } else if ("2".equals(item.getLDLMLX())) {
            tv_s_type.setText("简易铺装路面");
        } else if ("21".equals(item.getLDLMLX())) {
            tv_s_type.setText("沥青贯入式");
        } else if ("22".equals(item.getLDLMLX())) {
            tv_s_type.setText("沥青碎石");
        } else if ("23".equals(item.getLDLMLX())) {
            tv_s_type.setText("沥青表面处治");
        } else if ("3".equals(item.getLDLMLX())) {
            tv_s_type.setText("未铺装路面");
        } else if ("31".equals(item.getLDLMLX())) {
            tv_s_type.setText("砂石路面");
        } else if ("32".equals(item.getLDLMLX())) {
            tv_s_type.setText("石质路面");
        } else if ("33".equals(item.getLDLMLX())) {
            tv_s_type.setText("渣石路面");
        } else if ("34".equals(item.getLDLMLX())) {
            tv_s_type.setText("砖铺路面");
        } else if ("35".equals(item.getLDLMLX())) {
            tv_s_type.setText("砼预制块");
        } else if ("36".equals(item.getLDLMLX())) {
            tv_s_type.setText("无路面");
        }

        TextView tv_s_distance = helper.getView(R.id.tv_s_distance);
        // Cleared before the check, for the same recycling reason as the type label.
        tv_s_distance.setText("");
        if(!StringUtils.isEmpty(item.getLDLC())){
            // The text is parsed as a double and rounded to two decimals in the default locale, so
            // "3.456" shows as 3.46公里. A value that is not numeric makes parseDouble throw
            // NumberFormatException.
            tv_s_distance.setText(String.format("%.2f", Double.parseDouble(item.getLDLC())) + "公里");
        }

        //点击对应的项
        LinearLayout ll_click = helper.getView(R.id.layout_click);
        // A new listener is set on every bind so that it captures this row's item rather than one
        // from an earlier binding. clickListener is called without a null check, so the
        // constructor argument must be non-null.
        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onLxSelected(item);
            }
        });

        //判断是否选中
        if(selectedPosition == helper.getLayoutPosition()){
            // Each branch sets both views, so a recycled row never keeps the other state and
            // exactly one layout is visible.
            itemView.setVisibility(View.GONE);
            il_selected.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            il_selected.setVisibility(View.GONE);
        }

    }
}
