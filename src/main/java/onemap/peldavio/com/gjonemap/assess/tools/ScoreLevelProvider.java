/*
 * Builds a new list of five score levels on each call, pairing codes "1" to "5" with the labels 优,
 * 良, 中, 次 and 差 in that order.
 */
package onemap.peldavio.com.gjonemap.assess.tools;

import java.util.ArrayList;
import java.util.List;

import onemap.peldavio.com.gjonemap.dialog.model.BaseModel;

public class ScoreLevelProvider {

    public static List<BaseModel> getScoreLevels(){
        List<BaseModel> typeList=new ArrayList<>();
        typeList.add(new BaseModel("1","优"));
        typeList.add(new BaseModel("2","良"));
        typeList.add(new BaseModel("3","中"));
        typeList.add(new BaseModel("4","次"));
        typeList.add(new BaseModel("5","差"));

        return typeList;
    }
}
