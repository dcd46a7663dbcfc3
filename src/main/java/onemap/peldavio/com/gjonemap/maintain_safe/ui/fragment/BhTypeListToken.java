/*
 * Subclasses Gson's TypeToken to capture List<ModelBhType>, so Gson gets the full generic Type
 * when deserializing a JSON array.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelBhType;

class BhTypeListToken extends TypeToken<List<ModelBhType>> {
	BhTypeListToken(MaintainSafeMainMainFragment fragment) {
	}
}
