/*
 * Binds each BaseUploadModel to one item_upload_road_long row, filling its text views and sending
 * its clicks to the UploadItemListener given to the constructor. BaseQuickAdapter calls convert
 * for every row it binds, and row views are recycled, so each branch sets visibility explicitly on
 * the views it handles. The readOnly flag fixed at construction decides two things. First, whether
 * a row offers edit, delete and upload buttons or only a whole-row click. Second, where type 3
 * rows get their name and problem count: nested lists when read-only, flat fields and a JSON
 * string otherwise. Types 2 and 3 each get their own set of fields, and other types only get the
 * click wiring.
 */
package onemap.guojiao.com.gjonemap.road_long.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.guojiao.com.gjonemap.common.listener.UploadItemListener;
import onemap.peldavio.com.gjonemap.road_long.model.BaseUploadModel;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

import tools.guojiao.com.gjtools.DateUtils;
import tools.guojiao.com.gjtools.StringUtils;

/**
 * me-离线记录 适配器
 */
public class RoadLongMainMeUploadAdapter extends BaseQuickAdapter<BaseUploadModel, BaseViewHolder> {

    private boolean readOnly;//只读模式(true 只读  false 非只读)
    /**
     * Receives every click callback from the rows and is used without a null check when a click
     * fires, so it must be non-null by then.
     */
    private UploadItemListener listener;
    public RoadLongMainMeUploadAdapter(List<BaseUploadModel> data, boolean readOnly, UploadItemListener listener) {
        super(R.layout.item_upload_road_long,data);
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseUploadModel item) {
        LinearLayout llD = helper.getView(R.id.ll_upload_d);

        TextView tv_xz_road_name = helper.getView(R.id.tv_xz_road_name);//专项名称
        TextView tv_level_type = helper.getView(R.id.tv_level_type); //专项级别
        TextView tv_lxbm = helper.getView(R.id.tv_lxbm); //编码
        //分割线
        LinearLayout ll_guan_dao_depart = helper.getView(R.id.ll_guan_dao_depart);//管道单位
        LinearLayout ll_guan_dao_depart_name = helper.getView(R.id.tv_guan_dao_depart_name);//管理单位值
        //分割线
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        TextView tv_content = helper.getView(R.id.tv_content);
        //分割线
        LinearLayout ll_question = helper.getView(R.id.ll_question);
        TextView tv_question = helper.getView(R.id.tv_question);//问题数
        //分割线
        LinearLayout ll_collect_time = helper.getView(R.id.ll_collect_time);//采集时间
        TextView tv_collect_time = helper.getView(R.id.tv_collect_time);
        //按钮
        RelativeLayout rl_upload_btn_layout = helper.getView(R.id.rl_upload_btn_layout);

        LinearLayout llB = helper.getView(R.id.ll_upload_b);
        LinearLayout llA = helper.getView(R.id.ll_upload_a);
        LinearLayout llC = helper.getView(R.id.ll_upload_c);


        //是否只读
        if (readOnly) {
            //只读
            rl_upload_btn_layout.setVisibility(View.GONE);
            // In read-only mode the whole card is the only click target, and it is reported as
            // onItemClick.
            llD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, not at bind time, so the
                    // position passed matches the row's current place in the list.
                    listener.onItemClick(helper.getLayoutPosition(), item);
                }
            });
        } else {
            //非只读
            rl_upload_btn_layout.setVisibility(View.VISIBLE);
            // Editable rows show the button bar and send edit, delete and upload taps to separate
            // listener methods, each with the current position and the bound item.
            llB.setOnClickListener(new View.OnClickListener() {//编辑
                @Override
                public void onClick(View v) {
                    listener.onEditClick(helper.getLayoutPosition(), item);
                }
            });
            llC.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    listener.onDeleteClick(helper.getLayoutPosition(), item);
                }
            });
            llA.setOnClickListener(new View.OnClickListener() {//上传
                @Override
                public void onClick(View v) {
                    listener.onUploadClick(helper.getLayoutPosition(), item);
                }
            });
        }

        //判断是什么类型的数据
        int itemType = item.getType();
        //专项
        if (itemType == 2) {
            String xzDName =  !StringUtils.isEmpty(item.getXz_name()) ? item.getXz_name():"";
            // The nested area name wins when getXz() is non-null and its area name is non-empty;
            // otherwise the flat name is used. For example, a null getXz() with a flat name "A"
            // gives "A存在的问题", and with both names empty the title is just "存在的问题".
            tv_xz_road_name.setText((item.getXz() != null && !StringUtils.isEmpty(item.getXz().getArea_name())
                    ? item.getXz().getArea_name() : xzDName) + "存在的问题");

            // The badge is hidden first, so any level other than 高, 中 or 低, including null, leaves
            // no badge; calling equals on the literal avoids a null dereference.
            tv_level_type.setVisibility(View.GONE);//级别
            if ("高".equals(item.getLevel_type())) {
                tv_level_type.setBackgroundResource(R.drawable.luzhang_level);
                tv_level_type.setText(item.getLevel_type());
                tv_level_type.setVisibility(View.VISIBLE);
            } else if ("中".equals(item.getLevel_type())) {
                tv_level_type.setBackgroundResource(R.drawable.luchu3_level);
                tv_level_type.setText(item.getLevel_type());
                tv_level_type.setVisibility(View.VISIBLE);
            } else if ("低".equals(item.getLevel_type())) {
                tv_level_type.setBackgroundResource(R.drawable.xunchang_level);
                tv_level_type.setText(item.getLevel_type());
                tv_level_type.setVisibility(View.VISIBLE);
            }

            tv_lxbm.setText(item.getLxbm());
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
            ll_question.setVisibility(View.GONE);
            ll_collect_time.setVisibility(View.GONE);
        } else if (itemType == 3) {//巡查
            if (readOnly) {//只读
                // Read-only rows take the name from the first entry of getTlLxCs; a null or empty
                // list or a blank name leaves the text view unchanged.
                if (item.getTlLxCs() != null && item.getTlLxCs().size() > 0) {
                    if (!StringUtils.isEmpty(item.getTlLxCs().get(0).getLXMC())) {
                        tv_xz_road_name.setText(item.getTlLxCs().get(0).getLXMC());
                    }
                }
            } else {//非只读
                if (!StringUtils.isEmpty(item.getLxmc())) {
                    tv_xz_road_name.setText(item.getLxmc());
                }
            }

            tv_lxbm.setText(item.getXcLxbm());//编码
            ll_question.setVisibility(View.VISIBLE);
            if (readOnly) {//只读
                //问题数
                List<ModelRoadLongRecord> questions2 = item.getLzwtjl();
                // The count is the list size, and a null or empty list shows "0".
                if (questions2 != null && questions2.size() > 0) {
                    tv_question.setText(String.valueOf(questions2.size()));
                } else {
                    tv_question.setText("0");
                }
            } else {//非只读  解析字符串得到问题数
                // Editable rows keep their problems as a JSON array string, which is parsed only
                // to count its entries. "[{...},{...}]" shows "2", while an empty string or a JSON
                // null shows "0". Malformed JSON makes fromJson throw, and nothing here catches
                // it.
                if (!StringUtils.isEmpty(item.getQuestion())) {
                    Gson gson2 = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<ModelRoadLongRecord>, so Gson builds records rather than untyped maps.
                    Type type2 = new TypeToken<List<ModelRoadLongRecord>>() {
                    }.getType();
                    List<ModelRoadLongRecord> questions3 = gson2.fromJson(item.getQuestion(), type2);
                    if (questions3 != null && questions3.size() > 0) {
                        tv_question.setText(String.valueOf(questions3.size()));
                    } else {
                        tv_question.setText("0");
                    }
                } else {
                    tv_question.setText("0");
                }
            }
            ll_collect_time.setVisibility(View.VISIBLE);
            // The collection time is reformatted with the pattern "yyyy-MM-dd HH:mm"; an empty
            // value leaves the text view as it was.
            if (!StringUtils.isEmpty(item.getCollection_time())) {
                tv_collect_time.setText(DateUtils.formatDate(item.getCollection_time(), "yyyy-MM-dd HH:mm"));
            }

            // Type 3 rows hide the level badge, the department rows and the content, which they do
            // not use.
            tv_level_type.setVisibility(View.GONE);
            ll_guan_dao_depart.setVisibility(View.GONE);
            ll_guan_dao_depart_name.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
        }

    }
}
