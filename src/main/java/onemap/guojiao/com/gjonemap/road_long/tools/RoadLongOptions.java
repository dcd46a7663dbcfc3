/*
 * Supplies the fixed choice lists for task level and handling type as id/label pairs. Every alias
 * method returns the same content as the builder it calls.
 */
package onemap.guojiao.com.gjonemap.road_long.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

/**
 * 路长制与日常养护的选择项：任务级别（高/中/低）与处理类型（1 上报 / 2 自行处理）。Each call builds a new list.
 */
public class RoadLongOptions {

    //任务级别
    public static List<BaseModel> getLevelTypes() {
        // A fresh ArrayList means a caller may sort or edit its copy without affecting later
        // callers. Ids run "1","2","3" for high, middle and low, in that order.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "高"));
        list.add(new BaseModel("2", "中"));
        list.add(new BaseModel("3", "低"));
        return list;
    }

    /**
     * Alias kept so callers using this name get the same three levels.
     */
    public static List<BaseModel> getLevelList() {
        return getLevelTypes();
    }

    public static List<BaseModel> getLevelOptions() {
        return getLevelTypes();
    }

    public static List<BaseModel> getTaskLevelList() {
        return getLevelTypes();
    }

    //处理类型
    public static List<BaseModel> getReportTypes() {
        // Ids "1" and "2" are the values sent for the two handling types; their order is also the
        // display order.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "上报"));
        list.add(new BaseModel("2", "自行处理"));
        return list;
    }

    /**
     * Alias of getReportTypes; it returns the same two entries.
     */
    public static List<BaseModel> getReportTypeOptions() {
        return getReportTypes();
    }

    public static List<BaseModel> getReportTypeList() {
        return getReportTypes();
    }
}
