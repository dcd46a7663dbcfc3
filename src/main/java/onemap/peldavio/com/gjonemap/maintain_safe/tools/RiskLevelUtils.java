/*
 * Supplies a fresh list of three code and label pairs for risk levels: "1" is high, "2" is medium
 * and "3" is low.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class RiskLevelUtils {
    //风险等级
    public static List<BaseModel> getRiskLevels(){
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "高"));
        list.add(new BaseModel("2","中"));
        list.add(new BaseModel("3","低"));
        return list;
    }
}
