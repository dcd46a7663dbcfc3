/*
 * Subclassing TypeToken keeps the type List<ModelBhType> at runtime, so Gson can parse a JSON
 * array into it.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelBhType;

class BhTypeListTypeToken extends TypeToken<List<ModelBhType>> {
    BhTypeListTypeToken(MaintainSafeMeDetailEditActivity activity) {
    }
}
