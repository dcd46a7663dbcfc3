package onemap.guojiao.com.gjonemap.outsideroadview.listener;

import onemap.peldavio.com.gjonemap.outside_road.model.ModelOutsideRoadRecordLd;

/** What a row of the old road-collection record list reports: its check box, its audit entry. */
public interface RecordActionListener {
    void onItemChecked(int position, Boolean checked);

    void onRecordClicked(ModelOutsideRoadRecordLd record);
}
