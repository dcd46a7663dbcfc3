/*
 * Subclasses Gson's TypeToken to capture List<ModelLx>, so Gson can deserialize a JSON array into
 * it.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

class LxListAltToken extends TypeToken<List<ModelLx>> {
	LxListAltToken(MaintainSafeMainMainFragment fragment) {
	}
}
