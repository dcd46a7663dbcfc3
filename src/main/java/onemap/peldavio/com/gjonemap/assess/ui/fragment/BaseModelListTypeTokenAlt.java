/*
 * A Gson TypeToken for List<BaseModel>, the same type BaseModelListTypeToken captures, so both
 * give equal Type values.
 */
package onemap.peldavio.com.gjonemap.assess.ui.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

class BaseModelListTypeTokenAlt extends TypeToken<List<BaseModel>> {

    BaseModelListTypeTokenAlt(AssessMainMainFragment fragment) {}
}
