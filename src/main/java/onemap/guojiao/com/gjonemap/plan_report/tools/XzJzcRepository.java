/*
 * Reads every stored `XzJzcResponse` row from the local greenDAO database.
 */
package onemap.guojiao.com.gjonemap.plan_report.tools;

import android.content.Context;

import java.util.List;

import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;
import onemap.peldavio.com.gjonemap.plan_project.model.XzJzcResponse;

/**
 * 数据库查询
 */
public class XzJzcRepository {
    public static List<XzJzcResponse> queryXzJzcList(Context context) {
        // Runs an unfiltered query builder, so the result holds all rows in the table's default
        // order, or an empty list.
        return RxGreenDaoHelper.getDaoSession().getXzJzcResponseDao().queryBuilder().list();
    }


}
