/*
 * Static helpers that turn raw statistics strings into chart and list values: seconds become
 * hours, percent strings become whole numbers, and year and month labels become ints. Others build
 * month and year label lists for chart axes and map the saved "area_level" value to area display
 * names. getMonthSequence fixes the rolling twelve-month order that buildFrequencyChart uses to
 * lay out monthly counts. The class keeps no state of its own and reads the current date only
 * through DateUtils.
 */
package onemap.peldavio.com.gjonemap.data.util;

import android.content.Context;

import com.garbelix.chart.ChartEntity;

import java.util.ArrayList;
import java.util.List;

import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.DateUtils;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.CityCounty;
import onemap.peldavio.com.gjonemap.statistical.entity.daily.Frequency;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.PatrolDetails;
import onemap.peldavio.com.gjonemap.statistical.entity.patroldetails.UnFinishedPatrol;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

public class StatisticalUtils {
    /* 格式化时间 */
    public static String formatSecondsAsHours(String sec){
        // Empty input short-circuits to "0". Otherwise only positive values are divided by 3600,
        // so zero or negative seconds pass through unscaled; for example, "5400" becomes 1.5 hours
        // before formatDecimal renders it.
        if(StringUtils.isEmpty(sec)){
            return "0";
        }
        float _seconds = StringUtils.toFloat(sec);
        if(_seconds > 0){
            _seconds /= 3600;
        }
        LoggerUtils.logD("StatisticalUtils","sec:" + _seconds);
        return StringUtils.formatDecimal(_seconds);
    }

    /* 格式化时间 */
    public static float parseHours(String sec){
       return StringUtils.toFloat(formatSecondsAsHours(sec));
    }


    /*计算月 横坐标坐标 */
    public static ArrayList<String> buildMonthLabels(){
        ArrayList<String> xVals =   new ArrayList<String>();
        // The loop counts down, so the labels run from 12 to 1, each with the 月 suffix.
        for(int i = 12;i > 0 ;i--){
            xVals.add(i+"月");
        }
        return xVals;
    }

    /* 转换为百分比 */
    public static long parsePercentToLong(String percent){
        if(StringUtils.isEmpty(percent)){
            return 0L;
        }
        // Only strings ending in % are parsed. The text before the first % is read as a double and
        // Math.round rounds half up, so "45.5%" gives 46 while "45.5" gives 0.
        if(!percent.endsWith("%")){
            return 0L;
        }
        String temp = percent.substring(0,percent.indexOf("%"));
        return Math.round(StringUtils.toDouble(temp));
    }

    /* 转换为百分比 */
    public static String formatPercent(String percent){
        if(StringUtils.isEmpty(percent)){
            return "0";
        }
        if(!percent.endsWith("%")){
            return "0";
        }
        return String.valueOf(parsePercentToLong(percent));
    }

    /* 提取年数 */
    public static int parseYear(String yearLabel){
        String label = yearLabel;
        int year = DateUtils.getCurrentYear();
        // An empty label, or one not ending in 年, falls back to the current year; otherwise the
        // text before the first 年 is parsed as the year.
        if(StringUtils.isEmpty(label)){
            return year;
        }
        if(!label.endsWith("年")){
            return year;
        }
        label = label.substring(0,label.indexOf("年"));
        return StringUtils.toInt(label);
    }

    /*  拼装 巡查频次标题 */
    public static String buildPatrolTitle(){
        int year = DateUtils.getCurrentYear();
        String start = DateUtils.getWeekStartLabel();
        String end = DateUtils.getWeekEndLabel();
        LoggerUtils.logD("StatisticalUtils","巡查频次标题 start:" + start);
        LoggerUtils.logD("StatisticalUtils","巡查频次标题 end:" + end);
        return "(" +year + "."+ start+"~"+end +")";
    }

    /* 提取月份 */
    public static int parseMonth(String month){
        String label = month;
        int year = DateUtils.getCurrentMonth();
        // Follows the same pattern as parseYear but with the 月 suffix; the local named year holds
        // the current month, which is the fallback.
        if(StringUtils.isEmpty(label)){
            return year;
        }
        if(!label.endsWith("月")){
            return year;
        }
        label = label.substring(0,label.indexOf("月"));
        return StringUtils.toInt(label);
    }

    /* 计算月份排序 */
    public static String[] getMonthSequence(){
        // Fills twelve month numbers in rolling order that ends with the current month. For
        // example, current month 5 gives size 7, so the entries are "6" to "12" and then "1" to
        // "5". In month 12, size is 0 and the result is "1" to "12".
        String[] sequences = new String[12];
        int currentMonth =  DateUtils.getCurrentMonth();
        int max = 12;
        int size =  max -currentMonth;
        int start = currentMonth + 1;
        // 添加 现在月份之前月份
        for(int i = 0 ;i<size ;i++){
            sequences[i] = String.valueOf(start++);
        }

        start = 1;
        // 添加 现在月份之后月份
        for(int i = size ;i<max ;i++){
            sequences[i] = String.valueOf(start++);
        }
        return sequences;
    }

    /* 获取最近5年 */
    public static ArrayList<String> getRecentYears(){
        ArrayList<String> xVals =   new ArrayList<String>();
        int currentYear = DateUtils.getCurrentYear();
        int start = currentYear;
        // Builds five labels, newest first: the current year and the four before it, each with the
        // 年 suffix.
        for(int i = start;i>start - 5;i--){
            xVals.add(i+"年");
        }
        return xVals;
    }

