/*
 * Gives Gson the runtime type List<ModelGclxjd>, because a TypeToken subclass keeps its type
 * argument; the fragment argument is unused.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclxjd;

class GclxjdListTypeToken extends TypeToken<List<ModelGclxjd>> {
    GclxjdListTypeToken(EngineeringSuperviseMainFragment fragment) {}
}
