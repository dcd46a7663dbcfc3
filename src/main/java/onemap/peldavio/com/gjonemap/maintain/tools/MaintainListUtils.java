/*
 * Static helpers for lists of company areas and maintenance records: reading area names, finding
 * an area by its name, finding a record's index by its id, and giving records random ids. Each one
 * skips null entries and returns an empty list, -1 or null for a null or empty input rather than
 * throwing.
 */
package onemap.peldavio.com.gjonemap.maintain.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.CompanyArea;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.StringUtils;

public class MaintainListUtils {
    /**
     * 根据区域数据集合，获取区域名字。
     * @param companyAreaList 区域数据集合
     * @return ArrayList<String>
     */
    public static ArrayList<String> getAreaNames(List<CompanyArea> companyAreaList) {
        ArrayList<String> areaNameList = new ArrayList<>();
        if ((companyAreaList == null) || (companyAreaList.size() <= 0)) {
            return areaNameList;
        }

        for (CompanyArea area : companyAreaList) {
            if (area == null) {
                continue;
            }

            CompanyArea.Area areaItem = area.area;
            if (areaItem == null) {
                continue;
            }

            // The name is added as stored, so a null area_name adds a null entry; the result has
            // one name per area with a non-null inner area, in list order.
            areaNameList.add(areaItem.area_name);
        }

        return areaNameList;
    }

    /**
     * 遍历问题记录数据列表，查看Id是否匹配。如果匹配，则返回实体类在list中的下标。
     *
     * @param list       问题记录集合
     * @param questionId 问题记录Id
     * @return 问题下标,默认-1
     */
    public static int indexOfRecordById(List<ModelMaintainRecord> list, String questionId) {
        if (StringUtils.isEmpty(questionId)) {
            return -1;
        }

        if ((list == null) || (list.size() <= 0)) {
            return -1;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            ModelMaintainRecord item = list.get(i);
            if (item == null) {
                continue;
            }

            // The id is compared through its string form, so a record whose id is 42 matches "42";
            // the first match wins.
            if (questionId.equals(String.valueOf(item.getId()))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 为集合添加主键ID。
     */
    public static List<ModelMaintainRecord> assignRandomIds(List<ModelMaintainRecord> list) {
        List<ModelMaintainRecord> newList = new ArrayList<>();

        boolean validList = (list != null) && (list.size() > 0);
        if (validList) {
            for (ModelMaintainRecord item : list) {
                if (item == null) {
                    continue;
                }

                // Math.random() is below 1, so ids fall in 0 to 999999. The items are changed in
                // place and the same objects go into the new list, so the caller's records carry
                // the new ids too.
                long id = (long) (Math.random() * 1000000);

                LoggerUtils.logD("DailyMaintenanceUtils", "Long类型的随机数：" + id);

                item.setId(id);

                newList.add(item);
            }
        }

        return newList;
    }

    public static CompanyArea findAreaByName(List<CompanyArea> companyAreaList, String areaName) {
        if ((companyAreaList == null) || (companyAreaList.size() <= 0)) {
            return null;
        }

        if (StringUtils.isEmpty(areaName)) {
            return null;
        }

        for (CompanyArea area : companyAreaList) {
            if (area == null) {
                continue;
            }

            CompanyArea.Area areaItem = area.area;
            if (areaItem == null) {
                continue;
            }

            // The match is exact and case-sensitive; the whole CompanyArea wrapper of the first
            // match is returned, not its inner area.
            if (!areaName.equals(areaItem.area_name)) {
                continue;
            }

            return area;
        }

        return null;
    }
}
