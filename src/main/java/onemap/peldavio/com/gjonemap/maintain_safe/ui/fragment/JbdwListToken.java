/*
 * Subclasses Gson's TypeToken to capture List<ModelJbdw>, giving Gson the generic Type for a JSON
 * array.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain.model.ModelJbdw;

class JbdwListToken extends TypeToken<List<ModelJbdw>> {
	JbdwListToken(MaintainSafeMainMainFragment fragment) {
	}
}
