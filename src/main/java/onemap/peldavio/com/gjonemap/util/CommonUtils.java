/*
 * Static helpers shared by the app's screens, with no state of their own. Search history is kept
 * in SpUtils as a JSON list: newest first, no duplicates, at most 10 entries. Image lists follow
 * one convention: an entry whose img_name is "add" is the add-button placeholder, an entry with an
 * id and an http path is already uploaded, and an entry with no id and a non-http path is a new
 * photo. Image maps are keyed by item position and are walked by index from 0, so they rely on
 * keys 0..size-1 being present. The remaining helpers map road codes to types, build picker option
 * lists and turn display names back into ids.
 */
package onemap.peldavio.com.gjonemap.util;

import android.content.Context;

import tools.guojiao.com.gjtools.StringUtils;
import app.common.tools.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import onemap.peldavio.com.gjonemap.common.entity.BaseEntity;
import onemap.peldavio.com.gjonemap.common.entity.ImgData;
import onemap.peldavio.com.gjonemap.common.entity.ModelLx;
import onemap.peldavio.com.gjonemap.common.entity.TagsFlow;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecord;
import onemap.peldavio.com.gjonemap.maintain.model.ModelMaintainRecordXc;
import onemap.peldavio.com.gjonemap.maintain.model.ModelQlSdDk;
import onemap.peldavio.com.gjonemap.road_long.model.ModelRoadLongRecord;
import onemap.guojiao.com.gjonemap.road_long.model.ModelRoadLongRecordXc;
import onemap.peldavio.com.gjonemap.tools.JsonParsingManager;
import onemap.peldavio.com.gjonemap.tools.LoggerUtils;

import tools.guojiao.com.gjtools.SpUtils;

public class CommonUtils {

    /**
     * Returns without writing if any argument is null or empty. Builds a fresh list, so the
     * caller's tagsList is never modified. For example, history [a, b, c] with search "b" is saved
     * as [b, a, c].
     */
    public static void saveSearchHistory(Context context, String key, List<TagsFlow> tagsList, String search) {
        if (context == null || StringUtils.isEmpty(key) || tagsList == null || StringUtils.isEmpty(search)) {
            return;
        }
        LoggerUtils.logD("CommonUtils", "保存历史搜索记录 key:" + key);
        LoggerUtils.logD("CommonUtils", "保存历史搜索记录 tagsList:" + tagsList);
        LoggerUtils.logD("CommonUtils", "保存历史搜索记录 search:" + search);
        List<TagsFlow> content = new ArrayList<>();
        for (TagsFlow tagsFlow : tagsList) {
            if (tagsFlow == null)
                continue;
            // Dropping the earlier copy of the same text is what moves a repeated search to the
            // front instead of storing it twice.
            if (search.equals(tagsFlow.getContent()))
                continue;
            content.add(tagsFlow);
        }
        TagsFlow tagsFlow = new TagsFlow();
        tagsFlow.setContent(search);
        // Index 0 keeps the most recent search first, which the 10-entry cap below relies on.
        content.add(0, tagsFlow);
        LoggerUtils.logD("CommonUtils", "保存历史搜索记录1 content:" + JsonParsingManager.fromObject2Json(content));
        // 只保留10条记录
        List<TagsFlow> tagsFlows = content.size() > 10 ? content.subList(0, 10) : content;
        String contentStr = JsonParsingManager.fromObject2Json(tagsFlows);
        LoggerUtils.logD("CommonUtils", "保存历史搜索记录2 content:" + contentStr);
        // Nothing is written when serialization yields an empty string, so the previously saved
        // history stays in place.
        if (!StringUtils.isEmpty(contentStr)) {
            SpUtils.putString(context, key, contentStr);
        }
    }

