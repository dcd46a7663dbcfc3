/*
 * Gson type token for a List of ModelLx, used to parse search results; its constructor keeps no
 * state.
 */
package onemap.peldavio.com.gjonemap.navigation.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.guojiao.com.gjonemap.navigation.model.ModelLx;

class SearchResultTypeToken extends TypeToken<List<ModelLx>> {
    SearchResultTypeToken(NavigationMainActivity navigationMainActivity) {
    }
}
