/*
 * Single-method callback that reports a clicked ModelMaintainSafeRecord together with its list
 * position.
 */
package onemap.guojiao.com.gjonemap.callback7;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

public interface SafeRecordClickListener {
    void onRecordClick(int position, ModelMaintainSafeRecord record);
}
