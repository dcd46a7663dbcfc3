/*
 * Subclasses Gson's TypeToken to capture List<ModelBhName>, so Gson gets the full generic Type for
 * a JSON array.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain.model.ModelBhName;

class BhNameListToken extends TypeToken<List<ModelBhName>> {
	BhNameListToken(MaintainSafeMainMainFragment fragment) {
	}
}
