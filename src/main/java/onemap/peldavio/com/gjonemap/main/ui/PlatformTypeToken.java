/*
 * Gson TypeToken fixed to ModelPlatform; its constructor ignores the MainActivity argument.
 */
package onemap.peldavio.com.gjonemap.main.ui;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.model.ModelPlatform;

class PlatformTypeToken extends TypeToken<ModelPlatform> {
    PlatformTypeToken(MainActivity mainActivity) {
    }
}
