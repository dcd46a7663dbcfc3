/*
 * Writes one "label: value" line into a list row. The value starts as the dictionary text from
 * DictHelper.translateCode, and a matching entry of fieldOptions can replace it.
 */
package onemap.guojiao.com.gjonemap.dict;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import onemap.peldavio.com.gjonemap.attr_query.model.TcUpfld;
import onemap.peldavio.com.gjonemap.outside_road_nx.model.BaseModelStringKey;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;

public class FieldValueBinder {

    public static void bindFieldValue(BaseViewHolder baseViewHolder, TcUpfld item, int fieldId, String fieldValue, List fieldOptions) {
        baseViewHolder.setGone(fieldId, true);
        String val = DictHelper.translateCode(fieldValue, item.getFieldDic());
        // The first option whose id matches fieldValue supplies the name; BaseModel ids are
        // compared as numbers, BaseModelStringKey ids as strings. A non-numeric value, a null
        // value or a null list throws here, and the catch writes the line with the dictionary
        // text, e.g. "Type: 03".
        try {
            //处理数字字段的字典
            for (Object option : fieldOptions) {
                if (option instanceof BaseModel) {
                    if (((BaseModel) option).getId() == Integer.valueOf(fieldValue)) {
                        val = ((BaseModel) option).getName();
                        break;
                    }
                } else if (option instanceof BaseModelStringKey) {
                    if (fieldValue.equals(((BaseModelStringKey) option).getId())) {
                        val = ((BaseModelStringKey) option).getName();
                        break;
                    }
                }
            }
            baseViewHolder.setText(fieldId, item.getFieldName() + ": " + val);
        } catch (Exception e) {
            baseViewHolder.setText(fieldId, item.getFieldName() + ": " + val);
        }
    }
}
