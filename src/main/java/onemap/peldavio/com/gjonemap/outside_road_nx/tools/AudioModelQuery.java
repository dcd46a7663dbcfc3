/*
 * Loads AudioModel rows from the greenDAO session whose ParentId matches any of the given ids,
 * sorted descending by Cjsj. Null or no ids return a fresh empty list without touching the
 * database.
 */
package onemap.peldavio.com.gjonemap.outside_road_nx.tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import onemap.peldavio.com.gjonemap.dao.AudioModelDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_report.model.AudioModel;

public class AudioModelQuery {
    public static List<AudioModel> queryAudios(String ...ids){
        if(ids == null || ids.length == 0){
            return new ArrayList<>();
        }
        List<AudioModel> audioModelList;
        // Several ids use an IN query over the whole array, while a single id uses a plain
        // equality; both apply the same ordering.
        if(ids.length>1){
            List<String> idList = Arrays.asList(ids);
            audioModelList = RxGreenDaoHelper.getDaoSession().getAudioModelDao().queryBuilder()
                    .where(AudioModelDao.Properties.ParentId.in(idList))
                    .orderDesc(AudioModelDao.Properties.Cjsj)
                    .list();
        }else{
            String id = ids[0];
            audioModelList = RxGreenDaoHelper.getDaoSession().getAudioModelDao().queryBuilder()
                    .where(AudioModelDao.Properties.ParentId.eq(id))
                    .orderDesc(AudioModelDao.Properties.Cjsj)
                    .list();
        }
        return audioModelList;
    }
}
