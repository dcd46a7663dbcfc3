/*
 * Gson type token for List<BaseModel>, the same type as BaseModelListToken.
 */
package onemap.peldavio.com.gjonemap.assess.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

class BaseModelListCopyToken extends TypeToken<List<BaseModel>> {
    BaseModelListCopyToken(AssessMeDetailEditActivity me) {
    }
}
