/*
 * Supplies the fixed code-and-label choice lists used when collecting bridge data, each entry a
 * BaseModel built from a String code and a Chinese label. Every method is static, takes no input
 * and builds a new ArrayList on each call, so a caller may sort or edit its copy without affecting
 * other callers. List order is display order, which does not always follow the numeric order of
 * the codes, and no method maps a code back to its label.
 */
package onemap.peldavio.com.gjonemap.extra_collection.upload;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

/**
 * 采集用到的字典数据
 */
public class CollectionDictionaries {

    /**
     * 结构跨径:特大桥/大/中/小
     */
    public static List<BaseModel> getBridgeSizes() {
        // The list runs from small to extra large while the codes go 0, 4, 3, 2, so code "4" (中桥)
        // is the second, medium entry and comparing codes numerically does not compare sizes.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("0", "小桥"));
        list.add(new BaseModel("4", "中桥"));
        list.add(new BaseModel("3", "大桥"));
        list.add(new BaseModel("2", "特大桥"));
        return list;
    }

    /**
     * 结构耐久性、永久性、半永久性,临时性
     */
    public static List<BaseModel> getBridgeDurations() {
        // Codes here start at 1, not 0.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "永久性"));
        list.add(new BaseModel("2", "半永久性"));
        list.add(new BaseModel("3", "临时性"));
        return list;
    }

