/*
 * Captures the type ModelLx as a Gson TypeToken for reading a single JSON object.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

class LxTypeToken extends TypeToken<ModelLx> {

    LxTypeToken(MaintainSafeMeDetailEditActivity activity) {

    }
}
