/*
 * TypeToken subclass capturing ModelLx, for reading one JSON object with Gson.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.ui.fragment;

import com.google.gson.reflect.TypeToken;

import onemap.peldavio.com.gjonemap.maintain_safe.model.ModelLx;

class LxToken extends TypeToken<ModelLx> {
	LxToken(MaintainSafeMainMainFragment fragment) {
	}
}
