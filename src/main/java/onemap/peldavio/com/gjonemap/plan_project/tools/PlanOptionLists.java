/*
 * Builds fixed option lists that pair a numeric code, or in one case a letter key, with a Chinese
 * display label, plus one helper that formats the current time to the second. Each list method
 * fills and returns a new ArrayList on every call, and the class has no fields, so callers can
 * sort or edit a result without affecting any other caller. List order is insertion order. In many
 * lists an entry's position does not equal its code, so a chosen index has to be turned into a
 * code through the stored entry rather than by arithmetic.
 */
package onemap.peldavio.com.gjonemap.plan_project.tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.outside_road_nx.model.BaseModelStringKey;
import onemap.peldavio.com.gjonemap.plan_project.model.BaseModel;

public class PlanOptionLists {
    /**
     * The codes 1 to 3 have no gaps, so a position plus one gives the code: position 0 is code 1,
     * all lighting, and position 2 is code 3, no lighting.
     */
    public static List<BaseModel> createOptionsCodes1to3() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "全部照明"));
        list.add(new BaseModel(2, "局部照明"));
        list.add(new BaseModel(3, "无照明"));
        return list;
    }
    /**
     * Yes maps to 1 and no maps to 2, not to 1 and 0, so a stored 0 matches no entry in this list.
     */
    public static List<BaseModel> createOptionsCodes1to2() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "是"));
        list.add(new BaseModel(2, "否"));
        return list;
    }
    /**
     * The three toll categories use codes 1 to 3 with no gaps, so a position plus one gives the
     * code.
     */
    public static List<BaseModel> createOptionsCodes1to3Alt() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "非收费"));
        list.add(new BaseModel(2, "政府还贷"));
        list.add(new BaseModel(3, "经营性"));
        return list;
    }
    // 获取当前精确到秒的时间
    public static String formatCurrentTimestamp() {
        // A new SimpleDateFormat is built on each call because the class keeps mutable formatting
        // state and is not thread-safe, so one shared instance could corrupt output when threads
        // run at once. HH gives hours from 00 to 23 with no AM/PM marker. The default locale and
        // time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the
        // boxed long is formatted directly. Milliseconds are dropped, so two calls within the same
        // second return equal strings.
        return sdf.format(System.currentTimeMillis());
    }
    /**
     * Code 8 is missing. Positions 0 through 6 hold codes 1 through 7, but position 7 holds code
     * 9, so a position plus one is the code for every entry except the last.
     */
    public static List<BaseModel> createOptionsCodes1to9Road() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "公路Ⅰ级"));
        list.add(new BaseModel(2, "公路Ⅱ级"));
        list.add(new BaseModel(3, "汽车-超20级"));
        list.add(new BaseModel(4, "汽车-20级"));
        list.add(new BaseModel(5, "汽车-15级"));
        list.add(new BaseModel(6, "汽车-13级"));
        list.add(new BaseModel(7, "汽车-10级"));
        list.add(new BaseModel(9, "低于汽车-10级"));
        return list;
    }
    /**
     * Code 0 carries the please-select placeholder label, and only codes 1 (designed) and 2 (not
     * designed) name an actual status.
     */
    public static List<BaseModel> createOptionsCodes0to2() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "请选择"));
        list.add(new BaseModel(1, "已设计"));
        list.add(new BaseModel(2, "未设计"));
        return list;
    }
    /**
     * The codes run from 0 to 6 with no gaps, and 0 means none, so each position equals its code;
     * for example, position 3 is the rubber expansion joint.
     */
    public static List<BaseModel> createOptionsCodes0to6() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "无"));
        list.add(new BaseModel(1, "锌铁皮U型伸缩缝"));
        list.add(new BaseModel(2, "钢板伸缩缝"));
        list.add(new BaseModel(3, "橡胶伸缩缝"));
        list.add(new BaseModel(4, "无缝式伸缩缝"));
        list.add(new BaseModel(5, "自然留缝"));
        list.add(new BaseModel(6, "梳形钢板伸缩缝"));
        return list;
    }

    /**
     * Code 0 means not navigable, and codes 1 to 7 are grades one through seven. Code 8 is
     * missing, so the catch-all other entry at position 8 carries code 9.
     */
    public static List<BaseModel> createOptionsCodes0to9() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "不通航"));
        list.add(new BaseModel(1, "一级"));
        list.add(new BaseModel(2, "二级"));
        list.add(new BaseModel(3, "三级"));
        list.add(new BaseModel(4, "四级"));
        list.add(new BaseModel(5, "五级"));
        list.add(new BaseModel(6, "六级"));
        list.add(new BaseModel(7, "七级"));
        list.add(new BaseModel(9, "其他"));
        return list;
    }
    /**
     * The keys here are single uppercase letters instead of integers, so this list uses
     * BaseModelStringKey. The order is national, provincial, county, township, village, then
     * special-purpose road, so it is not alphabetical: G comes before C.
     */
    public static List<BaseModelStringKey> createStringKeyOptions() {
        List<BaseModelStringKey> list = new ArrayList<>();
        list.add(new BaseModelStringKey("G", "国道"));
        list.add(new BaseModelStringKey("S", "省道"));
        list.add(new BaseModelStringKey("X", "县道"));
        list.add(new BaseModelStringKey("Y", "乡道"));
        list.add(new BaseModelStringKey("C", "村道"));
        list.add(new BaseModelStringKey("Z", "专用公路"));
        return list;
    }
    /**
     * The entries use two levels. Each one-digit category code is followed by two-digit subtype
     * codes whose tens digit repeats it, so 13 belongs under 1 and 24 under 2. Nothing in the flat
     * list marks which entries are categories; that follows only from a code being below 10.
     */
    public static List<BaseModel> createOptionsCodesBridge() {
        List<BaseModel> list = new ArrayList<>();
        // 基础大类
        list.add(new BaseModel(1, "墩台"));           // 用 1 开头表示墩台
        list.add(new BaseModel(11, "重力式墩台"));
        list.add(new BaseModel(12, "空心式墩台"));
        list.add(new BaseModel(13, "桩(柱)式墩台"));
        list.add(new BaseModel(14, "柔性墩台"));
        list.add(new BaseModel(15, "薄壁墩台"));
        // 其他大类
        list.add(new BaseModel(2, "桥台"));           // 用 2 开头表示桥台
        list.add(new BaseModel(21, "框架式桥台"));
        list.add(new BaseModel(22, "组合式桥台"));
        list.add(new BaseModel(23, "承拉式桥台"));
        list.add(new BaseModel(24, "重力式桥台"));
        list.add(new BaseModel(25, "轻型桥台"));
        return list;
    }
    /**
     * The four traffic states use codes 1 to 4 with no gaps, from normal use through restricted
     * and closed to abandoned.
     */
    public static List<BaseModel> createOptionsCodes1to4() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "正常使用"));
        list.add(new BaseModel(2, "限制交通"));
        list.add(new BaseModel(3, "封闭交通"));
        list.add(new BaseModel(4, "废弃"));
        return list;
    }
    /**
     * Returns the same code and label pairs as createOptionsCodes1to2, in the same order, as a
     * separate new list.
     */
    public static List<BaseModel> createOptionsCodes1to2Yes() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "是"));
        list.add(new BaseModel(2, "否"));
        return list;
    }
    /**
     * Uses the same 0, 1 and 2 layout as createOptionsCodes0to2 and createOptionsCodes0to2Inspect:
     * 0 is the placeholder, 1 means accepted and 2 means not accepted.
     */
    public static List<BaseModel> createOptionsCodes0to2Checked() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "请选择"));  // 请选择
        list.add(new BaseModel(1, "已验收"));  // 已验收
        list.add(new BaseModel(2, "未验收"));  // 未验收
        return list;
    }
    /**
     * Code 0 means no bearing. Codes 7 and 8 are missing, so the final other-special entry sits at
     * position 7 but carries code 9.
     */
    public static List<BaseModel> createOptionsCodes0to9Support() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "无"));                   // 无支座
        list.add(new BaseModel(1, "橡胶支座（板式、盆式）")); // 橡胶、板式、盆式
        list.add(new BaseModel(2, "钢板支座"));             // 钢板支座
        list.add(new BaseModel(3, "球形支座"));             // 球形支座
        list.add(new BaseModel(4, "油毡垫支座"));           // 油毡垫支座
        list.add(new BaseModel(5, "钢筋混凝土支座"));       // 钢筋混凝土支座
        list.add(new BaseModel(6, "组合式支座（盆式、摆柱式）")); // 组合式支座
        list.add(new BaseModel(9, "其他特殊形式支座"));            // 其他特殊形式支座
        return list;
    }
    /**
     * Code 0 is the placeholder. Codes 1 to 3 run from permanent through semi-permanent to
     * temporary.
     */
    public static List<BaseModel> createOptionsCodes0to3() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "请选择"));  // 请选择
        list.add(new BaseModel(1, "永久性"));  // 永久性
        list.add(new BaseModel(2, "半永久性"));  // 半永久性
        list.add(new BaseModel(3, "临时性"));  // 临时性
        return list;
    }
    /**
     * Only the codes 0, 2, 4, 5 and 6 appear. So position 1 holds code 2 and position 2 holds code
     * 4, and a stored 1 or 3 matches no entry.
     */
    public static List<BaseModel> createOptionsCodes0to6Span() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "正常路段"));  // 正常路段
        list.add(new BaseModel(2, "路线中的长链(桩号重叠部分)"));  // 路线中的长链
        list.add(new BaseModel(4, "路线中的短链(本路段与前一路段相连,但桩号不连续)"));  // 路线中的短链
        list.add(new BaseModel(5, "路段与前一路段不相连"));  // 路段与前一路段不相连
        list.add(new BaseModel(6, "断头路段"));  // 断头路段
        return list;
    }
    /**
     * The terrain codes run from 1 (mountainous) to 4 (plain) with no gaps.
     */
    public static List<BaseModel> createOptionsCodes1to4Kind() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "山岭"));
        list.add(new BaseModel(2, "重丘"));
        list.add(new BaseModel(3, "微丘"));
        list.add(new BaseModel(4, "平原"));
        return list;
    }

    /**
     * Produces the same five code and label pairs as createOptionsCodes1to5Class.
     */
    public static List<BaseModel> createOptionsCodes1to5() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "一类"));
        list.add(new BaseModel(2, "二类"));
        list.add(new BaseModel(3, "三类"));
        list.add(new BaseModel(4, "四类"));
        list.add(new BaseModel(5, "五类"));
        return list;
    }


    /**
     * All nine codes from 1 to 9 are present, so a position plus one gives the code; for example,
     * position 5 is code 6, railway.
     */
    public static List<BaseModel> createOptionsCodes1to9Way() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "河流（包括运河、湖泊、干河槽）"));
        list.add(new BaseModel(2, "跨海"));
        list.add(new BaseModel(3, "沟壑"));
        list.add(new BaseModel(4, "管道（大型输送管道）"));
        list.add(new BaseModel(5, "道路（包括非机动车道）"));
        list.add(new BaseModel(6, "铁路"));
        list.add(new BaseModel(7, "水渠"));
        list.add(new BaseModel(8, "旱地"));
        list.add(new BaseModel(9, "其它"));
        return list;
    }

    /**
     * The codes rise with the band they name. Code 1 is the band below 0.05, code 5 is the band at
     * or above 0.40, and codes 3 and 4 each group two values in one label. The bands exist only as
     * label text, so nothing here maps a measured value to a code.
     */
    public static List<BaseModel> createOptionsCodes1to5Ratio() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "< 0.05或6度以下"));
        list.add(new BaseModel(2, "0.05或6度"));
        list.add(new BaseModel(3, "0.10、0.15或7度"));
        list.add(new BaseModel(4, "0.20、0.30或8度"));
        list.add(new BaseModel(5, "≥0.40或9度及以上"));
        return list;
    }
    /**
     * The local variable is typed ArrayList but returned as List. Code 0 is the placeholder and
     * code 4 means no pavement. Codes 1 to 3 run from good to poor, and the 50% damage threshold
     * appears only in the label text.
     */
    public static List<BaseModel> createOptionsCodes0to4() {
        ArrayList<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "请选择"));
        list.add(new BaseModel(1, "好：路面全段无损坏"));
        list.add(new BaseModel(2, "中等：损坏率在50%以内"));
        list.add(new BaseModel(3, "差：损坏率在50%以上"));
        list.add(new BaseModel(4, "无路面"));
        return list;
    }

    /**
     * These are plain strings with no codes. Their order matches createOptionsCodes0to6Road, so a
     * position here equals the code there; for example, 二级公路 is at index 3 and has code 3.
     * Reordering only one of the two lists would break that match.
     */
    public static List<String> createStringOptions() {
        List<String> list = new ArrayList<>();
        list.add("可选");
        list.add("高速公路");
        list.add("一级公路");
        list.add("二级公路");
        list.add("三级公路");
        list.add("四级公路");
        list.add("等外公路");
        return list;
    }
    /**
     * For all seven entries the position equals the code, with 0 as the placeholder, which keeps
     * this list matched to createStringOptions.
     */
    public static List<BaseModel> createOptionsCodes0to6Road() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "可选"));
        list.add(new BaseModel(1, "高速公路"));
        list.add(new BaseModel(2, "一级公路"));
        list.add(new BaseModel(3, "二级公路"));
        list.add(new BaseModel(4, "三级公路"));
        list.add(new BaseModel(5, "四级公路"));
        list.add(new BaseModel(6, "等外公路"));
        return list;
    }

    /**
     * The entries are not in code order. Codes 12, 31, 11 and 36 come first, then the one-digit
     * codes 1, 2 and 3, with 21–23 placed after 2 and 32–35 after 3. Position 0 therefore holds
     * code 12. The tens digit of a two-digit code names its one-digit group; for example, 36
     * belongs with 3, unpaved. The codes here range from 1 to 36.
     */
    public static List<BaseModel> createOptionsCodes1to35() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(12, "水泥混凝土"));
        list.add(new BaseModel(31, "砂石路面"));
        list.add(new BaseModel(11, "沥青混凝土"));
        list.add(new BaseModel(36, "无路面"));
        list.add(new BaseModel(1, "铺装路面"));
        list.add(new BaseModel(2, "简易铺装路面"));
        list.add(new BaseModel(21, "沥青贯入式"));
        list.add(new BaseModel(22, "沥青碎石"));
        list.add(new BaseModel(23, "沥青表面处治"));
        list.add(new BaseModel(3, "未铺装路面"));
        list.add(new BaseModel(32, "石质路面"));
        list.add(new BaseModel(33, "渣石路面"));
        list.add(new BaseModel(34, "砖铺路面"));
        list.add(new BaseModel(35, "砼预制块"));
        return list;
    }
    /**
     * Uses the same 0, 1 and 2 layout as the other 0to2 lists: 0 is the placeholder, 1 means
     * inspected and 2 means not inspected.
     */
    public static List<BaseModel> createOptionsCodes0to2Inspect() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(0, "请选择"));  // 请选择
        list.add(new BaseModel(1, "已检测"));  // 已检测
        list.add(new BaseModel(2, "未检测"));  // 未检测
        return list;
    }
    /**
     * There are only three codes. Codes 1 and 2 are the two interchange kinds and 9 means not an
     * interchange, so position 2 carries code 9.
     */
    public static List<BaseModel> createOptionsCodes1to9Junction() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "互通式立交"));   // 互通式立交
        list.add(new BaseModel(2, "分离式立交"));   // 分离式立交
        list.add(new BaseModel(9, "不是立交桥"));
        return list;
    }

    /**
     * The boundary levels run from 1 (province) to 4 (township) with no gaps.
     */
    public static List<BaseModel> createOptionsCodes1to4Boundary() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "省界"));   // 省界
        list.add(new BaseModel(2, "市界"));   // 市界
        list.add(new BaseModel(3, "县界"));   // 县界
        list.add(new BaseModel(4, "乡界"));   // 乡界
        return list;
    }
    /**
     * Code 1 is soft protection, 2 is hard protection and 3 is none. A position plus one gives the
     * code.
     */
    public static List<BaseModel> createOptionsCodes1to3Protection() {
        List<BaseModel> list = new ArrayList<>();
        list.add(new BaseModel(1, "软防护"));   // 软防护
        list.add(new BaseModel(2, "硬防护"));   // 硬防护
        list.add(new BaseModel(3, "无防护"));   // 无防护
        return list;
    }
    /**
     * The pier codes start at 10 for none rather than at 0. Positions 0 to 12 hold codes 10 to 22,
     * so the code is the position plus 10. After that, code 23 and codes 26 to 29 are missing, and
     * the list ends with 30 and then 90 for other.
     */
    public static List<BaseModel> createOptionsCodes10to90Wall() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(10, "无"));         // 无桥墩
        list.add(new BaseModel(11, "重力式墩"));    // 重力式墩
        list.add(new BaseModel(12, "单柱墩"));      // 单柱墩
        list.add(new BaseModel(13, "双柱式墩"));
        list.add(new BaseModel(14, "多柱墩"));
        list.add(new BaseModel(15, "桁架式墩"));
        list.add(new BaseModel(16, "构架式墩"));
        list.add(new BaseModel(17, "排架墩"));
        list.add(new BaseModel(18, "双壁墩"));
        list.add(new BaseModel(19, "X 形墩"));
        list.add(new BaseModel(20, "Y 形墩"));
        list.add(new BaseModel(21, "V 形墩"));
        list.add(new BaseModel(22, "H 形墩"));
        list.add(new BaseModel(24, "薄壁墩"));
        list.add(new BaseModel(25, "石砌轻型墩"));
        list.add(new BaseModel(30, "混合式墩"));
        list.add(new BaseModel(90, "其他"));       // 其他桥墩类型

        return list;
    }

    /**
     * The abutment codes 0 to 15 have no gaps, so each position equals its code up to position 15.
     * The final other entry, at position 16, jumps to code 90.
     */
    public static List<BaseModel> createOptionsCodes0to90Bridge() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(0, "无"));             // 无桥台
        list.add(new BaseModel(1, "U型桥台"));
        list.add(new BaseModel(2, "八字形桥台"));
        list.add(new BaseModel(3, "埋置式桥台"));
        list.add(new BaseModel(4, "拱形桥台"));
        list.add(new BaseModel(5, "埋置衡重式桥台"));
        list.add(new BaseModel(6, "空箱式桥台"));
        list.add(new BaseModel(7, "构架式桥台"));
        list.add(new BaseModel(8, "双柱框架式桥台"));
        list.add(new BaseModel(9, "多柱框架式桥台"));
        list.add(new BaseModel(10, "墙式桥台"));
        list.add(new BaseModel(11, "组合式桥台"));
        list.add(new BaseModel(12, "支撑式桥台"));
        list.add(new BaseModel(13, "一字型桥台"));
        list.add(new BaseModel(14, "扶壁（空腹）式桥台"));
        list.add(new BaseModel(15, "锚碇板式桥台"));
        list.add(new BaseModel(90, "其他"));         // 其他桥台类型

        return list;
    }
    /**
     * The labels show the codes grouped by tens digit: 1x and 2x are beam forms, 30 is cantilever,
     * 4x are arches, 5x are rigid frames, 6x are suspension bridges, 70 is cable-stayed and 90 is
     * other, with 0 as the placeholder. Codes such as 23 to 29 and 31 to 40 are unused, so no
     * arithmetic maps a position to a code.
     */
    public static List<BaseModel> createOptionsCodes0to90Girder() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(0, "请选择"));  // 请选择
        list.add(new BaseModel(11, "空心板梁"));
        list.add(new BaseModel(12, "整体现浇板"));
        list.add(new BaseModel(13, "T梁"));
        list.add(new BaseModel(14, "I形梁"));
        list.add(new BaseModel(15, "II形梁"));
        list.add(new BaseModel(16, "箱形梁"));
        list.add(new BaseModel(17, "桁架梁"));
        list.add(new BaseModel(18, "实心板梁"));
        list.add(new BaseModel(19, "肋板梁"));
        list.add(new BaseModel(20, "组合式梁"));
        list.add(new BaseModel(21, "连续T梁"));
        list.add(new BaseModel(22, "连续箱梁"));
        list.add(new BaseModel(30, "悬臂梁桥"));
        list.add(new BaseModel(41, "板拱"));
        list.add(new BaseModel(42, "肋拱"));
        list.add(new BaseModel(43, "双曲拱"));
        list.add(new BaseModel(44, "箱形拱"));
        list.add(new BaseModel(45, "桁架拱"));
        list.add(new BaseModel(46, "刚架拱"));
        list.add(new BaseModel(47, "系杆拱"));
        list.add(new BaseModel(48, "其他拱桥"));
        list.add(new BaseModel(51, "门式刚构"));
        list.add(new BaseModel(52, "斜腿刚构"));
        list.add(new BaseModel(53, "T形刚构"));
        list.add(new BaseModel(54, "连续刚构"));
        list.add(new BaseModel(61, "悬索桥"));
        list.add(new BaseModel(62, "自锚悬索桥"));
        list.add(new BaseModel(70, "斜拉桥"));
        list.add(new BaseModel(90, "其他桥"));

        return list;
    }
    /**
     * Code 0 is the placeholder, codes 11 to 20 have no gaps, and 90 is other material. So
     * position 1 holds code 11 and position 11 holds code 90.
     */
    public static List<BaseModel> createOptionsCodes0to90Concrete() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(0, "请选择"));  // 默认选项
        list.add(new BaseModel(11, "混凝土"));
        list.add(new BaseModel(12, "钢筋混凝土"));
        list.add(new BaseModel(13, "钢管混凝土"));
        list.add(new BaseModel(14, "钢混组合"));
        list.add(new BaseModel(15, "预应力钢筋混凝土"));
        list.add(new BaseModel(16, "石"));
        list.add(new BaseModel(17, "其他圬工材料"));
        list.add(new BaseModel(18, "钢"));
        list.add(new BaseModel(19, "木"));
        list.add(new BaseModel(20, "混合式材料"));
        list.add(new BaseModel(90, "其他材料"));

        return list;
    }
    /**
     * This list uses the same two-level layout as createOptionsCodesBridge. Each one-digit group
     * code comes directly before its two-digit members, whose tens digit equals it; for example,
     * 57 belongs to 5, soil. There is no group 8, and codes skip within groups, such as 38, 45 to
     * 48 and 52 to 54. Several groups end with an x9 other code. A two-digit code's group is the
     * code divided by 10.
     */
    public static List<BaseModel> createOptionsCodes1to99Material() {
        List<BaseModel> list = new ArrayList<>();

// 沥青类
        list.add(new BaseModel(1, "沥青类"));
        list.add(new BaseModel(11, "沥青碎石"));
        list.add(new BaseModel(12, "沥青混凝土"));
        list.add(new BaseModel(13, "煤沥青"));
        list.add(new BaseModel(14, "石油沥青"));
        list.add(new BaseModel(15, "乳化沥青"));
        list.add(new BaseModel(16, "氧化沥青"));
        list.add(new BaseModel(17, "沥青混合料"));

// 水泥类
        list.add(new BaseModel(2, "水泥类"));
        list.add(new BaseModel(21, "钢筋混凝土"));
        list.add(new BaseModel(22, "水泥混凝土"));
        list.add(new BaseModel(23, "钢纤维混凝土"));
        list.add(new BaseModel(24, "加筋混凝土"));
        list.add(new BaseModel(25, "复合式混凝土"));
        list.add(new BaseModel(26, "连续配筋混凝土"));
        list.add(new BaseModel(27, "预应力混凝土"));
        list.add(new BaseModel(28, "部分预应力混凝土"));
        list.add(new BaseModel(29, "其他混凝土"));

// 石类
        list.add(new BaseModel(3, "石类"));
        list.add(new BaseModel(31, "整齐块石或条石"));
        list.add(new BaseModel(32, "半整齐块石"));
        list.add(new BaseModel(33, "不整齐块石"));
        list.add(new BaseModel(34, "卵石或碎石"));
        list.add(new BaseModel(35, "砾石、角砾"));
        list.add(new BaseModel(36, "片石"));
        list.add(new BaseModel(37, "砖"));
        list.add(new BaseModel(39, "其他石（粒）料"));

// 砂类
        list.add(new BaseModel(4, "砂类"));
        list.add(new BaseModel(41, "粗砂"));
        list.add(new BaseModel(42, "中砂"));
        list.add(new BaseModel(43, "细砂"));
        list.add(new BaseModel(44, "粉砂"));
        list.add(new BaseModel(49, "其他"));

// 土类
        list.add(new BaseModel(5, "土类"));
        list.add(new BaseModel(51, "巨粒土（漂石、卵石块）"));
        list.add(new BaseModel(55, "砂土"));
        list.add(new BaseModel(56, "砂性土"));
        list.add(new BaseModel(57, "粉性土"));
        list.add(new BaseModel(58, "轻粘性土"));
        list.add(new BaseModel(59, "重粘土"));

// 钢（铁）材料
        list.add(new BaseModel(6, "钢（铁）材料"));
        list.add(new BaseModel(61, "钢板"));
        list.add(new BaseModel(62, "型钢（普通钢）"));
        list.add(new BaseModel(63, "钢筋"));
        list.add(new BaseModel(64, "钢丝"));
        list.add(new BaseModel(65, "铁材"));
        list.add(new BaseModel(66, "合金钢材"));
        list.add(new BaseModel(69, "其他钢铁材料"));

// 其他建筑材料
        list.add(new BaseModel(7, "其他建筑材料"));
        list.add(new BaseModel(71, "石灰"));
        list.add(new BaseModel(72, "木"));
        list.add(new BaseModel(73, "土工织物合成材料"));
        list.add(new BaseModel(74, "塑料材料"));
        list.add(new BaseModel(75, "玻璃钢"));
        list.add(new BaseModel(76, "煤矿渣"));
        list.add(new BaseModel(77, "粉煤灰"));
        list.add(new BaseModel(78, "复合材料"));

// 其他工程材料
        list.add(new BaseModel(9, "其他工程材料"));
        list.add(new BaseModel(91, "水泥土"));
        list.add(new BaseModel(92, "水泥稳定粒料"));
        list.add(new BaseModel(93, "石灰土"));
        list.add(new BaseModel(94, "石灰稳定粒料"));
        list.add(new BaseModel(95, "石灰、粉煤灰土"));
        list.add(new BaseModel(96, "石灰、粉煤灰土稳定粒料"));
        list.add(new BaseModel(97, "级配碎（砾）石"));
        list.add(new BaseModel(98, "填隙碎石（矿渣）"));
        list.add(new BaseModel(99, "其他"));

        return list;
    }
    /**
     * All nine opening types from 1 to 9 are present, so a position plus one gives the code.
     */
    public static List<BaseModel> createOptionsCodes1to9Opening() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "翼墙式正交洞口"));   // 带翼墙的正交洞口
        list.add(new BaseModel(2, "翼墙式斜交洞口"));   // 带翼墙的斜交洞口
        list.add(new BaseModel(3, "无翼墙正交洞口"));   // 无翼墙的正交洞口
        list.add(new BaseModel(4, "无翼墙斜交洞口"));   // 无翼墙的斜交洞口
        list.add(new BaseModel(5, "端墙式洞口"));       // 端墙式洞口
        list.add(new BaseModel(6, "柱式洞口"));         // 柱式洞口
        list.add(new BaseModel(7, "台阶式洞口"));       // 台阶式洞口
        list.add(new BaseModel(8, "环框式洞口"));       // 环框式洞口
        list.add(new BaseModel(9, "其他"));             // 其他类型的洞口

        return list;
    }
    /**
     * Codes 1 to 3 are the straight-wall versions and codes 4 to 6 the curved-wall versions of the
     * same three arch forms. Subtracting 3 pairs each curved form with its straight one: 5 pairs
     * with 2, the flat-topped two-center arch. Code 8 is missing and other is 9.
     */
    public static List<BaseModel> createOptionsCodes1to9Arch() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "直墙式单心圆拱"));   // 直墙式的单心圆拱
        list.add(new BaseModel(2, "直墙式坦顶双心圆拱")); // 直墙式的坦顶双心圆拱
        list.add(new BaseModel(3, "直墙式尖顶三心圆拱")); // 直墙式的尖顶三心圆拱
        list.add(new BaseModel(4, "曲墙式单心圆拱"));   // 曲墙式的单心圆拱
        list.add(new BaseModel(5, "曲墙式坦顶双心圆拱")); // 曲墙式的坦顶双心圆拱
        list.add(new BaseModel(6, "曲墙式尖顶三心圆拱")); // 曲墙式的尖顶三心圆拱
        list.add(new BaseModel(7, "多心圆拱"));         // 多心圆拱
        list.add(new BaseModel(9, "其他"));             // 其他类型的拱

        return list;
    }
    /**
     * The tunnel length classes run from 1 (extra long) to 4 (short) with no gaps.
     */
    public static List<BaseModel> createOptionsCodes1to4Tunnel() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "特长隧道"));   // 特长隧道
        list.add(new BaseModel(2, "长隧道"));       // 长隧道
        list.add(new BaseModel(3, "中隧道"));       // 中隧道
        list.add(new BaseModel(4, "短隧道"));       // 短隧道

        return list;
    }
    /**
     * Codes 4 and 5 combine earlier entries. Code 4 is monitoring plus communication (1 and 2),
     * and code 5 adds detection (3), but the values are not bit flags, since 1 + 2 would be 3.
     * Codes 7 and 8 are missing and other is 9.
     */
    public static List<BaseModel> createOptionsCodes1to9Equipment() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "监控设备"));   // 监控设备
        list.add(new BaseModel(2, "通信设备"));       // 通信设备
        list.add(new BaseModel(3, "检测设备"));       // 检测设备
        list.add(new BaseModel(4, "监控、通信设备")); // 监控和通信设备
        list.add(new BaseModel(5, "监控、通信、检测设备"));  // 监控、通信和检测设备
        list.add(new BaseModel(6, "防雷设施"));       // 防雷设施
        list.add(new BaseModel(9, "其他"));           // 其他设备

        return list;
    }
    /**
     * Produces the same five code and label pairs as createOptionsCodes1to5, in the same order.
     */
    public static List<BaseModel> createOptionsCodes1to5Class() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "一类"));   // 一类
        list.add(new BaseModel(2, "二类"));   // 二类
        list.add(new BaseModel(3, "三类"));   // 三类
        list.add(new BaseModel(4, "四类"));   // 四类
        list.add(new BaseModel(5, "五类"));   // 五类

        return list;
    }
    /**
     * The drainage codes run from 1 to 7 with no gaps, then jump to 9 for other, so position 7
     * carries code 9.
     */
    public static List<BaseModel> createOptionsCodes1to9Drainage() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "洞顶排水"));          // 洞顶排水
        list.add(new BaseModel(2, "洞内路侧排水"));      // 洞内路侧排水
        list.add(new BaseModel(3, "洞内路面横向排水"));  // 洞内路面横向排水
        list.add(new BaseModel(4, "洞内地下排水"));      // 洞内地下排水
        list.add(new BaseModel(5, "洞口及明洞防排水"));  // 洞口及明洞防排水
        list.add(new BaseModel(6, "洞口边墙盲沟排水"));  // 洞口边墙盲沟排水
        list.add(new BaseModel(7, "明洞盲沟排水"));      // 明洞盲沟排水
        list.add(new BaseModel(9, "其他"));              // 其他

        return list;
    }
    /**
     * Only the codes 1 to 3 and 9 appear, so the other entry at position 3 carries code 9 and a
     * stored 4 matches no entry.
     */
    public static List<BaseModel> createOptionsCodes1to9Ventilation() {
        List<BaseModel> list = new ArrayList<>();

        list.add(new BaseModel(1, "机械通风")); // 机械通风
        list.add(new BaseModel(2, "自然通风")); // 自然通风
        list.add(new BaseModel(3, "混合通风")); // 混合通风
        list.add(new BaseModel(9, "其他")); // 其他

        return list;
    }
}
