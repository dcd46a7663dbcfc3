/*
 * Binds each CjJdpz photo record to a row with five image slots, a remark field and a title chosen
 * by the record's type code. Image paths go to Glide, and the remark's enabled state follows the
 * editable flag. Taps on the five images are reported through the adapter's child-click listener
 * for the host to handle.
 */
package onemap.guojiao.com.gjonemap.plan_project.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.CjJdpz;

public class AdapterPlanImg extends BaseQuickAdapter<CjJdpz, BaseViewHolder> {

    // 为true时备注不可编辑
    private boolean editable;

    public AdapterPlanImg() {
        super(R.layout.item_plan_detail_img);
    }

    /**
     * This only stores the flag. Rows already on screen keep their old remark state until they are
     * bound again, because nothing triggers a refresh here.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper,final CjJdpz item) {
        Spinner sp_img_name = helper.getView(R.id.sp_img_name);
        EditText et_bz = helper.getView(R.id.et_bz);

        ImageView iv_img1 = helper.getView(R.id.scan_img1);
        ImageView iv_img2 = helper.getView(R.id.scan_img2);
        ImageView iv_img3 = helper.getView(R.id.scan_img3);
        ImageView iv_img4 = helper.getView(R.id.scan_img4);
        ImageView iv_img5 = helper.getView(R.id.scan_img5);
        Button bt_save = helper.getView(R.id.bt_save);

        // A null path is swapped for an empty string before it reaches Glide, so each of the five
        // slots issues a load on every bind.
        Glide.with(helper.itemView).load(item.getPath1()==null?"":item.getPath1()).into(iv_img1);
        Glide.with(helper.itemView).load(item.getPath2()==null?"":item.getPath2()).into(iv_img2);
        Glide.with(helper.itemView).load(item.getPath3()==null?"":item.getPath3()).into(iv_img3);
        Glide.with(helper.itemView).load(item.getPath4()==null?"":item.getPath4()).into(iv_img4);
        Glide.with(helper.itemView).load(item.getPath5()==null?"":item.getPath5()).into(iv_img5);
        et_bz.setText(item.getBz());

        et_bz.setEnabled(editable ? false: true);
        // The save button is hidden on every row, whatever the editable flag says.
        bt_save.setVisibility(View.GONE);

        // Type 11 labels the row as start-point photos, 12 as end-point photos, and any other code
        // gets the plain label. getType must not return null here.
        helper.setText(R.id.tv_title,item.getType().equals("11") ? "起点照片：" : item.getType().equals("12")?"终点照片：":"照片：");

        // Clicks on the five images go to the listener set with setOnItemChildClickListener, which
        // can tell the slots apart by view id.
        helper.addOnClickListener(R.id.scan_img1);
        helper.addOnClickListener(R.id.scan_img2);
        helper.addOnClickListener(R.id.scan_img3);
        helper.addOnClickListener(R.id.scan_img4);
        helper.addOnClickListener(R.id.scan_img5);
    }
}
