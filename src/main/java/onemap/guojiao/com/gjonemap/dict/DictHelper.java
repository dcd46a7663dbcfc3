/*
 * Turns stored dictionary codes into display text, and fills the dictionary table from an XML
 * asset. importDictFromAssets streams the asset with a pull parser and builds one ModelDict per
 * RECORD element. It then empties the greenDAO ModelDict table and inserts the parsed list in one
 * transaction. translateCode looks values up in that same table by field name and code. Both
 * methods use the shared session returned by RxGreenDaoHelper.getDaoSession.
 */
package onemap.guojiao.com.gjonemap.dict;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.attr_query.model.ModelDict;
import onemap.peldavio.com.gjonemap.dao.ModelDictDao;
import onemap.peldavio.com.gjonemap.greendao.RxGreenDaoHelper;

import org.greenrobot.greendao.query.QueryBuilder;
import org.xmlpull.v1.XmlPullParser;

public class DictHelper {

    /**
     * 参数：fieldCode 字段代码 fieldName 结构字段名
     * 返回值：字段字典值
     */
    public static String translateCode(String fieldCode, String fieldName) {
        // An empty or null code returns an empty string, and an empty field name returns the code
        // unchanged; neither case runs a query. Otherwise the row whose cName equals fieldName and
        // whose xxdm equals fieldCode supplies xxdmhy. With no such row the code comes back as it
        // was, so code "03" with no match shows as "03".
        if (TextUtils.isEmpty(fieldCode)) {
            return "";
        }
        if (TextUtils.isEmpty(fieldName)) {
            return fieldCode;
        }
        // When several rows share the same cName and xxdm, only the first row in the result list
        // is used.
        List<ModelDict> dicts = RxGreenDaoHelper.getDaoSession().queryBuilder(ModelDict.class)
                .where(ModelDictDao.Properties.CName.eq(fieldName),
                        ModelDictDao.Properties.Xxdm.eq(fieldCode)).build().list();
        if (dicts.size() > 0) {
            return dicts.get(0).getXxdmhy();
        }
        return fieldCode;
    }

    public static List<ModelDict> importDictFromAssets(Context context) {
        // These are static greenDAO switches, so SQL and bound values are logged for every later
        // query in the process, not only for this import.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;

        // If a row with key "999" is already stored, the method returns here. The asset is then
        // not opened and the table is left as it is.
        ModelDict modelDict_deleteId_part1 = RxGreenDaoHelper.getDaoSession().getModelDictDao().load("999");
        if (modelDict_deleteId_part1 != null) {
            return null;
        }
        InputStream inputStream = null;
        XmlPullParser xmlPullParser = null;
        try {
            AssetManager am = context.getAssets();
            inputStream = am.open("rc_catsic_codes_list.xml");

            xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(inputStream, "UTF-8");
            int eventType = xmlPullParser.getEventType();
            List<ModelDict> modelDictList = null;
            ModelDict modelDict = null;
            // nextText leaves the parser on the field's closing tag, and next() then steps past
            // it. So the END_TAG branch only meets the closing tags of RECORD elements and other
            // non-field elements. Field tags outside a RECORD are skipped because modelDict is
            // null there.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventType) {
                    // 开始文档
                    case XmlPullParser.START_DOCUMENT:
                        // A freshly set input reports START_DOCUMENT as its first event, so the
                        // list is created before any RECORD can be added to it.
                        modelDictList = new ArrayList<>();
                        break;
                    // 开始元素
                    case XmlPullParser.START_TAG:
                        if ("RECORD".equals(nodeName)) {
                            modelDict = new ModelDict();
                        }
                        // Each field tag calls its setter with the element's text. If a tag
                        // repeats inside one RECORD, the last text wins.
                        if (modelDict != null) {
                            if ("id".equals(nodeName)) {
                                modelDict.setId(xmlPullParser.nextText());
                            }
                            if ("status_id".equals(nodeName)) {
                                modelDict.setStatusId(xmlPullParser.nextText());
                            }
                            if ("create_time".equals(nodeName)) {
                                modelDict.setCreateTime(xmlPullParser.nextText());
                            }
                            if ("update_time".equals(nodeName)) {
                                modelDict.setUpdateTime(xmlPullParser.nextText());
                            }
                            if ("cName".equals(nodeName)) {
                                modelDict.setCName(xmlPullParser.nextText());
                            }
                            if ("xxdm".equals(nodeName)) {
                                modelDict.setXxdm(xmlPullParser.nextText());
                            }
                            if ("xxdmhy".equals(nodeName)) {
                                modelDict.setXxdmhy(xmlPullParser.nextText());
                            }
                            if ("parent".equals(nodeName)) {
                                modelDict.setParent(xmlPullParser.nextText());
                            }
                            if ("rank".equals(nodeName)) {
                                modelDict.setRank(xmlPullParser.nextText());
                            }
                            if ("cOrder".equals(nodeName)) {
                                modelDict.setCOrder(xmlPullParser.nextText());
                            }
                        }

                        break;

                    // 结束元素
                    case XmlPullParser.END_TAG:
                        if ("RECORD".equals(nodeName)) {
                            // id 为空时用当前时间戳加已读条数补上，同一毫秒内的几条也不重复
                            if (null != modelDict && modelDict.getId() == null) {
                                // For example, at time t with 4 records already in the list, the
                                // id becomes the decimal string of t + 4.
                                modelDict.setId(String.valueOf(System.currentTimeMillis() + modelDictList.size()));
                            }
                            modelDictList.add(modelDict);
                            // Resetting the current record means field tags between RECORD
                            // elements are ignored until the next RECORD opens.
                            modelDict = null;
                        }
                        break;

                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
            //插入到数据库
            RxGreenDaoHelper.getDaoSession().getModelDictDao().deleteAll();
            // deleteAll runs only after the whole asset has parsed, so a missing asset or a parse
            // error leaves the old rows untouched. insertInTx then writes the whole list in a
            // single transaction.
            RxGreenDaoHelper.getDaoSession().getModelDictDao().insertInTx(modelDictList);
        } catch (Exception e) {
            // A failure is only printed here; control still falls through to the return below.
            e.printStackTrace();
        }

        return null;

    }

}
