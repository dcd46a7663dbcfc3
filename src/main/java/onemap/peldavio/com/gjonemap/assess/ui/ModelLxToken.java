/*
 * Gson type token for a single ModelLx, not a list.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.assess.model.ModelLx;

class ModelLxToken extends TypeToken<ModelLx> {
    ModelLxToken(AssessMeDetailEditActivity me) {
    }
}
