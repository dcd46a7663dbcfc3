/*
 * Gson TypeToken that captures ModelGcJd as a reflective type for deserialization; the activity
 * argument is ignored.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGcJd;

class ModelGcJdTypeToken extends TypeToken<ModelGcJd> {

    ModelGcJdTypeToken(EngineeringSuperviseMeJinduDetailActivity activity) {
    }
}