    /**
     * 去除List中包含添加按钮&已上传图片
     */
    public static List<ImgData> removeAddAndUploadedImgs(List<ImgData> list) {
        LoggerUtils.logD("CommonUtils", "List 去除包含添加按钮&已上传图片 list：" + list);
        List<ImgData> resultList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ImgData imgData : list) {
                if (imgData == null) {
                    continue;
                }
                String imgName = imgData.img_name;
                String imgId = imgData.id;
                String imgPath = imgData.img_path;
                boolean isAddButton = "add".equals(imgName);
                // An entry counts as uploaded only if it has both a non-empty id and a path
                // starting with "http". An http path without an id is therefore kept.
                boolean isUploadedImg = !StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgPath) && imgPath.startsWith("http");
                if (!isAddButton && !isUploadedImg) {
                    resultList.add(imgData);
                }
            }
        }
        return resultList;
    }

    /**
     * "全部" is at index 0, so a selected index above 0 lines up with the same road type one
     * position earlier in getRoadTypesWithoutAll.
     */
    public static ArrayList<String> getRoadTypeFilterAll() {
        ArrayList<String> types = new ArrayList<>();
        types.add("全部");
        types.add("县道");
        types.add("乡道");
        types.add("村道");
        return types;
    }

    public static ArrayList<String> getRoadTypesWithoutAll() {
        ArrayList<String> types = new ArrayList<>();
        types.add("县道");
        types.add("乡道");
        types.add("村道");
        return types;
    }

    /**
     * 判断List中是否包含已拍照图片
     *
     * @return true为列表里有已拍摄的图片，false为列表里无已拍摄的图片
     */
    public static boolean hasPhotographedImg(List<ImgData> list) {
        if (list != null && list.size() > 0) {
            for (ImgData imgData : list) {
                if (imgData == null) {
                    continue;
                }
                String imgId = imgData.id;
                String imgPath = imgData.img_path;
                LoggerUtils.logD("CommonUtils", "List 是否包含已拍照图片id：" + imgId);
                LoggerUtils.logD("CommonUtils", "List 是否包含已拍照图片path：" + imgPath);
                if (StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgPath) && !imgPath.startsWith("http")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The end bound is exclusive, so a current year Y gives six options, Y through Y+5, in
     * ascending order.
     */
    public static ArrayList<String> getYearOptions() {
        ArrayList<String> yearOptions = new ArrayList<>();
        int currentYear = DateUtils.getCurrentYear();
        int startYear = currentYear;
        int endYear = currentYear + 6;
        for (int i = startYear; i < endYear; i++) {
            yearOptions.add(String.valueOf(i));
        }
        return yearOptions;
    }

    /**
     * Splits on a literal dot and uses the result only when there are exactly two parts, then
     * removes every "K" from the first part. For example, "K12.345" gives "12", while "1.2.3"
     * gives "". Java drops trailing empty parts, so "12." splits into one part and also gives "".
     */
    public static String getRouteCodePrefix(String qdzh) {
        if (StringUtils.isEmpty(qdzh)) {
            return "";
        }
        if (!qdzh.contains(".")) {
            return "";
        }
        String[] arrays = qdzh.split("\\.");
        if (arrays.length == 2) {
            String qdz = arrays[0];
            if (!StringUtils.isEmpty(qdz)) {
                return qdz.replace("K", "");
            }
        }
        return "";
    }

    /**
     * 根据路线编码首字母转换为路线类别
     */
    public static String getRoadTypeByCode(String code) {
        if (StringUtils.isEmpty(code)) {
            return "";
        } else if (code.startsWith("x") || code.startsWith("X")) {
            return "县道";
        } else if (code.startsWith("y") || code.startsWith("Y")) {
            return "乡道";
        } else if (code.startsWith("c") || code.startsWith("C")) {
            return "村道";
        } else {
            return "";
        }
    }

    /**
     * Inverse of getRoadTypeByCode, but always returns a lowercase letter. "X001" therefore maps
     * to "县道" and back to "x", not "X". A null or unknown value gives "".
     */
    public static String getRoadCodeByType(String value) {
        if ("县道".equals(value)) {
            return "x";
        } else if ("乡道".equals(value)) {
            return "y";
        } else if ("村道".equals(value)) {
            return "c";
        } else {
            return "";
        }
    }

    /**
     * 判断路线记录数量是否匹配
     * addFlag为true、列表为空或数量一致时返回true
     */
    public static boolean isLxRecordCountMatched(boolean addFlag, int itemCount, List<ModelLx> rides) {
        if (addFlag) {
            return true;
        }
        if (rides == null) {
            return true;
        }
        return itemCount == rides.size();
    }

    /**
     * 判断HashMap中是否包含已拍照图片
     *
     * @return true为列表里有已拍摄的图片，false为列表里无已拍摄的图片
     */
    public static boolean hasPhotographedImgInMap(HashMap<Integer, List<ImgData>> hashMap) {
        if (hashMap != null && hashMap.size() > 0) {
            int size = hashMap.size();
            for (int i = 0; i < size; i++) {
                // The int index is autoboxed to an Integer key. A map with keys {0, 5} has size 2,
                // so only keys 0 and 1 are looked up, and key 5 is never checked.
                List<ImgData> imgList = hashMap.get(i);
                if (imgList != null) {
                    for (ImgData imgData : imgList) {
                        if (imgData == null) {
                            continue;
                        }
                        String imgId = imgData.id;
                        String imgPath = imgData.img_path;
                        LoggerUtils.logD("CommonUtils", "Map 是否包含已拍照图片id：" + imgId);
                        LoggerUtils.logD("CommonUtils", "Map 是否包含已拍照图片path：" + imgPath);
                        if (StringUtils.isEmpty(imgId) && !StringUtils.isEmpty(imgPath) && !imgPath.startsWith("http")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any non-null entry is the "add" placeholder; a null or empty list gives
     * false.
     */
    public static boolean containsAddButton(List<ImgData> imgList) {
        if (imgList != null && imgList.size() > 0) {
            for (ImgData img : imgList) {
                if (img == null) {
                    continue;
                }
                if ("add".equals(img.img_name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Levels are ordered from high to low, so index 0 is the highest.
     */
    public static ArrayList<String> getRiskLevels() {
        ArrayList<String> data = new ArrayList<>();
        data.add("高");
        data.add("中");
        data.add("低");
        return data;
    }

    /**
     * 创建只含一个添加图片实体类的列表
     */
    public static List<ImgData> createAddImgList(String value) {
        List<ImgData> imgList = new ArrayList<>();
        ImgData img = createAddImgWithTitle(value);
        imgList.add(img);
        return imgList;
    }

    /**
     * 判断路面记录数量是否匹配
     * addFlag为true、列表为空或数量一致时返回true
     */
    public static boolean isRoadLongRecordCountMatched(boolean addFlag, int itemCount, List<ModelRoadLongRecord> rides) {
        if (addFlag) {
            return true;
        }
        if (rides == null) {
            return true;
        }
        return itemCount == rides.size();
    }

    /**
     * Collects the title of every non-null image in every list, including placeholders and null
     * titles, in the map's key iteration order. Unlike the other helpers, a null or empty map
     * returns null rather than an empty list.
     */
    public static List<String> getTitles(HashMap<Integer, List<ImgData>> hashMap) {
        LoggerUtils.logD("CommonUtils", "title HashMap：" + hashMap);
        if (hashMap != null && hashMap.size() > 0) {
            List<String> titleList = new ArrayList<>();
            Iterator<Integer> iterator = hashMap.keySet().iterator();
            while (iterator.hasNext()) {
                int itemPosition = iterator.next();
                List<ImgData> imgList = hashMap.get(itemPosition);
                if (imgList != null) {
                    for (ImgData imgData : imgList) {
                        if (imgData == null) {
                            continue;
                        }
                        String title = imgData.title;
                        LoggerUtils.logD("CommonUtils", "title title：" + title);
                        titleList.add(title);
                    }
                }
            }
            return titleList;
        }
        return null;
    }

    /**
     * Uses the same split rule as getRouteCodePrefix: "a.b" gives "b", while "a.b.c" and "a." give
     * "".
     */
    public static String getSuffixAfterDot(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        if (!str.contains(".")) {
            return "";
        }
        String[] arrays = str.split("\\.");
        if (arrays.length == 2) {
            return arrays[1];
        }
        return "";
    }

    /**
     * 去除List中包含添加按钮
     */
    public static List<ImgData> removeAddButton(List<ImgData> list) {
        LoggerUtils.logD("CommonUtils", "List 去除包含添加按钮 list：" + list);
        List<ImgData> resultList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ImgData imgData : list) {
                if (imgData == null) {
                    continue;
                }
                boolean isAddButton = "add".equals(imgData.img_name);
                if (!isAddButton) {
                    resultList.add(imgData);
                }
            }
        }
        return resultList;
    }

    /**
     * 获取添加图片实体类
     */
    public static ImgData createAddImg() {
        ImgData imgData = new ImgData();
        imgData.img_name = "add";
        imgData.img_path = "";
        return imgData;
    }

    /**
     * 获取带标题的添加图片实体类
     */
    public static ImgData createAddImgWithTitle(String value) {
        LoggerUtils.logD("CommonUtils", "获取添加图片实体类 value：" + value);
        ImgData imgData = new ImgData();
        imgData.title = value;
        imgData.img_name = "add";
        imgData.img_path = "";
        return imgData;
    }

    /**
     * 判断养护记录数量是否匹配
     * addFlag为true、列表为空或数量一致时返回true
     */
    public static boolean isMaintainRecordCountMatched(boolean addFlag, int itemCount, List<ModelMaintainRecord> rides) {
        if (addFlag) {
            return true;
        }
        if (rides == null) {
            return true;
        }
        return itemCount == rides.size();
    }

    /**
     * 判断养护巡查记录数量是否匹配
     * addFlag为true、列表为空或数量一致时返回true
     */
    public static boolean isMaintainXcRecordCountMatched(boolean addFlag, int itemCount, List<ModelMaintainRecordXc> rides) {
        if (addFlag) {
            return true;
        }
        if (rides == null) {
            return true;
        }
        return itemCount == rides.size();
    }

    /**
     * Index 0 is "上报" (report) and index 1 is "自行处理" (handle locally).
     */
    public static ArrayList<String> getHandleTypes() {
        ArrayList<String> data = new ArrayList<>();
        data.add("上报");
        data.add("自行处理");
        return data;
    }

    /**
     * 判断路面巡查记录数量是否匹配
     * addFlag为true、列表为空或数量一致时返回true
     */
    public static boolean isRoadLongXcCountMatched(boolean addFlag, int itemCount, List<ModelRoadLongRecordXc> rides) {
        if (addFlag) {
            return true;
        }
        if (rides == null) {
            return true;
        }
        return itemCount == rides.size();
    }

    /**
     * mType is matched by substring in a fixed order: 桥梁, then 隧道, then 渡口; the first match picks
     * which name getter is used. If none match, every name stays empty and an empty list is
     * returned. Entries with a blank name are skipped, so an index into the result may not equal
     * the same index in allList. Use findCrowidByName to map a name back instead.
     */
    public static ArrayList<String> getNamesByType(List<ModelQlSdDk> allList, String mType) {
        // A null or empty source list, or an empty type, returns null rather than an empty list.
        if (allList == null || allList.size() <= 0) {
            return null;
        }
        if (StringUtils.isEmpty(mType)) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (ModelQlSdDk qlSdDk : allList) {
            if (qlSdDk == null) {
                continue;
            }
            String name = "";
            if (mType.contains("桥梁")) {
                name = qlSdDk.getQLMC();
            } else if (mType.contains("隧道")) {
                name = qlSdDk.getSDMC();
            } else if (mType.contains("渡口")) {
                name = qlSdDk.getDKMC();
            }
            if (StringUtils.isEmpty(name)) {
                continue;
            }
            names.add(name);
        }
        return names;
    }

    /**
     * 去除Map中包含添加按钮&已上传图片
     */
    public static HashMap<Integer, List<ImgData>> removeAddAndUploadedInMap(HashMap<Integer, List<ImgData>> hashMap) {
        // Filters each list with removeAddAndUploadedImgs and stores only non-empty results. Like
        // the other map helpers, it reads keys 0..size-1.
        LoggerUtils.logD("CommonUtils", "Map 去除包含添加按钮&已上传图片 hashMap：" + hashMap);
        HashMap<Integer, List<ImgData>> hashMapResult = new HashMap<>();
        if (hashMap != null && hashMap.size() > 0) {
            int size = hashMap.size();
            for (int i = 0; i < size; i++) {
                List<ImgData> imgList = hashMap.get(i);
                if (imgList != null) {
                    List<ImgData> imgResult = removeAddAndUploadedImgs(imgList);
                    if (imgResult.size() > 0) {
                        // Using the current result size as the next key packs the surviving lists
                        // into keys 0, 1, 2, and so on. For example, {0:[add], 1:[add, photo]}
                        // becomes {0:[photo]}, so result keys do not match the original item
                        // positions.
                        hashMapResult.put(hashMapResult.size(), imgResult);
                    }
                }
            }
        }
        return hashMapResult;
    }

    /**
     * The bounds check compares against size, which assumes keys 0..size-1. Positions outside that
     * range, a null map, or a missing key all give null.
     */
    public static List<ImgData> getImgListAt(int itemPosition, HashMap<Integer, List<ImgData>> hashMap) {
        if (hashMap == null) {
            return null;
        }
        if (itemPosition < 0) {
            return null;
        }
        if (itemPosition >= hashMap.size()) {
            return null;
        }
        return hashMap.get(itemPosition);
    }

    /**
     * Each copy is a new ImgData with only img_name, img_path and img_type set; id and title are
     * not copied. A copied uploaded image therefore fails the uploaded test in
     * removeAddAndUploadedImgs and is kept by it.
     */
    public static List<ImgData> copyImgList(List<ImgData> list) {
        List<ImgData> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ImgData imgData : list) {
                if (imgData == null) {
                    continue;
                }
                ImgData imgDataResult = new ImgData();
                imgDataResult.img_name = imgData.img_name;
                imgDataResult.img_path = imgData.img_path;
                imgDataResult.img_type = imgData.img_type;
                result.add(imgDataResult);
            }
        }
        return result;
    }

    /**
     * Uses the same type selection as getNamesByType and returns the CROWID of the first entry
     * whose name equals qlmc exactly. Entries missing a name or CROWID are skipped, and "" is
     * returned when nothing matches or an input is empty.
     */
    public static String findCrowidByName(String qlmc, List<ModelQlSdDk> allList, String mType) {
        if (StringUtils.isEmpty(qlmc)) {
            return "";
        }
        if (allList == null || allList.size() <= 0) {
            return "";
        }
        if (StringUtils.isEmpty(mType)) {
            return "";
        }
        for (ModelQlSdDk qlSdDk : allList) {
            if (qlSdDk == null) {
                continue;
            }
            String crowid = qlSdDk.getCROWID();
            String name = "";
            if (mType.contains("桥梁")) {
                name = qlSdDk.getQLMC();
            } else if (mType.contains("隧道")) {
                name = qlSdDk.getSDMC();
            } else if (mType.contains("渡口")) {
                name = qlSdDk.getDKMC();
            }
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(crowid)) {
                continue;
            }
            if (name.equals(qlmc)) {
                return crowid;
            }
        }
        return "";
    }

    /**
     * flag "0" reads fixedSortName, "1" reads jbdw_name, "2" reads user_name, and "11" or "3"
     * reads name. Any other flag, including null, leaves every name empty and gives an empty list.
     * A null or empty source list gives null.
     */
    public static ArrayList<String> getNamesByField(List<BaseEntity> allList, String flag) {
        if (allList == null || allList.size() <= 0) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (BaseEntity baseEntity : allList) {
            if (baseEntity == null) {
                continue;
            }
            String name = "";
            if ("0".equals(flag)) {
                name = baseEntity.fixedSortName;
            } else if ("1".equals(flag)) {
                name = baseEntity.jbdw_name;
            } else if ("2".equals(flag)) {
                name = baseEntity.user_name;
            } else if ("11".equals(flag) || "3".equals(flag)) {
                name = baseEntity.name;
            }
            if (StringUtils.isEmpty(name)) {
                continue;
            }
            names.add(name);
        }
        return names;
    }

    /**
     * Uses the same flags as getNamesByField to pick a name and code pair: "0" maps fixedSortName
     * to fixedSortCode, "1" maps jbdw_name to id, "2" maps user_name to user_id, and "11" or "3"
     * maps name to id. Returns the code of the first entry whose name matches; later duplicates
     * are ignored, and a miss gives "".
     */
    public static String findCodeByName(String name, List<BaseEntity> allList, String flag) {
        if (StringUtils.isEmpty(name)) {
            return "";
        }
        if (allList == null || allList.size() <= 0) {
            return "";
        }
        for (BaseEntity baseEntity : allList) {
            if (baseEntity == null) {
                continue;
            }
            String id = "";
            String code = "";
            if ("0".equals(flag)) {
                id = baseEntity.fixedSortName;
                code = baseEntity.fixedSortCode;
            } else if ("1".equals(flag)) {
                id = baseEntity.jbdw_name;
                code = baseEntity.id;
            } else if ("2".equals(flag)) {
                id = baseEntity.user_name;
                code = baseEntity.user_id;
            } else if ("11".equals(flag) || "3".equals(flag)) {
                id = baseEntity.name;
                code = baseEntity.id;
            }
            if (StringUtils.isEmpty(id) || StringUtils.isEmpty(code)) {
                continue;
            }
            if (id.equals(name)) {
                return code;
            }
        }
        return "";
    }
}
