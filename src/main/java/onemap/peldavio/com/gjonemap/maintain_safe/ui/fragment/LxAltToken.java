/*
 * Subclasses Gson's TypeToken to capture the single type ModelLx for Gson deserialization.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

class LxAltToken extends TypeToken<ModelLx> {
	LxAltToken(MaintainSafeMainMainFragment fragment) {
	}
}
