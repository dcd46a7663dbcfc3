/*
 * Fills one card per BaseUploadModel, and the model's own type picks the layout. Type 2 is a
 * problem card with an area title, level badge, code, problem type and bh type. Type 3 is a card
 * with a name title, code, problem count and time. The readOnly flag, fixed at construction,
 * controls both the action row and which data source is read. Read-only cards hide the actions and
 * respond to a tap on the whole item; editable cards show detail, edit and delete actions. Every
 * tap reaches OnRecordActionListener with the current layout position and the model.
 */
package onemap.guojiao.com.gjonemap.maintain.adapter;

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
import onemap.guojiao.com.gjonemap.listener.adapter.OnRecordActionListener;
import onemap.peldavio.com.gjonemap.maintain.model.BaseUploadModel;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

import tools.guojiao.com.gjtools.DateUtils;

import static tools.guojiao.com.gjtools.StringUtils.isEmpty;

public class MaintainMainMeUploadAdapter extends BaseQuickAdapter<BaseUploadModel, BaseViewHolder> {
    /**
     * When true, this hides the action row and makes the whole item clickable. It also switches
     * type 2 to the nested bhlx name, and type 3 to the nested name list and the yhwtjl count,
     * instead of the flat and JSON fields.
     */
    private boolean readOnly;
    private OnRecordActionListener listener;

