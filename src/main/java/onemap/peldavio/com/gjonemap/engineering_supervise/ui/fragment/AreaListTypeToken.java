/*
 * Gives Gson the runtime type List<ModelArea>, because a TypeToken subclass keeps its type
 * argument; the fragment argument is ignored.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.model.ModelArea;

class AreaListTypeToken extends TypeToken<List<ModelArea>> {
    AreaListTypeToken(EngineeringSuperviseMainFragment fragment) {}
}
