/*
 * Callback for adding, editing or deleting a ModelMaintainRecord; each method receives only the
 * record object, with no list position.
 */
package onemap.guojiao.com.gjonemap.callback6;

import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;

public interface MaintainRecordListener {
    void onRecordAdd(ModelMaintainRecord item);

    void onRecordEdit(ModelMaintainRecord item);

    void onRecordDelete(ModelMaintainRecord item);
}
