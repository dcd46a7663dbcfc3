/*
 * Process-wide singleton that keeps ferry dictionary rows loaded through the greenDAO session,
 * keyed by their Cname value, until clearCache empties the map. It also supplies a fixed list of
 * two photo source options with codes "1" and "2".
 */
package onemap.peldavio.com.gjonemap.ferry_gx.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onemap.peldavio.com.gjonemap.dao.DictFerryDao;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DictFerry;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SimpleModel;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

public class DictFerryCache {
    private static DictFerryCache instance;
    private Map<String, List<DictFerry>> cache = new HashMap<>();

    private DictFerryCache() {
    }

    public static DictFerryCache getInstance() {
        if (instance == null) {
            synchronized (DictFerryCache.class) {
                if (instance == null) {
                    instance = new DictFerryCache();
                }
            }
        }
        return instance;
    }


    public static List<SimpleModel> getPhotoOptions() {
        List<SimpleModel> list = new ArrayList<>();
        list.add(new SimpleModel("1", "相机拍照"));
        list.add(new SimpleModel("2", "照片选择"));
        return list;
    }

    /**
     * Returns the stored list when the name is already a key. Otherwise it runs one query and
     * stores the result, even an empty list, so a name with no rows is not queried again. Callers
     * receive the cached list itself, so changing it changes what later calls return.
     */
    public List<DictFerry> getFerriesByName(String name) {
        if (cache.containsKey(name)) {
            return cache.get(name);
        }
        List<DictFerry> list = RxGreenDaoHelper.getDaoSession().getDictFerryDao().queryBuilder().where(
                DictFerryDao.Properties.Cname.eq(name)
        ).list();
        cache.put(name, list);
        return list;
    }

    public void clearCache() {
        cache.clear();
    }
}
