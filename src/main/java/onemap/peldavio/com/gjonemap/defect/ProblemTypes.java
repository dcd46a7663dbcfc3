/*
 * Supplies a fixed five-entry list of problem types as BaseModel code and label pairs.
 */
package onemap.peldavio.com.gjonemap.defect;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class ProblemTypes {

    /**
     * Each call builds a new list, so callers can change it without affecting other callers.
     */
    public static List<BaseModel> getProblemTypes() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "路面垃圾"));
        list.add(new BaseModel("2", "设施缺失"));
        list.add(new BaseModel("3", "绿化问题"));
        list.add(new BaseModel("4", "占道问题"));
        list.add(new BaseModel("5", "其他"));

        return list;
    }
}