    /* 直管城市名称 */
    public static String getDirectCityName(Context context){
        if(context == null){
            return "";
        }
        // Level "2" maps to the city-level label and "3" to the county-level label; any other
        // value gives an empty name.
        String type = SpUtils.getString(context, "area_level");
        LoggerUtils.logD("StatisticalUtils","获取手动添加 直管城市名称 area_level:" + type);
        if ("2".equals(type)) {
            return "市级直管";
        } else if ("3".equals(type)) {
            return "县级直管";
        }
        return "";
    }

    /* 全市名称 */
    public static String getAllAreaName(Context context){
        if(context == null){
            return "";
        }
        String type =  SpUtils.getString(context, "area_level");
        LoggerUtils.logD("StatisticalUtils","获取手动添加 城市名称 area_level:" + type);
        if ("2".equals(type)) {
            return "全市";
        } else if ("3".equals(type)) {
            return "全县";
        }
        return "";
    }

    /* 获取市县列表名称 */
    public static  ArrayList<String> getAreaNames(List<CityCounty> cityCounties,boolean isAddAll,String directlyCityName,String allAreaName){
        ArrayList<String> areaNames =  new ArrayList<>();
        if(cityCounties == null || cityCounties.size() <= 0){return areaNames;}
            for(CityCounty cc : cityCounties){
                if(cc == null){
                    continue;
                }
                areaNames.add(cc.getArea_name());
            }
            // Names keep the input order, and null rows are skipped. With isAddAll, the all-area
            // name goes to index 0 and then the direct-city name to index 1, so when both are
            // given they lead the list. Null or empty input returns an empty list with neither
            // extra name.
            if(isAddAll){
                if(!StringUtils.isEmpty(allAreaName)){areaNames.add(0, allAreaName);}
                if(!StringUtils.isEmpty(directlyCityName)){areaNames.add(1, directlyCityName);}
            }
            LoggerUtils.logD("StatisticalUtils","市县列表获取名称 areaName:"+ directlyCityName);
            LoggerUtils.logD("StatisticalUtils","市县列表获取名称 allAreaName:"+ allAreaName);
        return areaNames;
    }

    /*  列表中移除null对象 */
    public static List<PatrolDetails> removeNullPatrols(List<PatrolDetails> patrolDetailsList){
        // Null or empty input returns null rather than an empty list; otherwise a new list holds
        // the non-null rows in their original order.
        if(patrolDetailsList == null ||patrolDetailsList.size() <= 0){
            return null;
        }
        List<PatrolDetails> temps = new ArrayList<PatrolDetails>();
        for(PatrolDetails pm:patrolDetailsList){
            if(pm == null){
                continue;
            }
            temps.add(pm);
        }
        return temps;
    }

    /* 根据市县 名称 获取市县id */
    public static String getAreaIdByName(String name,List<CityCounty> cityCounties){
        String id = "";
        if(StringUtils.isEmpty(name)){
            return id;
        }
        if(cityCounties == null || cityCounties.size() <= 0){
            return id;
        }
        // The first non-null entry whose name matches exactly wins. "" is returned when the name
        // is empty, the list is empty, or nothing matches.
        for(CityCounty cc:cityCounties){
            if(cc == null){
                continue;
            }
            if(name.equals(cc.getArea_name())){
                id = cc.getArea_id();
                break;
            }
        }
        return id;
    }

    /*  巡查显示坐标转换 */
    public static List<ChartEntity> buildFrequencyChart(List<Frequency> oriFrequencies){
        List<Frequency> oriList = oriFrequencies;
        List<ChartEntity> chartEntities  = new ArrayList<ChartEntity>();

        if(oriList == null || oriList.size() <= 0){return  chartEntities;}

        String [] temp = getMonthSequence();

        if(temp.length != 12){
            return chartEntities;
        }

        // Charting proceeds only with exactly twelve input rows, one per month; any other count
        // gives an empty result.
        if(temp.length != oriList.size()){
            return chartEntities;
        }

        // Output follows getMonthSequence, so the current month comes last. Each month takes the
        // count from the first row whose month text equals the plain number, such as "6" and not
        // "06". A month with no match is left out, so the list can be shorter than twelve.
        for(String sequence : temp){

            if(StringUtils.isEmpty(sequence)){
                continue;
            }

            for(int i = 0,siz = oriList.size(); i<siz;i++){
                Frequency fre = oriList.get(i);
                if(fre == null){continue;}
               if(sequence.equals(fre.getMonth())){
                   ChartEntity chartEntity  = new ChartEntity();
                   chartEntity.setUnit(sequence+"月");
                   chartEntity.setData(fre.getCount());
                   chartEntities.add(chartEntity);
                   break;
               }
            }
        }
        return chartEntities;
    }

    /* 计划是否完成 */
    public static boolean isPatrolFinished(boolean isAllFinished, int unFinishSize ,List<UnFinishedPatrol> unFinishedPatrols){
        // Returns true when the flag is set, when no unfinished list is given, or when
        // unFinishSize equals the list's size; only a size mismatch gives false.
        if(isAllFinished){return true;}

        if(unFinishedPatrols == null){
            return true;
        }

        if(unFinishSize == unFinishedPatrols.size()){
            return true;
        }else{
            return false;
        }
    }

    /* 获取共有字符串 */
    public static String getCommonString(String str1, String str2) {
        String str = "";
        // Returns str1 only when both strings are non-empty and equal; every other case returns
        // "".
        if (!StringUtils.isEmpty(str1) && !StringUtils.isEmpty(str2)) {
            if (str1.equals(str2)) {
                return str1;
            }else {
                return str;
            }
        }
        return str;
    }


}
