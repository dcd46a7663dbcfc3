/*
 * Supplies fixed code and label option lists as BaseModel pairs: a three-level severity list coded
 * "1" to "3", and a two-entry have/none list.
 */
package onemap.peldavio.com.gjonemap.construct.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class SelectOptions {

    //获取严重程度选择项
    public static List<BaseModel> severityOptions() {
        // A new mutable list is built on each call, so a caller may change it without affecting
        // later calls.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "高"));
        list.add(new BaseModel("2", "中"));
        list.add(new BaseModel("3", "低"));
        return list;
    }


    //获取 有/无 列表
    public static List<BaseModel> yesNoOptions() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "有"));
        // The "none" entry is coded "0", not "2".
        list.add(new BaseModel("0", "无"));
        return list;
    }
}