    public MaintainMainMeUploadAdapter(List<BaseUploadModel> data, boolean readOnly, OnRecordActionListener listener) {
        super(R.layout.layout_adapter_maintain_main_me_upload, data);
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseUploadModel baseModel) {
        LinearLayout contentLayout = helper.getView(R.id.item_layout);
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView levelTv = helper.getView(R.id.level_tv);
        TextView lxTv = helper.getView(R.id.lx_tv);
        LinearLayout lxLayout = helper.getView(R.id.layout1);
        TextView wtlxTv = helper.getView(R.id.wtlx_tv);
        LinearLayout wtLayout = helper.getView(R.id.layout2);
        TextView bhlxTv = helper.getView(R.id.upload_bhlx_tv);
        LinearLayout bhlxLayout = helper.getView(R.id.layout3);
        TextView wtmsTv = helper.getView(R.id.wtms_tv);
        LinearLayout wtmsLayout = helper.getView(R.id.layout_1);
        TextView wtzsTv = helper.getView(R.id.question_num_tv);
        LinearLayout wtzsLayout = helper.getView(R.id.countlayout);
        TextView xcsjTv = helper.getView(R.id.xcsj_tv);
        RelativeLayout actionLayout = helper.getView(R.id.menu_ll);

        LinearLayout xqdetailLayout = helper.getView(R.id.xqdetail_layout);
        LinearLayout deleteLayout = helper.getView(R.id.delete_layout);
        LinearLayout editLayout = helper.getView(R.id.edit_layout);

        if (readOnly) {
            // 查看详细，没有操作部分
            actionLayout.setVisibility(View.GONE);

            contentLayout.setOnClickListener(v -> listener.onItemClick(helper.getLayoutPosition(), baseModel));
        } else {
            // 有操作部分
            actionLayout.setVisibility(View.VISIBLE);

            xqdetailLayout.setOnClickListener(v -> listener.onUploadClick(helper.getLayoutPosition(), baseModel));

            editLayout.setOnClickListener(v -> listener.onEditClick(helper.getLayoutPosition(), baseModel));

            deleteLayout.setOnClickListener(v -> listener.onDeleteClick(helper.getLayoutPosition(), baseModel));
        }

        // Only types 2 and 3 fill fields; any other type gets just the action row and listeners
        // set above.
        int mode = baseModel.getType();
        if (mode == 2) {
            String name = null;
            if (!isEmpty(baseModel.getXz_name())) {
                name = baseModel.getXz_name();
            }
            // The nested area name is applied after xz_name, so it wins when both are present.
            if (baseModel.getXz() != null && !isEmpty(baseModel.getXz().getArea_name())) {
                name = baseModel.getXz().getArea_name();
            }
            titleTv.setText(name + "存在的问题");
            // The badge starts hidden and becomes visible only for one of the three level strings,
            // each with its own circle background. Any other level, including null, keeps it
            // hidden.
            levelTv.setVisibility(View.GONE);
            if ("高".equals(baseModel.getLevel_type())) {
                levelTv.setBackgroundResource(R.drawable.shape_circle_level_high);
                levelTv.setText(baseModel.getLevel_type());
                levelTv.setVisibility(View.VISIBLE);
            } else if ("中".equals(baseModel.getLevel_type())) {
                levelTv.setBackgroundResource(R.drawable.shape_circle_level_mid);
                levelTv.setText(baseModel.getLevel_type());
                levelTv.setVisibility(View.VISIBLE);
            } else if ("低".equals(baseModel.getLevel_type())) {
                levelTv.setBackgroundResource(R.drawable.shape_circle_level_loe);
                levelTv.setText(baseModel.getLevel_type());
                levelTv.setVisibility(View.VISIBLE);
            }

            lxTv.setText(baseModel.getLxbm());
            lxLayout.setVisibility(View.VISIBLE);

            if (!isEmpty(baseModel.getType_str())) {
                wtlxTv.setText(baseModel.getType_str());
            }
            // A non-empty fixed sort name on the nested problem type overrides type_str.
            if (baseModel.getWtType() != null && !isEmpty(baseModel.getWtType().getFixedSortName())) {
                wtlxTv.setText(baseModel.getWtType().getFixedSortName());
            }
            wtLayout.setVisibility(View.VISIBLE);

            // Read-only cards take the nested bhlx name; editable cards take the flat bh_type_str.
            // Neither branch clears the text when its source is missing.
            if (readOnly) {
                if (baseModel.getBhlx() != null) {
                    bhlxTv.setText(baseModel.getBhlx().getName());
                }
            } else {
                if (!isEmpty(baseModel.getBh_type_str())) {
                    bhlxTv.setText(baseModel.getBh_type_str());
                }
            }
            bhlxLayout.setVisibility(View.VISIBLE);

            wtmsTv.setText(baseModel.getContent());

            // Type 2 hides the description and count rows. Type 3 shows those two and hides the
            // level badge and the lx, problem type and bh rows, so each type sets the visibility
            // of all six shared rows.
            wtmsLayout.setVisibility(View.GONE);
            wtzsLayout.setVisibility(View.GONE);

        } else if (mode == 3) {
            if (readOnly) {
                // Read-only cards use the LXMC of the first tlLxCs entry; editable cards use the
                // flat lxmc.
                if (baseModel.getTlLxCs() != null && baseModel.getTlLxCs().size() > 0 && !isEmpty(baseModel.getTlLxCs().get(0).getLXMC())) {
                    titleTv.setText(baseModel.getTlLxCs().get(0).getLXMC());
                }
            } else {
                if (!isEmpty(baseModel.getLxmc())) {
                    titleTv.setText(baseModel.getLxmc());
                }
            }

            lxTv.setText(baseModel.getXcLxbm());
            wtmsLayout.setVisibility(View.VISIBLE);
            if (readOnly) {
                // Read-only cards count the yhwtjl list, with null or empty giving 0.
                List<ModelMaintainRecord> jiluList = baseModel.getYhwtjl();
                if (jiluList != null && jiluList.size() > 0) {
                    wtzsTv.setText(String.valueOf(jiluList.size()));
                } else {
                    wtzsTv.setText("0");
                }
            } else {
                // Editable cards count the entries of the question JSON array; "[{},{}]" shows 2.
                // fromJson may return null, and malformed JSON throws JsonSyntaxException, which
                // nothing here catches.
                if (!isEmpty(baseModel.getQuestion())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ModelMaintainRecord>>() {
                    }.getType();
                    List<ModelMaintainRecord> jiluList = gson.fromJson(baseModel.getQuestion(), type);
                    if (jiluList != null && jiluList.size() > 0) {
                        wtzsTv.setText(String.valueOf(jiluList.size()));
                    } else {
                        wtzsTv.setText("0");
                    }
                } else {
                    wtzsTv.setText("0");
                }
            }
            wtzsLayout.setVisibility(View.VISIBLE);


            // xcsjTv is written only for type 3, and an empty time leaves its text unchanged.
            if (!isEmpty(baseModel.getCollection_time())) {
                String tiem = DateUtils.format(baseModel.getCollection_time(), "yyyy-MM-dd HH:mm");
                xcsjTv.setText(tiem);
            }

            levelTv.setVisibility(View.GONE);
            lxLayout.setVisibility(View.GONE);
            wtLayout.setVisibility(View.GONE);
            bhlxLayout.setVisibility(View.GONE);

        }
    }
}
