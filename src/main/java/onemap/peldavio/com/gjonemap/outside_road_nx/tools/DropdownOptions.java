/*
 * Supplies fixed option lists for the form dropdowns. Some lists are plain strings, where the list
 * index is the only key; others are BaseModel pairs of a numeric code and a Chinese label. Every
 * method builds and returns a fresh ArrayList, so a caller may change its copy without touching
 * any other caller's. Many lists begin with a 请选择 (please select) entry, which carries code 0 in
 * the BaseModel lists. Several start directly with real values, so index 0 is not a placeholder
 * everywhere.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;

/**
 * @类名 DropdownOptions
 * @描述：下拉框选项列表工具类
 * @所属包名 onemap.peldavio.com.gjonemap.outside_road_nx.tools
 */

public class DropdownOptions {

    /**
     * Codes 1 to 3 follow list order after the code-0 placeholder, so here index and code
     * coincide.
     */
    public static List<BaseModel> getPermanenceOptions() {
        List<BaseModel> permanence = new ArrayList<>();
        permanence.add(new BaseModel(0, "请选择"));
        permanence.add(new BaseModel(1, "永久性"));
        permanence.add(new BaseModel(2, "半永久性"));
        permanence.add(new BaseModel(3, "临时性"));
        return permanence;
    }

    /**
     * Codes run backwards: index 1 (小桥) has code 4 and index 4 (特大桥) has code 1, so map a
     * selection to its code through the BaseModel, never through its position.
     */
    public static List<BaseModel> getBridgeScaleOptions() {
        List<BaseModel> bridgeScale = new ArrayList<>();
        bridgeScale.add(new BaseModel(0, "请选择"));
        bridgeScale.add(new BaseModel(4, "小桥"));
        bridgeScale.add(new BaseModel(3, "中桥"));
        bridgeScale.add(new BaseModel(2, "大桥"));
        bridgeScale.add(new BaseModel(1, "特大桥"));
        return bridgeScale;
    }

    /**
     * No placeholder: index 0 is 汽车渡口 and index 1 is 行人渡口.
     */
    public static List<String> getFerryTypeOptions() {
        List<String> ferryType = new ArrayList<>();
        ferryType.add("汽车渡口");
        ferryType.add("行人渡口");
        return ferryType;
    }

    /**
     * Five real values with no placeholder; the index, 0 to 4, is the only key.
     */
    public static List<String> getFacilityTypeOptions() {
        List<String> facilityType = new ArrayList<>();
        facilityType.add("绿化");
        facilityType.add("排水沟");
        facilityType.add("安防设施");
        facilityType.add("路肩");
        facilityType.add("安全隐患点");
        return facilityType;
    }

    /**
     * The placeholder sits at index 0, so 一类 through 五类 occupy indexes 1 to 5.
     */
    public static List<String> getGradeOptions() {
        List<String> grade = new ArrayList<>();
        grade.add("请选择");
        grade.add("一类");
        grade.add("二类");
        grade.add("三类");
        grade.add("四类");
        grade.add("五类");
        return grade;
    }

    /**
     * Codes 1 to 4 match list positions after the code-0 placeholder; the labels carry the 50%
     * damage-rate split shown to the user.
     */
    public static List<BaseModel> getConditionOptions() {
        List<BaseModel> condition = new ArrayList<>();
        condition.add(new BaseModel(0, "请选择"));
        condition.add(new BaseModel(1, "好：路面全段无损坏"));
        condition.add(new BaseModel(2, "中等：损坏率在50%以内"));
        condition.add(new BaseModel(3, "差：损坏率在50%以上"));
        condition.add(new BaseModel(4, "无路面"));
        return condition;
    }

    /**
     * Starts with 可选 rather than 请选择, so index 0 here holds a different label from the other
     * lists' first entries.
     */
    public static List<String> getRoadGradeOptions() {
        List<String> roadGrade = new ArrayList<>();
        roadGrade.add("可选");
        roadGrade.add("高速公路");
        roadGrade.add("一级公路");
        roadGrade.add("二级公路");
        roadGrade.add("三级公路");
        roadGrade.add("四级公路");
        roadGrade.add("等外公路");
        return roadGrade;
    }

    /**
     * No placeholder, and the codes are in no numeric order: index 0 is code 12 and index 4 is
     * code 1, so the code must be read from the chosen BaseModel.
     */
    public static List<BaseModel> getPavementOptions() {
        List<BaseModel> pavement = new ArrayList<>();
        pavement.add(new BaseModel(12, "水泥混凝土"));
        pavement.add(new BaseModel(31, "砂石路面"));
        pavement.add(new BaseModel(11, "沥青混凝土"));
        pavement.add(new BaseModel(36, "无路面"));
        pavement.add(new BaseModel(1, "铺装路面"));
        pavement.add(new BaseModel(2, "简易铺装路面"));
        pavement.add(new BaseModel(21, "沥青贯入式"));
        pavement.add(new BaseModel(22, "沥青碎石"));
        pavement.add(new BaseModel(23, "沥青表面处治"));
        pavement.add(new BaseModel(3, "未铺装路面"));
        pavement.add(new BaseModel(32, "石质路面"));
        pavement.add(new BaseModel(33, "渣石路面"));
        pavement.add(new BaseModel(34, "砖铺路面"));
        pavement.add(new BaseModel(35, "砼预制块"));
        return pavement;
    }

