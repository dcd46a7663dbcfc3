package onemap.peldavio.com.gjonemap.construct.ui;

/**
 * 通知详情 of a notice in the work desk's third notice tab (the notices received from the 养护中心,
 * tabType "2"): the class the notice list starts for that tab, which the tree lacks. It is the
 * notice detail screen of ConstructWorkNoticeDetailActivity, whose binding it uses.
 */
public class ConstructWorkNoticeLzDetailActivity extends ConstructWorkNoticeDetailActivity {
}
