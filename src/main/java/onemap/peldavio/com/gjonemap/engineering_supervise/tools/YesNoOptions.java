/*
 * Supplies the two-entry option list for yes/no choices: code "1" labelled 有 first, then code "0"
 * labelled 无, with a new list built per call.
 */
package onemap.peldavio.com.gjonemap.engineering_supervise.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

/**
 * 有无选项
 */

public class YesNoOptions {
    /**
     * 有/无
     */
    public static List<BaseModel> getYesNoOptions() {
        List<BaseModel> mList = new ArrayList<>();
        mList.add(new BaseModel("1", "有"));
        mList.add(new BaseModel("0", "无"));
        return mList;
    }
    
}
