/*
 * Sends analytics events through the Umeng MobclickAgent and logs each one. trackHomeIcon turns a
 * home-screen icon's Chinese label into a fixed event ID and hands it to trackEvent. trackEvent
 * drops calls with a null context or an empty ID.
 */
package onemap.peldavio.com.gjonemap.statistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import tools.guojiao.com.gjtools.StringUtils;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

public class StatisticalManager {
    public static void trackEvent(Context context, String eventID) {
        if (context == null || StringUtils.isEmpty(eventID)) return;
        MobclickAgent.onEvent(context, eventID);
        LoggerUtils.logD("UMStatisticalManager", "普通埋点事件eventID:" + eventID);
    }

    public static void trackHomeIcon(Context context, String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }
        // A label with no match leaves the ID empty, so trackEvent sends nothing, though the click
        // is still logged below. For example, "统计" becomes goStatistical.
        String eventID = "";
        if ("日常养护".equals(name)) {
            eventID = "goDailyMaintenance";
        } else if ("路长制".equals(name)) {
            eventID = "goRoadLong";
        } else if ("工程监管".equals(name)) {
            eventID = "goEngineeringSupervision";
        } else if ("安全隐患".equals(name)) {
            eventID = "goSafeHiddenTrouble";
        } else if ("绩效考核".equals(name)) {
            eventID = "goPerformanceAppraisal";
        } else if ("随手拍".equals(name)) {
            eventID = "goTakePictures";
        } else if ("计划进度采集".equals(name)) {
            eventID = "goScheduleCollection";
        } else if ("项目拟报采集".equals(name)) {
            eventID = "goItemsReportedCollection";
        } else if ("道路采集".equals(name)) {
            eventID = "goRoadCollect";
        } else if ("查看更多".equals(name)) {
            eventID = "goViewMore";
        } else if ("统计".equals(name)) {
            eventID = "goStatistical";
        }
        trackEvent(context, eventID);
        LoggerUtils.logD("UMStatisticalManager", "首页Icon点击name:" + name);
    }
}
