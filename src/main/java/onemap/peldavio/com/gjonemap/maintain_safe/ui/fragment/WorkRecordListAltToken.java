/*
 * Subclasses Gson's TypeToken to capture List<ModelMaintainSafeRecord>; its constructor takes a
 * MaintainSafeMainWorkRecordFragment but keeps nothing from it.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

class WorkRecordListAltToken extends TypeToken<List<ModelMaintainSafeRecord>> {
	WorkRecordListAltToken(MaintainSafeMainWorkRecordFragment fragment) {
	}
}
