/*
 * Supplies the fixed list of problem-type choices as id and label pairs, for use where a BaseModel
 * list is expected.
 */
package onemap.peldavio.com.gjonemap.common.data;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class ProblemTypes {
    public static List<BaseModel> getProblemTypes() {

        // Each call builds a new mutable list of five entries with ids "1" to "5" in that order,
        // so callers may change it without affecting later calls.
        List<BaseModel> types = new ArrayList<>();
        types.add(new BaseModel("1", "路面垃圾"));
        types.add(new BaseModel("2", "设施缺失"));
        types.add(new BaseModel("3", "绿化问题"));
        types.add(new BaseModel("4", "占道问题"));
        types.add(new BaseModel("5", "其他"));
        return types;
    }
}
