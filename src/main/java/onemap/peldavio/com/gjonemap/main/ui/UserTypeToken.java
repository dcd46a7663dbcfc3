/*
 * Gson TypeToken fixed to ModelUser; its constructor ignores the MainActivity argument.
 */
package onemap.peldavio.com.gjonemap.main.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelUser;

class UserTypeToken extends TypeToken<ModelUser> {
    UserTypeToken(MainActivity activity) {
    }
}
