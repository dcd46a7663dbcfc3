/*
 * Static tables of the modules that can be offered, kept as parallel arrays per category. Index j
 * in a category's names, icons and class names arrays describes one module. MainAppManageActivity
 * loops over the names array and reads the other two with the same index. The icon arrays hold
 * plain int resource ids, and the class-name arrays hold fully qualified activity class names as
 * strings.
 */
package onemap.peldavio.com.gjonemap.main.ui;

class ModuleCatalog {

    public static final String[] cateNames = {"采集应用", "管理应用", "其它应用"};

    /**
     * Fourteen collection modules; collectIcons and collectClassNames each have fourteen entries
     * in the same order.
     */
    public static final String[] collectNames = {"随手拍", "自由采集", "规划采集", "灾毁风险普查", "库内路核查", "库外路采集", "离散点采集", "附属物采集", "计划进度采集", "项目拟报采集", "道路采集", "属性查询", "渡口采集", "统计"};
    /**
     * Icon values may repeat, since several modules share the same id.
     */
    public static final int[] collectIcons = {2131558546, 2131558548, 2131558536, 2131558532, 2131558539, 2131558540, 2131558541, 2131558533, 2131558540, 2131558540, 2131558540, 2131558540, 2131558540, 2131558545};
    /**
     * The trailing comma after the last entry is allowed by Java and adds no element, so the count
     * stays fourteen.
     */
    public static final String[] collectClassNames = {"onemap.peldavio.com.gjonemap.anytime_photo.ui.AnytimePhotoMainActivity",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "onemap.peldavio.com.gjonemap.separate_collection.ui.SeparateCollectionMainActivity",
                                                "onemap.peldavio.com.gjonemap.extra_collection.ExtraCollectionMainActivity",
                                                "onemap.peldavio.com.gjonemap.plan_project.ui.activity.PlanProjectActivity",
                                                "onemap.guojiao.com.gjonemap.plan_report.ui.activity.PlanReportActivity",
                                                "onemap.peldavio.com.gjonemap.outside_road_nx.ui.OutSideRoadNxMainActivity",
                                                "onemap.peldavio.com.gjonemap.attr_query.ui.AttrQueryActivity",
                                                "onemap.peldavio.com.gjonemap.ferry_gx.ui.activity.FerryGxActivity",
                                                "onemap.peldavio.com.gjonemap.statistical.ui.StatisticalMainActivity",
    };

    /**
     * Six management modules; manageIcons and manageClassNames also have six entries, in the same
     * order.
     */
    public static final String[] manageNames = {"日常养护", "建设管理", "路长制", "工程监管", "安全隐患", "绩效考核"};
    public static final int[] manageIcons = {2131558544, 2131558537, 2131558542, 2131558534, 2131558530, 2131558529};
    public static final String[] manageClassNames = {"onemap.peldavio.com.gjonemap.maintain.ui.MaintainMainActivity",
                                                    "",
                                                    "onemap.guojiao.com.gjonemap.road_long.ui.RoadLongMainActivity",
                                                    "onemap.peldavio.com.gjonemap.engineering_supervise.ui.EngineeringSuperviseMainActivity",
                                                    "onemap.peldavio.com.gjonemap.maintain_safe.ui.MaintainSafeMainActivity",
                                                    "onemap.peldavio.com.gjonemap.assess.ui.AssessMainActivity",
    };

    /**
     * Three further modules, matched one-to-one by index with otherIcons and otherClassNames.
     */
    public static final String[] otherNames = {"工程信息", "看排名", "导航"};
    public static final int[] otherIcons = {2131558535, 2131558538, 2131558531};
    public static final String[] otherClassNames = {"",
                                                    "",
                                                    "onemap.peldavio.com.gjonemap.navigation.ui.NavigationMainActivity",
    };
}
