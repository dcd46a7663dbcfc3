/*
 * Groups one DkInfo with lists of DkMtPbhInfo, DkMtInfo, DkDcInfo and DkDcCgInfo records, each
 * reached through a plain getter and setter.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtInfo;
import onemap.peldavio.com.gjonemap.ferry_gx.model.DkMtPbhInfo;

/**
 * No constructor is declared, so every field is null until its setter runs. Getters return the
 * stored objects themselves, not copies.
 */
public class DkDetailInfo {

    private DkInfo dkInfo;

    private List<DkMtPbhInfo> pbhList;

    private List<DkMtInfo> mtList;

    private List<DkDcInfo> dcList;

    private List<DkDcCgInfo> cgList;

    public List<DkDcCgInfo> getCgList() {
        return cgList;
    }

    public List<DkDcInfo> getDcList() {
        return dcList;
    }

    public DkInfo getDkInfo() {
        return dkInfo;
    }

    public List<DkMtInfo> getMtList() {
        return mtList;
    }

    public List<DkMtPbhInfo> getPbhList() {
        return pbhList;
    }

    public void setCgList(List<DkDcCgInfo> cgList) {
        this.cgList = cgList;
    }

    public void setDcList(List<DkDcInfo> dcList) {
        this.dcList = dcList;
    }

    public void setDkInfo(DkInfo dkInfo) {
        this.dkInfo = dkInfo;
    }

    public void setMtList(List<DkMtInfo> mtList) {
        this.mtList = mtList;
    }

    public void setPbhList(List<DkMtPbhInfo> pbhList) {
        this.pbhList = pbhList;
    }
}
