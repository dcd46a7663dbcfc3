/*
 * Binds found points to rows where the facility type, shoulder road type, on- or off-road
 * position, remark, time and first photo can be viewed or, in editable mode, changed and saved.
 * Each bind fills two spinners from DropdownOptions and selects the entries that match the stored
 * type and road type. Choosing the "路肩" facility type shows the shoulder container. The save
 * button copies the controls back into the model, stores it through the greenDAO session and then
 * notifies the listener.
 */
package onemap.guojiao.com.gjonemap.outside_road_nx.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.R;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DialogHelper;
import onemap.peldavio.com.gjonemap.outside_road_nx.tools.DropdownOptions;
import onemap.peldavio.com.gjonemap.plan_project.model.ImgModel;
import onemap.peldavio.com.gjonemap.plan_report.model.FindPointModel;

import tools.guojiao.com.gjtools.ToastUtils;
import onemap.peldavio.com.gjonemap.outside_road_nx.adapter.StringAdapter;

public class AdapterRecyclerViewPointFindAddPoint extends BaseQuickAdapter<FindPointModel, BaseViewHolder> {
    public interface OnAddPointClickListener{//内部接口，定义用来处理Item上控件的点击事件的监听器的方法
        void onItemSaved(int position);
    }
    private OnAddPointClickListener listener  ;
    private boolean editable ;


    public AdapterRecyclerViewPointFindAddPoint(List<FindPointModel> data,boolean editable,OnAddPointClickListener listener) {
        super(R.layout.list_find_point_add_point_item, data);
        this.editable = editable;
        this.listener = listener;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final FindPointModel item) {
        final Spinner typeSpinner = (Spinner)helper.itemView.findViewById(R.id.add_point_facility_chooser);
        final Spinner roadTypeSpinner = (Spinner)helper.itemView.findViewById(R.id.add_point_road_type);
        final View shoulderRoad = helper.itemView.findViewById(R.id.shoulder_location_container);
        final RadioButton onRadio = (RadioButton)helper.itemView.findViewById(R.id.road_location);
        final RadioButton offRadio = (RadioButton)helper.itemView.findViewById(R.id.off_road_location);
        ImageView picView = (ImageView) helper.itemView.findViewById(R.id.add_point_attach_picture);
        final EditText locationCommentText =(EditText) helper.itemView.findViewById(R.id.add_point_location_comment);
        TextView timeText  = (TextView) helper.itemView.findViewById(R.id.find_patrol_time_text);
        // The listener is attached before the adapter and selection are set, so the selection made
        // below also reaches it and sets the shoulder container's visibility for this row.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(typeSpinner.getSelectedItem().equals("路肩")){
                    shoulderRoad.setVisibility(View.VISIBLE);
                }else{
                    shoulderRoad.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The shoulder options are bound first so the stored road type can be selected among them.
        roadTypeSpinner.setAdapter(new StringAdapter(mContext, R.layout.list_dropdown_item, DropdownOptions.getShoulderOptions()));

        // Selects the option equal to getLjlx; with no match the spinner keeps its default entry,
        // and with duplicates the last match wins.
        for(int i = 0 ;i<DropdownOptions.getShoulderOptions().size();i++){
            if(DropdownOptions.getShoulderOptions().get(i).equals(item.getLjlx())){
                roadTypeSpinner.setSelection(i);
            }
        }
        timeText.setText(item.getCjsj());
        locationCommentText.setText(item.getBz());
        typeSpinner.setAdapter(new StringAdapter(mContext,R.layout.list_dropdown_item,DropdownOptions.getFacilityTypeOptions()));
        // Same matching for the facility type against getType; a null type matches nothing.
        for(int i = 0 ;i<DropdownOptions.getFacilityTypeOptions().size();i++){
            if(DropdownOptions.getFacilityTypeOptions().get(i).equals(item.getType())){
                typeSpinner.setSelection(i);
            }
        }
        // Only "0" means on-road; any other value, null included, checks and shows the off-road
        // button instead, so only the checked button is ever visible.
        if("0".equals(item.getWzlx())){
            onRadio.setChecked(true);
            onRadio.setVisibility(View.VISIBLE);
            offRadio.setChecked(false);
            offRadio.setVisibility(View.GONE);
        }else{
            onRadio.setChecked(false);
            onRadio.setVisibility(View.GONE);
            offRadio.setChecked(true);
            offRadio.setVisibility(View.VISIBLE);
        }

        if (editable){//当元素可编辑时，背景改变
            locationCommentText.setBackground(mContext.getResources().getDrawable(R.drawable.et_sketch_3));
            locationCommentText.setEnabled(true);

        }else{
            // Read-only mode disables the type spinner, both radio buttons and the remark field,
            // and drops the remark background.
            typeSpinner.setEnabled(false);
            offRadio.setEnabled(false);
            onRadio.setEnabled(false);
            locationCommentText.setBackground(null);
            locationCommentText.setEnabled(false);
        }

        List<ImgModel> imgList = item.getImgList();
        // Clears any image left from a recycled row before loading the first image, so a row with
        // a null or empty list shows nothing.
        picView.setImageDrawable(null);

        if (imgList!=null){
            if (imgList.size()>0) {
                ImgModel model = imgList.get(0);
                DialogHelper.showImage(mContext,picView,model);
            }
        }
        helper.setGone(R.id.text_edit,editable);
        helper.setOnClickListener(R.id.text_edit, new View.OnClickListener() {//保存修改
            @Override
            public void onClick(View v) {
                // Saving copies back the remark, the selected type and the position, written as
                // "0" when the on-road button is checked and "1" otherwise. The road type is
                // written only when the selected type is "路肩", so other types keep their old road
                // type.
                if (editable){//可编辑时保存修改
                    item.setBz(locationCommentText.getText().toString());
                    item.setType(typeSpinner.getSelectedItem().toString());
                    item.setWzlx(onRadio.isChecked()?"0":"1");
                    if (typeSpinner.getSelectedItem().equals("路肩")) item.setLjlx(roadTypeSpinner.getSelectedItem().toString());
                    ToastUtils.show("修改成功");
                    // insertOrReplace stores the point whether or not a row for it already exists.
                    RxGreenDaoHelper.getDaoSession().getFindPointModelDao().insertOrReplace(item);
                }
                // Runs after the editable check, so the listener gets the row position even when
                // nothing was saved.
                listener.onItemSaved(helper.getPosition());
            }
        });

    }
}
