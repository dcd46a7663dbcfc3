/*
 * Captures the generic type List<ModelLx> for Gson, so a JSON array can be read into a typed list.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

class LxListTypeToken extends TypeToken<List<ModelLx>> {

    LxListTypeToken(MaintainSafeMeDetailEditActivity activity) {

    }
}
