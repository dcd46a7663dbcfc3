/*
 * Gson TypeToken subclass that records ModelPlatform as the type Gson should deserialize into.
 */
package onemap.peldavio.com.gjonemap.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelPlatform;

class LoginPlatformTypeToken extends TypeToken<ModelPlatform> {
    LoginPlatformTypeToken(LoginActicity loginActicity) {
    }
}
