/*
 * Subclassing TypeToken keeps the type ModelMaintainSafeRecord at runtime for Gson to parse a
 * single record object.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainSafeRecord;

class MaintainRecordTypeToken extends TypeToken<ModelMaintainSafeRecord> {
    MaintainRecordTypeToken(MaintainSafeWorkRecordDetailActivity activity) {
    }
}
