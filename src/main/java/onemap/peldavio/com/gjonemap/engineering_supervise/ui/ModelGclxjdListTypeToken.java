/*
 * Gson TypeToken that captures the generic List<ModelGclxjd>, which a class literal cannot
 * express; the activity argument is unused.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclxjd;

class ModelGclxjdListTypeToken extends TypeToken<List<ModelGclxjd>> {

    ModelGclxjdListTypeToken(EngineeringSuperviseMeJinduDetailEditActivity activity) {
    }
}