    /**
     * The code is the class number minus one: "0" is 一类 and "2" is 三类, so a stored "4" means 五类.
     */
    public static List<BaseModel> getBridgeGrades() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("0", "一类"));
        list.add(new BaseModel("1", "二类"));
        list.add(new BaseModel("2", "三类"));
        list.add(new BaseModel("3", "四类"));
        list.add(new BaseModel("4", "五类"));
        return list;
    }

    /**
     * 墩类型
     */
    public static List<BaseModel> getPierTypes() {
        // Codes run from 10 to 30 with 23 and 26 to 29 absent, then jump to 90 for 其他; "10" stands
        // for no pier rather than a pier type.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("10", "无"));
        list.add(new BaseModel("11", "重力式墩"));
        list.add(new BaseModel("12", "单柱墩"));
        list.add(new BaseModel("13", "双柱式墩"));
        list.add(new BaseModel("14", "多柱墩"));
        list.add(new BaseModel("15", "桁架式墩"));
        list.add(new BaseModel("16", "构架式墩"));
        list.add(new BaseModel("17", "排架墩"));
        list.add(new BaseModel("18", "双壁墩"));
        list.add(new BaseModel("19", "形墩"));
        list.add(new BaseModel("20", "形墩"));
        list.add(new BaseModel("21", "形墩"));
        list.add(new BaseModel("22", "形墩"));
        list.add(new BaseModel("24", "薄壁墩"));
        list.add(new BaseModel("25", "石砌轻型墩"));
        list.add(new BaseModel("30", "混合式墩"));
        list.add(new BaseModel("90", "其他"));
        return list;
    }

    /**
     * 构件完好状态，正常、已拆除、已毁坏、正在建设
     */
    public static List<BaseModel> getStatuses() {
        // Codes 0 to 3 in the order listed, with "0" as the normal state.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("0", "正常"));
        list.add(new BaseModel("1", "已拆除"));
        list.add(new BaseModel("2", "已毁坏"));
        list.add(new BaseModel("3", "正在建设"));
        return list;
    }

    /**
     * 桥面类型,水泥/沥青/其他
     */
    public static List<BaseModel> getSurfaceTypes() {
        // Codes start at 1, and "3" is the catch-all entry.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "水泥"));
        list.add(new BaseModel("2", "沥青"));
        list.add(new BaseModel("3", "其他"));
        return list;
    }


    /**
     * 材料类型：
     * 0 混凝土
     * 11 钢筋混凝土
     * 12 钢管混凝土
     * 13 钢混组合
     * 14 预应力钢筋混凝土 15 石
     * 16 其他圬工材料
     * 17 钢
     * 18 木
     * 19 混合式材料
     * 20 其他材料
     */
    public static List<BaseModel> getMaterialTypes() {
        // After "0" the codes jump to 11 through 20, leaving 1 to 10 unused, matching the table in
        // the comment above.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("0", "混凝土"));
        list.add(new BaseModel("11", "钢筋混凝土"));
        list.add(new BaseModel("12", "钢管混凝土"));
        list.add(new BaseModel("13", "钢混组合"));
        list.add(new BaseModel("14", "预应力钢筋混凝土"));
        list.add(new BaseModel("15", "石"));
        list.add(new BaseModel("16", "其他圬工材料"));
        list.add(new BaseModel("17", "钢"));
        list.add(new BaseModel("18", "木"));
        list.add(new BaseModel("19", "混合式材料"));
        list.add(new BaseModel("20", "其他材料"));
        return list;
    }

    /**
     * 结构类型：
     * 0 空心板梁
     * 11 整体现浇板
     * 12 T梁
     * 13 I形梁
     * 14 II形梁
     * 15 箱形梁
     * 16 桁架梁
     * 17 实心板梁
     * 18 肋板梁
     * 19 组合式梁
     * 20 连续T梁
     * 21 连续箱梁
     * 22 悬臂梁桥
     * 30 板拱
     * 41 肋拱
     * 42 双曲拱
     * 43 箱形拱
     * 44 桁架拱
     * 45 刚架拱
     * 46 系杆拱
     * 47 其他拱桥
     * 48 门式刚构
     * 51 斜腿刚构
     * 52 T形刚构
     * 53 连续刚构
     * 54 悬索桥
     * 61 自锚悬索桥 62 斜拉桥
     * 70 其他桥
     */
    public static List<BaseModel> getBeamTypes() {
        // Blank lines split the list into beam bridges (0, 11 to 22), arches (30, 41 to 47), rigid
        // frames (48, 51 to 53), suspension bridges (54, 61), cable-stayed (62) and other (70),
        // with numbers skipped between groups.
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("0", "空心板梁"));
        list.add(new BaseModel("11", "整体现浇板"));
        list.add(new BaseModel("12", "T梁"));
        list.add(new BaseModel("13", "I形梁"));
        list.add(new BaseModel("14", "II形梁"));
        list.add(new BaseModel("15", "箱形梁"));
        list.add(new BaseModel("16", "桁架梁"));
        list.add(new BaseModel("17", "实心板梁"));
        list.add(new BaseModel("18", "肋板梁"));
        list.add(new BaseModel("19", "组合式梁"));
        list.add(new BaseModel("20", "连续T梁"));
        list.add(new BaseModel("21", "连续箱梁"));
        list.add(new BaseModel("22", "悬臂梁桥"));

        list.add(new BaseModel("30", "板拱"));
        list.add(new BaseModel("41", "肋拱"));
        list.add(new BaseModel("42", "双曲拱"));
        list.add(new BaseModel("43", "箱形拱"));
        list.add(new BaseModel("44", "桁架拱"));
        list.add(new BaseModel("45", "刚架拱"));
        list.add(new BaseModel("46", "系杆拱"));
        list.add(new BaseModel("47", "其他拱桥"));

        list.add(new BaseModel("48", "门式刚构"));
        list.add(new BaseModel("51", "斜腿刚构"));
        list.add(new BaseModel("52", "T形刚构"));
        list.add(new BaseModel("53", "连续刚构"));

        list.add(new BaseModel("54", "悬索桥"));
        list.add(new BaseModel("61", "自锚悬索桥"));

        list.add(new BaseModel("62", "斜拉桥"));

        list.add(new BaseModel("70", "其他桥"));
        return list;
    }

    /**
     * Yes is "1" and no is "2", not "1" and "0", so a boolean converts with true to "1" and false
     * to "2".
     */
    public static List<BaseModel> getYesNoOptions() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel("1", "是"));
        list.add(new BaseModel("2", "否"));
        return list;
    }
}