    /**
     * Four plain strings with no placeholder; the last label joins two earlier ones with a slash
     * and is an option of its own.
     */
    public static List<String> getShoulderOptions() {
        List<String> shoulder = new ArrayList<>();
        shoulder.add("土路肩");
        shoulder.add("无路肩");
        shoulder.add("硬路肩");
        shoulder.add("土路肩/硬路肩");
        return shoulder;
    }

    /**
     * Codes 1 to 5 follow list positions after the code-0 placeholder.
     */
    public static List<BaseModel> getRouteTypeOptions() {
        List<BaseModel> routeType = new ArrayList<>();
        routeType.add(new BaseModel(0, "请选择"));
        routeType.add(new BaseModel(1, "连接主干路线"));
        routeType.add(new BaseModel(2, "村庄间联络线"));
        routeType.add(new BaseModel(3, "通村组公路"));
        routeType.add(new BaseModel(4, "旅游公路"));
        routeType.add(new BaseModel(5, "其他功能"));
        return routeType;
    }

    /**
     * Begins with a real value, 无, at code 10 instead of a placeholder. Codes rise in list order
     * but skip 23 and jump from 25 to 30 and then 90, so positions and codes do not line up.
     */
    public static List<BaseModel> getRetainingWallOptions() {
        List<BaseModel> retainingWall = new ArrayList<>();
        retainingWall.add(new BaseModel(10, "无"));
        retainingWall.add(new BaseModel(11, "重力式墩"));
        retainingWall.add(new BaseModel(12, "单柱墩"));
        retainingWall.add(new BaseModel(13, "双柱式墩"));
        retainingWall.add(new BaseModel(14, "多柱墩"));
        retainingWall.add(new BaseModel(15, "桁架式墩"));
        retainingWall.add(new BaseModel(16, "构架式墩"));
        retainingWall.add(new BaseModel(17, "排架墩"));
        retainingWall.add(new BaseModel(18, "双壁墩"));
        retainingWall.add(new BaseModel(19, "X 形墩"));
        retainingWall.add(new BaseModel(20, "Y 形墩"));
        retainingWall.add(new BaseModel(21, "V 形墩"));
        retainingWall.add(new BaseModel(22, "H 形墩"));
        retainingWall.add(new BaseModel(24, "薄壁墩"));
        retainingWall.add(new BaseModel(25, "石砌轻型墩"));
        retainingWall.add(new BaseModel(30, "混合式墩"));
        retainingWall.add(new BaseModel(90, "其他"));
        return retainingWall;
    }

    /**
     * Four plain status strings with no placeholder, selected by index 0 to 3.
     */
    public static List<String> getStatusOptions() {
        List<String> status = new ArrayList<>();
        status.add("正常");
        status.add("已拆除");
        status.add("已毁坏");
        status.add("正在建设");
        return status;
    }

    /**
     * Placeholder at index 0, then three materials at indexes 1 to 3.
     */
    public static List<String> getMaterialOptions() {
        List<String> material = new ArrayList<>();
        material.add("请选择");
        material.add("水泥");
        material.add("沥青");
        material.add("其他");
        return material;

    }

    /**
     * Code-0 placeholder, then codes in rising order with gaps between groups (11 to 22, 30, 41 to
     * 48, 51 to 54, 61 to 62, 70, 90). Index 1 is code 11, so never treat the index as the code.
     */
    public static List<BaseModel> getBeamTypeOptions() {
        List<BaseModel> beamType = new ArrayList<>();
        beamType.add(new BaseModel(0, "请选择"));
        beamType.add(new BaseModel(11, "空心板梁"));
        beamType.add(new BaseModel(12, "整体现浇板"));
        beamType.add(new BaseModel(13, "T梁"));
        beamType.add(new BaseModel(14, "I形梁"));
        beamType.add(new BaseModel(15, "II形梁"));
        beamType.add(new BaseModel(16, "箱形梁"));
        beamType.add(new BaseModel(17, "桁架梁"));
        beamType.add(new BaseModel(18, "实心板梁"));
        beamType.add(new BaseModel(19, "肋板梁"));
        beamType.add(new BaseModel(20, "组合式梁"));
        beamType.add(new BaseModel(21, "连续T梁"));
        beamType.add(new BaseModel(22, "连续箱梁"));
        beamType.add(new BaseModel(30, "悬臂梁桥"));
        beamType.add(new BaseModel(41, "板拱"));
        beamType.add(new BaseModel(42, "肋拱"));
        beamType.add(new BaseModel(43, "双曲拱"));
        beamType.add(new BaseModel(44, "箱形拱"));
        beamType.add(new BaseModel(45, "桁架拱"));
        beamType.add(new BaseModel(46, "刚架拱"));
        beamType.add(new BaseModel(47, "系杆拱"));
        beamType.add(new BaseModel(48, "其他拱桥"));
        beamType.add(new BaseModel(51, "门式刚构"));
        beamType.add(new BaseModel(52, "斜腿刚构"));
        beamType.add(new BaseModel(53, "T形刚构"));
        beamType.add(new BaseModel(54, "连续刚构"));
        beamType.add(new BaseModel(61, "悬索桥"));
        beamType.add(new BaseModel(62, "自锚悬索桥"));
        beamType.add(new BaseModel(70, "斜拉桥"));
        beamType.add(new BaseModel(90, "其他桥"));
        return beamType;
    }

