/*
 * A Gson TypeToken for a single ModelLx object rather than a list.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.assess.model.ModelLx;

class LxTypeToken extends TypeToken<ModelLx> {

    LxTypeToken(AssessMainMainFragment fragment) {}
}
