/*
 * Binds each PjPoint to a row with five image slots, loading the first five entries of its image
 * list into them in order through Glide. Every slot is registered as a child click target, so the
 * host screen receives taps through the base adapter's child-click callback and tells slots apart
 * by view id. Nothing is written back to the item here; the row only reflects the list as it was
 * at bind time.
 */
package onemap.guojiao.com.gjonemap.plan_report.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.PjPoint;

public class AdapterProjectImg extends BaseQuickAdapter<PjPoint, BaseViewHolder> {
    public void setSelectable(boolean selectable) {
    }

    public void setEditable(boolean editable) {
    }

    List<String> types = new ArrayList<>();

    public AdapterProjectImg() {
        super(R.layout.item_adapter_planproject_img);
        types.add("桥梁");
    }

    @Override
    protected void convert(BaseViewHolder helper, PjPoint item) {
        EditText marks = (EditText) helper.getView(R.id.item_adapter_planproject_img_marks);
        ImageView addImg1 = (ImageView) helper.getView(R.id.item_adapter_planproject_img_add_img1);
        ImageView addImg2 = (ImageView) helper.getView(R.id.item_adapter_planproject_img_add_img2);
        ImageView addImg3 = (ImageView) helper.getView(R.id.item_adapter_planproject_img_add_img3);
        ImageView addImg4 = (ImageView) helper.getView(R.id.item_adapter_planproject_img_add_img4);
        ImageView addImg5 = (ImageView) helper.getView(R.id.item_adapter_planproject_img_add_img5);
        Button send = (Button) helper.getView(R.id.item_adapter_planproject_img_send);
        // Slot n loads list index n-1 only when the list is long enough; otherwise an empty string
        // is passed instead of reading past the end. With three images, for example, slots 1 to 3
        // load indices 0 to 2 and slots 4 and 5 get the empty string. getImgList() must not return
        // null, since size() is called on it directly.
        Glide.with(helper.itemView)
                .load(item.getImgList().size() > 0 ? item.getImgList().get(0).getImgPath() : "")
                .into(addImg1);
        Glide.with(helper.itemView)
                .load(item.getImgList().size() > 1 ? item.getImgList().get(1).getImgPath() : "")
                .into(addImg2);
        Glide.with(helper.itemView)
                .load(item.getImgList().size() > 2 ? item.getImgList().get(2).getImgPath() : "")
                .into(addImg3);
        Glide.with(helper.itemView)
                .load(item.getImgList().size() > 3 ? item.getImgList().get(3).getImgPath() : "")
                .into(addImg4);
        Glide.with(helper.itemView)
                .load(item.getImgList().size() > 4 ? item.getImgList().get(4).getImgPath() : "")
                .into(addImg5);
        // Slot ids map to image indices the same way as the loads above, so a click on add_img3
        // refers to list index 2.
        helper.addOnClickListener(R.id.item_adapter_planproject_img_add_img1);
        helper.addOnClickListener(R.id.item_adapter_planproject_img_add_img2);
        helper.addOnClickListener(R.id.item_adapter_planproject_img_add_img3);
        helper.addOnClickListener(R.id.item_adapter_planproject_img_add_img4);
        helper.addOnClickListener(R.id.item_adapter_planproject_img_add_img5);
    }
}