    /**
     * Code-0 placeholder, then codes 11 to 20 and 90; index 1 is code 11.
     */
    public static List<BaseModel> getStructureMaterialOptions() {
        List<BaseModel> structureMaterial = new ArrayList<>();
        structureMaterial.add(new BaseModel(0, "请选择"));
        structureMaterial.add(new BaseModel(11, "混凝土"));
        structureMaterial.add(new BaseModel(12, "钢筋混凝土"));
        structureMaterial.add(new BaseModel(13, "钢管混凝土"));
        structureMaterial.add(new BaseModel(14, "钢混组合"));
        structureMaterial.add(new BaseModel(15, "预应力钢筋混凝土"));
        structureMaterial.add(new BaseModel(16, "石"));
        structureMaterial.add(new BaseModel(17, "其他圬工材料"));
        structureMaterial.add(new BaseModel(18, "钢"));
        structureMaterial.add(new BaseModel(19, "木"));
        structureMaterial.add(new BaseModel(20, "混合式材料"));
        structureMaterial.add(new BaseModel(90, "其他材料"));
        return structureMaterial;
    }

    /**
     * No placeholder: codes 1 to 4 sit at indexes 0 to 3, so each index is one less than its code.
     */
    public static List<BaseModel> getTunnelOptions() {
        List<BaseModel> tunnels = new ArrayList<>();
        tunnels.add(new BaseModel(1, "特长隧道"));
        tunnels.add(new BaseModel(2, "长隧道"));
        tunnels.add(new BaseModel(3, "中隧道"));
        tunnels.add(new BaseModel(4, "短隧道"));
        return tunnels;
    }

    /**
     * 否 is at index 0 and 是 at index 1, so the index reads as 0 for no and 1 for yes.
     */
    public static List<String> getYesNoOptions() {
        List<String> yesNo = new ArrayList<>();
        yesNo.add("否");
        yesNo.add("是");
        return yesNo;
    }

    /**
     * Placeholder first, then 是 at index 1 and 否 at index 2, the reverse of the order in
     * getYesNoOptions.
     */
    public static List<String> getYesNoChoices() {
        List<String> yesNo = new ArrayList<>();
        yesNo.add("请选择");
        yesNo.add("是");
        yesNo.add("否");
        return yesNo;
    }

    /**
     * Returns the same three entries, in the same order, as getYesNoChoices.
     */
    public static List<String> getYesNoSelectOptions() {
        List<String> yesNo = new ArrayList<>();
        yesNo.add("请选择");
        yesNo.add("是");
        yesNo.add("否");
        return yesNo;
    }

    /**
     * No placeholder: code 0 is a real option, meaning the segment is not an inter-provincial
     * entrance or exit. Codes 1 to 3 follow at matching indexes.
     */
    public static List<BaseModel> getProvincialLinkOptions() {
        List<BaseModel> links = new ArrayList<>();
        links.add(new BaseModel(0, "路段非省际出入口"));
        links.add(new BaseModel(1, "国省道路段起点在省界，与邻省路线连接"));
        links.add(new BaseModel(2, "国省道路段止点在省界，与邻省路线连接"));
        links.add(new BaseModel(3, "国省道路段起止点均在省界，与邻省路线连接"));
        return links;
    }

    /**
     * 是 has code 1 and 否 has code 2, at indexes 0 and 1. Unlike the index scheme of
     * getYesNoOptions, the code for no here is 2, not 0.
     */
    public static List<BaseModel> getYesNoModels() {
        List<BaseModel> yesNo = new ArrayList<>();
        yesNo.add(new BaseModel(1, "是"));
        yesNo.add(new BaseModel(2, "否"));
        return yesNo;
    }

    /**
     * Same codes as getYesNoModels with a code-0 placeholder added first, so here each index
     * equals its code.
     */
    public static List<BaseModel> getYesNoModelsWithHint() {
        List<BaseModel> yesNo = new ArrayList<>();
        yesNo.add(new BaseModel(0, "请选择"));
        yesNo.add(new BaseModel(1, "是"));
        yesNo.add(new BaseModel(2, "否"));
        return yesNo;
    }
}
