/*
 * Builds the fixed category list, pairing each code "1" to "6" with its label as a BaseModel. Each
 * call returns a new ArrayList, so a caller can change its copy without affecting other callers.
 */
package onemap.peldavio.com.gjonemap.anytime_photo.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

/**
 * 分类列表
 */
public class FacilityCategories {
    public static List<BaseModel> getCategories() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "路基路面"));
        list.add(new BaseModel("2", "桥梁"));
        list.add(new BaseModel("3", "隧道"));
        list.add(new BaseModel("4", "渡口"));
        list.add(new BaseModel("5", "日常养护"));
        list.add(new BaseModel("6", "安防设施"));
        return list;
    }
}
