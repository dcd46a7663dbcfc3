/*
 * Subclassing TypeToken keeps the type ModelMaintainTask at runtime for Gson to parse a single
 * task object.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelMaintainTask;

class MaintainTaskTypeToken extends TypeToken<ModelMaintainTask> {
    MaintainTaskTypeToken(MaintainSafeWorkTaskDetailActivity activity) {
    }
}
