/*
 * Mutable record for one Dk entry: region names and codes, many string attributes, and three child
 * lists (dc entries, images, and the DkMtInfo records under it). It offers itself to selection
 * through SingleSelectModel, keyed by localId and labelled by name. Values come either from the
 * positional constructor or from setters one at a time. No accessor validates or converts
 * anything, so any String or List field may be null, and localStatus starts at 0.
 */
package onemap.peldavio.com.gjonemap.ferry_gx.model;

import java.util.List;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkCjImg;
import onemap.guojiao.com.gjonemap.ferry_gx.model.DkDcInfo;

public class DkInfo implements SingleSelectModel {
    private String bz;
    private String cityCode;
    private String cityName;
    private String cjsj;
    private String countyCode;
    private String countyName;
    /**
     * Kept apart from localId; selection uses localId, so two records sharing a crowid stay
     * distinct as long as their localIds differ.
     */
    private String crowid;
    /**
     * The full constructor never fills the three list fields (dcList, imgPath, mtList); they stay
     * null until their setters run, so readers must null-check them.
     */
    private List<DkDcInfo> dcList;
    private String dkbh;
    private String dylRj;
    private String dylType;
    private String dylxType;

    private String glr;
    private List<DkCjImg> imgPath;
    private String isExtra;
    private String localId;
    /**
     * A plain int, so it defaults to 0 after the no-arg constructor and, unlike the String fields,
     * can never be null.
     */
    private int localStatus;
    private String lxdkgx;
    /**
     * Each DkMtInfo held here carries its own dkId and parentId; nothing in this class writes or
     * checks them against this record's ids.
     */
    private List<DkMtInfo> mtList;
    private String name;
    private String pfwh;
    @Override
    public String getSelectId() {
        // The selection id is localId, not crowid; a record whose localId was never set yields a
        // null id.
        return localId;
    }

    @Override
    public String getSelectName() {
        // Returned as stored, so a record without a name gives a null label.
        return name;
    }

    public String getSfAnlwjk() {
        return sfAnlwjk;
    }

    public void setSfAnlwjk(String sfAnlwjk) {
        this.sfAnlwjk = sfAnlwjk;
    }

    private String sfAnlwjk;

    public String getSfYh() {
        return sfYh;
    }

    public void setSfYh(String sfYh) {
        this.sfYh = sfYh;
    }

    private String sfYh;
    private String status;
    private String townCode;
    private String townName;
    private String yyfsType;
    private String zjlxbm;
    private String zjlxmc;

    public DkInfo() {
    }

    /**
     * All 26 arguments are positional and mostly String, so swapping two compiles silently. Match
     * callers against this order, not the field order: for example, cityName precedes cityCode,
     * and zjlxmc precedes zjlxbm.
     */
    public DkInfo(String localId, int localStatus, String crowid, String cityName, String cityCode,
                  String countyName, String countyCode, String townName, String townCode, String name, String dkbh,
                  String status, String dylRj, String dylType, String yyfsType, String dylxType,
                  String sfAnlwjk, String sfYh, String pfwh, String glr, String zjlxmc, String zjlxbm,
                  String lxdkgx, String bz, String cjsj,String isExtra) {
        this.localId = localId;
        this.localStatus = localStatus;
        this.crowid = crowid;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.countyName = countyName;
        this.countyCode = countyCode;
        this.townName = townName;
        this.townCode = townCode;
        this.name = name;
        this.dkbh = dkbh;
        this.status = status;
        this.dylRj = dylRj;
        this.dylType = dylType;
        this.yyfsType = yyfsType;
        this.dylxType = dylxType;
        this.sfAnlwjk = sfAnlwjk;
        this.sfYh = sfYh;
        this.pfwh = pfwh;
        this.glr = glr;
        this.zjlxmc = zjlxmc;
        this.zjlxbm = zjlxbm;
        this.lxdkgx = lxdkgx;
        this.bz = bz;
        this.cjsj = cjsj;
        // dcList, imgPath and mtList are not touched here and remain null.
        this.isExtra=isExtra;
    }

    public String getBz() {
        return this.bz;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCjsj() {
        return this.cjsj;
    }

    public String getCountyCode() {
        return this.countyCode;
    }

    public String getCountyName() {
        return this.countyName;
    }

    public String getCrowid() {
        return this.crowid;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's edits to it change this record.
     */
    public List<DkDcInfo> getDcList() {
        return this.dcList;
    }

    public String getDkbh() {
        return this.dkbh;
    }

    public String getDylRj() {
        return this.dylRj;
    }

    public String getDylType() {
        return this.dylType;
    }

    public String getDylxType() {
        return this.dylxType;
    }

    public String getGlr() {
        return this.glr;
    }

    public List<DkCjImg> getImgPath() {
        return this.imgPath;
    }

    public String getIsExtra() {
        return this.isExtra;
    }

    public String getLocalId() {
        return this.localId;
    }

    public int getLocalStatus() {
        return this.localStatus;
    }

    public String getLxdkgx() {
        return this.lxdkgx;
    }

    /**
     * Same live reference as stored by setMtList; adding to the returned list adds to this
     * record's children.
     */
    public List<DkMtInfo> getMtList() {
        return this.mtList;
    }

    public String getName() {
        return this.name;
    }

    public String getPfwh() {
        return this.pfwh;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTownCode() {
        return this.townCode;
    }

    public String getTownName() {
        return this.townName;
    }

    public String getYyfsType() {
        return this.yyfsType;
    }

    public String getZjlxbm() {
        return this.zjlxbm;
    }

    public String getZjlxmc() {
        return this.zjlxmc;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    /**
     * Keeps the caller's reference as is, so later changes the caller makes to that list show up
     * here; passing null clears it.
     */
    public void setDcList(List<DkDcInfo> dcList) {
        this.dcList = dcList;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public void setDylRj(String dylRj) {
        this.dylRj = dylRj;
    }

    public void setDylType(String dylType) {
        this.dylType = dylType;
    }

    public void setDylxType(String dylxType) {
        this.dylxType = dylxType;
    }

    public void setGlr(String glr) {
        this.glr = glr;
    }


    public void setImgPath(List<DkCjImg> imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsExtra(String isExtra) {
        this.isExtra = isExtra;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Accepts any int; there is no range check.
     */
    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public void setLxdkgx(String lxdkgx) {
        this.lxdkgx = lxdkgx;
    }


    public void setMtList(List<DkMtInfo> mtList) {
        this.mtList = mtList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPfwh(String pfwh) {
        this.pfwh = pfwh;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setYyfsType(String yyfsType) {
        this.yyfsType = yyfsType;
    }

    public void setZjlxbm(String zjlxbm) {
        this.zjlxbm = zjlxbm;
    }

    public void setZjlxmc(String zjlxmc) {
        this.zjlxmc = zjlxmc;
    }

}
