package onemap.guojiao.com.gjonemap.road_long.ui;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.adapter.AdapterBaseSelect;
import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;
import onemap.peldavio.com.gjonemap.dialog.ui.BaseSelectDialog;
import onemap.peldavio.com.gjonemap.dialogcallback.listener.SingleSelectListener;

/**
 * The record's level (任务级别) chosen in the select dialog: shown and kept on the record being edited.
 */
class OptionSelectListener implements SingleSelectListener {

    final RoadLongMeDetailEditActivity activity;

    final List<BaseModel> options;

    final BaseSelectDialog dialog;

    OptionSelectListener(RoadLongMeDetailEditActivity activity, List<BaseModel> options, BaseSelectDialog dialog) {
        this.activity = activity;
        this.options = options;
        this.dialog = dialog;
    }

    @Override
    public void onIndexSelected(int index) {
        activity.tv_level_type.setText(options.get(index).getName());
        activity.editingRecord.setLevel_type(options.get(index).getName());
    }

    @Override
    public void onAdapterBound(AdapterBaseSelect adapter) {
        dialog.setItems(options);
        dialog.setTitle("任务级别");
    }
}
