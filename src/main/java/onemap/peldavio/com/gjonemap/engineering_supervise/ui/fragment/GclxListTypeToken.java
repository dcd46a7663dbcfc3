/*
 * Gives Gson the runtime type List<ModelGclx>, because a TypeToken subclass keeps its type
 * argument; the fragment argument is unused.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.engineering_supervise.model.ModelGclx;

class GclxListTypeToken extends TypeToken<List<ModelGclx>> {
    GclxListTypeToken(EngineeringSuperviseMainFragment fragment) {}
}
