/*
 * Gson type token for a List of String, used to read the saved search history.
 */
package onemap.peldavio.com.gjonemap.navigation.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHistoryTypeToken extends TypeToken<List<String>> {
    SearchHistoryTypeToken(NavigationMainActivity navigationMainActivity) {
    }
}
