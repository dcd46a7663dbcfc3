/*
 * Gson type token that captures ModelLx as a reflective type for deserialization.
 */
package onemap.peldavio.com.gjonemap.construct.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.construct.model.ModelLx;

class ModelLxTypeToken extends TypeToken<ModelLx> {
    ModelLxTypeToken(ConstructMainMainFragment constructMainMainFragment) {
    }
}
