/*
 * A second Gson TypeToken subclass that records ModelUser, built the same way with a LoginActicity
 * argument.
 */
package onemap.peldavio.com.gjonemap.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelUser;

class LoginUserTypeTokenAlt extends TypeToken<ModelUser> {
    LoginUserTypeTokenAlt(LoginActicity loginActicity) {
    }
}
