/*
 * Lists text remarks with their time and lets a remark be edited and updated in place when the
 * mode is "Edit". The update button stores the new remark through the greenDAO session and redraws
 * the whole list.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_report.model.TextModel;

import tools.guojiao.com.gjtools.ToastUtils;

public class AdapterTextList extends BaseQuickAdapter<TextModel, BaseViewHolder> {
    public interface TextItemListener {
    }
    private String mode;

    public AdapterTextList(List<TextModel> data, String type, TextItemListener l) {
        super(R.layout.list_outside_road_text_item, data);
        mode = type;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final TextModel item) {
        final String cjsj = item.getCjsj();
        String bz = item.getRemark();
        helper.setImageResource(R.id.text_index, R.color.green);
        if (cjsj != null) helper.setText(R.id.create_time, cjsj);
        helper.setText(R.id.text_name, bz); //添加备注文本
        final EditText s =(EditText) helper.getView(R.id.text_name);
        View updateComment = helper.getView(R.id.edit_remark);//更新按钮
        // Only the exact string "Edit" enables editing; any other mode, null included, makes the
        // remark read-only and hides the update button.
        if("Edit".equals(mode)){
            s.setEnabled(true);
            updateComment.setVisibility(View.VISIBLE);
        }else{
            s.setEnabled(false);
            updateComment.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.edit_remark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the text from this row's EditText, writes it to the model and stores it
                // with update, then redraws every row so all rows bind again.
                item.setRemark(s.getText().toString());
                RxGreenDaoHelper.getDaoSession().getTextModelDao().update(item);
                ToastUtils.showMessage("更新成功");
                AdapterTextList.this.notifyDataSetChanged();
            }
        });
    }
}
