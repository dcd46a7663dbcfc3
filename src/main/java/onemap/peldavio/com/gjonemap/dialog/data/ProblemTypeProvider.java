/*
 * Builds a new list on each call holding five fixed problem types, with ids "1" to "5" paired with
 * display labels, so callers can change their copy without affecting later calls.
 */
package onemap.peldavio.com.gjonemap.dialog.data;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class ProblemTypeProvider {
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
