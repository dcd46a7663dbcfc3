/*
 * Gson type token for List<ModelLx>; the activity argument is ignored.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.assess.model.ModelLx;

class ModelLxListToken extends TypeToken<List<ModelLx>> {
    ModelLxListToken(AssessMeDetailEditActivity me) {
    }
}
