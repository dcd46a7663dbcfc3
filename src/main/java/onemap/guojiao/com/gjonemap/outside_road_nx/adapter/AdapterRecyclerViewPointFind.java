/*
 * Binds patrol records to rows that show their road line, codes, time, remark and first photo,
 * with the remark editable when the adapter is built as editable. The save button writes the
 * edited remark into the record, stores the record through the greenDAO session and then tells the
 * listener which row was saved.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.PatrolModel;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DialogHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;

import tools.guojiao.com.gjtools.ToastUtils;

public class AdapterRecyclerViewPointFind extends BaseQuickAdapter<PatrolModel, BaseViewHolder>{
    /**
     * Fixed at construction, so every row shares the same edit state.
     */
    private boolean editable;//标示Item是否可编辑
    public interface OnPointClickListener{
        //内部接口，定义用来处理Item上控件的点击事件的监听器的方法
        void onPointClick(int position);
    }
    private OnPointClickListener listener;
    public AdapterRecyclerViewPointFind(List<PatrolModel> data,boolean edit,OnPointClickListener onPointClickListener) {
        super(R.layout.list_find_point_item, data);
        editable = edit;
        listener = onPointClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PatrolModel item) {
        // getLxmc fills the index text, getLxbm the observer text and getLdbm the object name
        // text.
        String points = item.getLxmc();
        String observerPrincipal = item.getLxbm();
        String PatrolObjectName = item.getLdbm();
        String PatrolTime = item.getCjsj();
        TextView pointText = (TextView)holder.getView(R.id.points_index_text);
        TextView observerText = (TextView)holder.getView(R.id.find_observer_text);
        TextView patrolObjectNameText = (TextView)holder.getView(R.id.find_patrol_object_name_text);
        final EditText patrolRecordEdit = (EditText)holder.getView(R.id.find_record_edit);
        pointText.setText(points);
        observerText.setText(observerPrincipal);
        patrolObjectNameText.setText(PatrolObjectName);
        patrolRecordEdit.setText(item.getBz());
        // Background and enabled state are set in both branches, so a recycled row does not keep
        // the other mode's look.
        if (editable){//当元素可编辑时，背景改变
            patrolRecordEdit.setBackground(mContext.getResources().getDrawable(R.drawable.et_sketch_3));
            patrolRecordEdit.setEnabled(true);

        }else{
            patrolRecordEdit.setBackground(null);
            patrolRecordEdit.setEnabled(false);
        }
        holder.setText(R.id.find_patrol_time_text,PatrolTime);
        ImageView picView = (ImageView)holder.getView(R.id.find_patrol_picture);
        List<ImgModel> imgList = item.getImgList();

        // Only the first image is shown. A null or empty list leaves the picture view empty.
        picView.setImageDrawable(null);
        if (imgList!=null){
            if (imgList.size()>0) {
                ImgModel model = imgList.get(0);
                DialogHelper.showImage(mContext,picView,model);
            }
        }
        // Shows the save button only when the adapter is editable.
        holder.setGone(R.id.text_edit,editable);

        holder.setOnClickListener(R.id.text_edit, new View.OnClickListener() {//保存修改
            @Override
            public void onClick(View view) {
                // Reads the remark from this row's EditText, captured at bind time, then shows the
                // toast and persists with insertOrReplace, which inserts a record with no stored
                // row and overwrites an existing one. Only then does it report the row's position.
                item.setBz(patrolRecordEdit.getText().toString());
                ToastUtils.show("修改成功");
                RxGreenDaoHelper.getDaoSession().getPatrolModelDao().insertOrReplace(item);
                listener.onPointClick(holder.getPosition());
            }
        });
    }
}
