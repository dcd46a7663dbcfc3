/*
 * Captures the generic type List<ModelJbdw> so that Gson can turn a JSON array into that typed
 * list.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

class JbdwListTypeToken extends TypeToken<List<ModelJbdw>> {

    JbdwListTypeToken(MaintainSafeMeDetailEditActivity activity) {

    }
}
