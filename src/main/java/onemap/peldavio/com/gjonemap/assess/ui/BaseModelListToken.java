/*
 * Gson type token for List<BaseModel>; the activity argument is not stored.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

class BaseModelListToken extends TypeToken<List<BaseModel>> {
    BaseModelListToken(AssessMeDetailEditActivity me) {
    }
}
