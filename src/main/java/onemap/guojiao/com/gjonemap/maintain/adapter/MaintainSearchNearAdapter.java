/*
 * Binds each ModelLx to one row of a search result list, showing its LXMC and LXBM and
 * highlighting at most one row, the one whose layout position equals selectedPosition. Callers
 * move the highlight with setSelectedPosition, which rebinds every visible row through convert.
 * Only the highlighted row shows an enabled llAddChecks button, and tapping it hands that row's
 * ModelLx to the ItemClickListener given to the constructor.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import onemap.peldavio.com.gjonemap.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.guojiao.com.gjonemap.maintain.model.ModelLx;
import onemap.guojiao.com.gjonemap.interfaces.callback.ItemClickListener;

import tools.guojiao.com.gjtools.StringUtils;

public class MaintainSearchNearAdapter extends BaseQuickAdapter<ModelLx, BaseViewHolder> {

    private ItemClickListener listener;
    /**
     * Starts at -1, which matches no layout position because positions start at 0, so no row is
     * highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public MaintainSearchNearAdapter(List<ModelLx> data, ItemClickListener listener) {
        super(R.layout.maintain_search_near_item, data);
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed so the previously highlighted row is rebound and drops its
        // highlight, not only the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelLx lx) {
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        String LXMC = lx.getLXMC();
        // Rows are recycled, so the empty case still sets "" to clear a name left over from an
        // earlier item.
        if (!StringUtils.isEmpty(LXMC)) {
            tvName.setText(lx.getLXMC());
        } else {
            tvName.setText("");
        }
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvNum = helper.getView(R.id.tvNum);
        tvNum.setText(lx.getLXBM());
        LinearLayout llAddChecks = helper.getView(R.id.llAddChecks);
        // The listener is set on every bind so a recycled row reports its current item. Taps only
        // get through on the selected row, because the else branch disables the button.
        llAddChecks.setOnClickListener((View v) -> {
            listener.onItemClick(lx);
        });
        // For example, after setSelectedPosition(2), only the row at layout position 2 takes this
        // branch. Both branches set every colour, icon and visibility so that no state carries
        // over between recycled rows.
        if (selectedPosition == helper.getLayoutPosition()) {
            rl_bg.setBackgroundColor(mContext.getResources().getColor(R.color.map_search_bg_press));
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.map_search_add_icon));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            llAddChecks.setVisibility(View.VISIBLE);
            llAddChecks.setEnabled(true);
        } else {
            rl_bg.setBackgroundColor(mContext.getResources().getColor(R.color.map_search_bg));
            ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.map_search_icon));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.map_search_text_default));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.map_search_text_default));
            llAddChecks.setVisibility(View.INVISIBLE);
            llAddChecks.setEnabled(false);
        }
    }

}
