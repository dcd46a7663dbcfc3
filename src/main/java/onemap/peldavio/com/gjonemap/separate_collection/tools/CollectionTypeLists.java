/*
 * Holds fixed lists of code/label pairs, built as BaseModel items, for picking a collection type;
 * every call builds a new list, so callers may change it freely.
 */
package onemap.peldavio.com.gjonemap.separate_collection.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class CollectionTypeLists {

    /**
     * 采集类型
     * 1:乡镇 2：建制村 3：学校
     */
    public static List<BaseModel> getCollectionTypes(){
        List<BaseModel> types=new ArrayList<>();
        types.add(new BaseModel("1","乡镇"));
        types.add(new BaseModel("2","建制村"));
        types.add(new BaseModel("3","学校"));
        return types;
    }

    /**
     * Natural village has code "4", the only separate_type value that RxHttpTool.uploadData sends
     * to an upload.
     */
    public static List<BaseModel> getNaturalVillageTypes(){
        List<BaseModel> types=new ArrayList<>();
        types.add(new BaseModel("4","自然村"));
        return types;
    }
}
