/*
 * Finds where a road-chief record sits in a list by its id, and returns -1 when the id is empty,
 * the list is null or no item matches.
 */
package onemap.peldavio.com.gjonemap.road_long.tools;

import android.text.TextUtils;

import java.util.List;

import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;

/**
 * Lookup helper for road-chief record lists, as MaintainListUtils is for maintenance records.
 */
public class RoadLongListUtils {

    /**
     * 遍历问题记录数据列表，查看Id是否匹配。如果匹配，则返回实体类在list中的下标。
     *
     * @return 问题下标,默认-1
     */
    public static int indexOfRecordById(List<ModelRoadLongRecord> list, String questionId) {
        if (TextUtils.isEmpty(questionId) || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            ModelRoadLongRecord item = list.get(i);
            // Null entries are skipped, and if ids repeat, the first matching index is returned.
            if (item != null && questionId.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }
}
