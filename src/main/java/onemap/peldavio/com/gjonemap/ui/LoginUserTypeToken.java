/*
 * Gson TypeToken subclass that records ModelUser as the type Gson should deserialize into.
 */
package onemap.peldavio.com.gjonemap.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelUser;

class LoginUserTypeToken extends TypeToken<ModelUser> {
    LoginUserTypeToken(LoginActicity loginActicity) {
    }
}
