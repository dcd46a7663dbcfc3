/*
 * Binds ModelAnytimePhoto records to list rows showing collection date, area, LXBM and LDBM codes,
 * zh_wz text, type label and content. Every text view is written on each bind, so recycled rows
 * carry no stale text. The mode field decides whether a row shows three action buttons or hides
 * them and reports taps on the whole row instead. All taps go to PhotoCallback with the row's
 * layout position and the item.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.anytime_photo.model.ModelAnytimePhoto;
import onemap.peldavio.com.gjonemap.callback.PhotoCallback;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

public class AnytimePhotoMeChildAdapter extends BaseQuickAdapter<ModelAnytimePhoto, BaseViewHolder> {
    //列表项操作回调
    private PhotoCallback listener;
    //模式 1：显示操作按钮； 2：隐藏操作按钮，点击条目回调
    private int mode;

    /**
     * mode is fixed at construction, so every row follows the same button rule.
     */
    public AnytimePhotoMeChildAdapter(List<ModelAnytimePhoto> data, int mode, PhotoCallback listener) {
        super(R.layout.item_anytime_photo_me_child, data);
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelAnytimePhoto item) {
        // Each text is written when non-empty. An empty value clears the recycled row's
        // previous text.
        if (!StringUtils.isEmpty(item.getCollection_time())) {
            // collection_time is passed through DateUtils.format with the "yyyy-MM-dd" pattern
            // before display.
            helper.setText(R.id.item_anytime_collect_time, DateUtils.format(item.getCollection_time(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.item_anytime_collect_time, "");
        }
        if (!StringUtils.isEmpty(item.getXz_name())) {
            helper.setText(R.id.item_anytime_xz_qh, item.getXz_name());
        } else {
            helper.setText(R.id.item_anytime_xz_qh, "");
        }
        // Runs after the xz_name step, so a non-empty xz area_name replaces it: xz_name "A" with
        // area_name "B" shows "B", while a null xz or an empty area_name leaves "A".
        if (item.getXz() != null && !StringUtils.isEmpty(item.getXz().getArea_name())) {
            helper.setText(R.id.item_anytime_xz_qh, item.getXz().getArea_name());
        }
        if (!StringUtils.isEmpty(item.getLxbm())) {
            helper.setText(R.id.item_anytime_lx_code, item.getLxbm());
        } else {
            helper.setText(R.id.item_anytime_lx_code, "");
        }
        if (!StringUtils.isEmpty(item.getLdbm())) {
            helper.setText(R.id.item_anytime_me_ld_code, item.getLdbm());
        } else {
            helper.setText(R.id.item_anytime_me_ld_code, "");
        }
        if (!StringUtils.isEmpty(item.getZh_wz())) {
            helper.setText(R.id.item_anytime_zhwz, item.getZh_wz());
        } else {
            helper.setText(R.id.item_anytime_zhwz, "");
        }
        // Type codes "1" to "6" map to labels. Any other value clears the type text.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.item_anytime_type, "路基路面");
        } else if ("2".equals(item.getType())) {
            helper.setText(R.id.item_anytime_type, "桥梁");
        } else if ("3".equals(item.getType())) {
            helper.setText(R.id.item_anytime_type, "隧道");
        } else if ("4".equals(item.getType())) {
            helper.setText(R.id.item_anytime_type, "渡口");
        } else if ("5".equals(item.getType())) {
            helper.setText(R.id.item_anytime_type, "日常养护");
        }else if ("6".equals(item.getType())){
            helper.setText(R.id.item_anytime_type, "安防设施");
        } else {
            helper.setText(R.id.item_anytime_type, "");
        }
        if (!StringUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.item_anytime_content, item.getContent());
        } else {
            helper.setText(R.id.item_anytime_content, "");
        }
        // Action listeners are attached in every mode, even in mode 2 where the buttons are
        // hidden; listener is not null-checked.
        TextView location = (TextView) helper.getView(R.id.item_anytime_location);
        location.setOnClickListener(v -> {
            // Each callback gets the layout position read at tap time, together with the item
            // captured at bind time.
            listener.onEditClick(helper.getLayoutPosition(), item);
        });
        TextView delete = (TextView) helper.getView(R.id.item_anytime_delete);
        delete.setOnClickListener(v -> {
            listener.onDeleteClick(helper.getLayoutPosition(), item);
        });
        TextView still = (TextView) helper.getView(R.id.item_anytime_still);
        still.setOnClickListener(v -> {
            listener.onUploadClick(helper.getLayoutPosition(), item);
        });
        RelativeLayout btnLayout = (RelativeLayout) helper.getView(R.id.item_anytime_btn);
        //模式 1：显示操作按钮； 2：隐藏操作按钮，点击条目回调
        if (1 == mode) {
            location.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            still.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.VISIBLE);
        } else if (2 == mode) {
            location.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            still.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);

            LinearLayout content = (LinearLayout) helper.getView(R.id.item_anytime_layout);
            // Row taps are wired only in mode 2, where the buttons are gone.
            content.setOnClickListener(v -> {
                listener.onItemClick(helper.getLayoutPosition(), item);
            });
        }

    }
}
