/*
 * Contract giving a record an id and a name for selection; DkInfo, DkMtInfo and DkMtPbhInfo
 * implement it.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.model;

public interface SingleSelectModel {
    String getSelectId();

    String getSelectName();
}
