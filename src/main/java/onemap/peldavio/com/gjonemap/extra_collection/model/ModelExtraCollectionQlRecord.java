/*
 * Holds one bridge collection record as a mutable bean of mostly String fields, four double
 * fields, a boolean check flag and an image list kept as JSON text. Instances are filled either
 * through the no-argument constructor plus setters or all at once through the long constructor,
 * and read back through the getters. RecordUploader turns a whole instance into the str_json form
 * field with a plain new Gson(), so every field that is not null, including the check flag and the
 * raw image text, ends up in the upload.
 */
package onemap.peldavio.com.gjonemap.extra_collection.model;

import com.google.gson.annotations.Expose;

/**
 * 桥梁采集记录
 */
public class ModelExtraCollectionQlRecord {
    /**
     * 编号
     */
    private String crowid;

    /**
     * Like most fields here this is a free String with no format check, and Gson's default
     * configuration leaves it out of str_json while it is null.
     */
    private String qlbh;

    private String qlbm;

    private String shape;

    /**
     * 路线编码
     */
    private String lxbm;

    private String lxmc;

    private String ldxlh;

    /**
     * 桥梁名称
     */
    private String qlmc;

    /**
     * 桥梁位置经度
     */
    private String qlwzJd;

    /**
     * 桥梁位置纬度
     */
    private String qlwzWd;

    /**
     * sbjgcllx and sbjgcllx_mc are two independent fields; no setter or constructor keeps one in
     * step with the other, and the same holds for akjf and jszkpd with their _mc partners.
     */
    private String sbjgcllx;
    @Expose
    private String sbjgcllx_mc;


    private String crowidld;

    private String akjf;

    @Expose
    private String akjf_mc;

    private String jszkpd;

    @Expose
    private String jszkpd_mc;

    private String qmqk;

    private String qlcd;

    private String state;

    private String parentId;

    private String qlkjzh;

    private String zqsbgzjgss;

    private String bz;

    /**
     * The four double fields default to 0.0 and, unlike null Strings, are always written by Gson,
     * so a value never set is uploaded as 0.0 rather than left out.
     */
    private double kjzc;

    private double dkzdkj;

    private double qlqk;

    private double qmjk;

    private String ajchnxf;

    private String qdlx;

    private String tbr;

    private String tbdw;

    private String tbdwdm;

    /**
     * cjsj and the fields below are plain Strings like the rest; any format they follow is left to
     * whoever fills them.
     */
    private String cjsj;
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;
    private String qmlmlx;
    private String sfyhl;
    private String sfyrxd;
    private String sfybh;
    private String qlzt;
    private String jchgjsj;


    /**
     * Leaves every String null, every double 0.0 and the check flag false, so the setters must
     * fill whatever the upload needs.
     */
    public ModelExtraCollectionQlRecord() {
    }

    /**
     * Assigns every field except isCheck, which stays false; arguments are positional and mostly
     * String, so swapping two String arguments still compiles, and the four doubles sit between bz
     * and ajchnxf with imgs last.
     */
    public ModelExtraCollectionQlRecord(String crowid, String qlbh, String qlbm, String shape, String lxbm, String lxmc, String ldxlh, String qlmc, String qlwzJd, String qlwzWd, String sbjgcllx, String sbjgcllx_mc, String crowidld, String akjf, String akjf_mc, String jszkpd, String jszkpd_mc, String qmqk, String qlcd, String state, String parentId, String qlkjzh, String zqsbgzjgss, String bz, double kjzc, double dkzdkj, double qlqk, double qmjk, String ajchnxf, String qdlx, String tbr, String tbdw, String tbdwdm, String cjsj, String townCode, String townName, String villageCode, String villageName, String qmlmlx, String sfyhl, String sfyrxd, String sfybh, String qlzt, String jchgjsj, String imgs) {
        this.crowid = crowid;
        this.qlbh = qlbh;
        this.qlbm = qlbm;
        this.shape = shape;
        this.lxbm = lxbm;
        this.lxmc = lxmc;
        this.ldxlh = ldxlh;
        this.qlmc = qlmc;
        this.qlwzJd = qlwzJd;
        this.qlwzWd = qlwzWd;
        this.sbjgcllx = sbjgcllx;
        this.sbjgcllx_mc = sbjgcllx_mc;
        this.crowidld = crowidld;
        this.akjf = akjf;
        this.akjf_mc = akjf_mc;
        this.jszkpd = jszkpd;
        this.jszkpd_mc = jszkpd_mc;
        this.qmqk = qmqk;
        this.qlcd = qlcd;
        this.state = state;
        this.parentId = parentId;
        this.qlkjzh = qlkjzh;
        this.zqsbgzjgss = zqsbgzjgss;
        this.bz = bz;
        this.kjzc = kjzc;
        this.dkzdkj = dkzdkj;
        this.qlqk = qlqk;
        this.qmjk = qmjk;
        this.ajchnxf = ajchnxf;
        this.qdlx = qdlx;
        this.tbr = tbr;
        this.tbdw = tbdw;
        this.tbdwdm = tbdwdm;
        this.cjsj = cjsj;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.qmlmlx = qmlmlx;
        this.sfyhl = sfyhl;
        this.sfyrxd = sfyrxd;
        this.sfybh = sfybh;
        this.qlzt = qlzt;
        this.jchgjsj = jchgjsj;
        this.imgs = imgs;
    }

    /**
     * Getters come first and setters after, each run roughly alphabetical by field name rather
     * than in declaration order; none of them validates or copies.
     */
    public String getAjchnxf() {
        return ajchnxf;
    }

    public String getAkjf() {
        return akjf;
    }

    public String getAkjf_mc() {
        return akjf_mc;
    }

    public String getBz() {
        return bz;
    }

    public String getCjsj() {
        return cjsj;
    }

    public String getCrowid() {
        return crowid;
    }

    public String getCrowidld() {
        return crowidld;
    }

    public double getDkzdkj() {
        return dkzdkj;
    }

    /**
     * Returns the image list exactly as stored, as JSON text; RecordUploader parses it into maps
     * and reads the img_name and img_path keys of each entry.
     */
    public String getImgs() {
        return imgs;
    }

    public String getJchgjsj() {
        return jchgjsj;
    }

    public String getJszkpd() {
        return jszkpd;
    }

    public String getJszkpd_mc() {
        return jszkpd_mc;
    }

    public double getKjzc() {
        return kjzc;
    }

    public String getLdxlh() {
        return ldxlh;
    }

    public String getLxbm() {
        return lxbm;
    }

    public String getLxmc() {
        return lxmc;
    }

    public String getParentId() {
        return parentId;
    }

    public String getQdlx() {
        return qdlx;
    }

    public String getQlbh() {
        return qlbh;
    }

    public String getQlbm() {
        return qlbm;
    }

    public String getQlcd() {
        return qlcd;
    }

    public String getQlkjzh() {
        return qlkjzh;
    }

    public String getQlmc() {
        return qlmc;
    }

    public double getQlqk() {
        return qlqk;
    }

    public String getQlwzJd() {
        return qlwzJd;
    }

    public String getQlwzWd() {
        return qlwzWd;
    }

    public String getQlzt() {
        return qlzt;
    }

    public double getQmjk() {
        return qmjk;
    }

    public String getQmlmlx() {
        return qmlmlx;
    }

    public String getQmqk() {
        return qmqk;
    }

    public String getSbjgcllx() {
        return sbjgcllx;
    }

    public String getSbjgcllx_mc() {
        return sbjgcllx_mc;
    }

    public String getSfybh() {
        return sfybh;
    }

    public String getSfyhl() {
        return sfyhl;
    }

    public String getSfyrxd() {
        return sfyrxd;
    }

    public String getShape() {
        return shape;
    }

    public String getState() {
        return state;
    }

    public String getTbdw() {
        return tbdw;
    }

    public String getTbdwdm() {
        return tbdwdm;
    }

    public String getTbr() {
        return tbr;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getZqsbgzjgss() {
        return zqsbgzjgss;
    }

    /**
     * The flag is not part of the long constructor, and Gson serializes it under the field name
     * isCheck, so it travels in str_json along with the data fields.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Setters overwrite without checks; a null passed to any String setter makes Gson drop that
     * field from the next upload rather than send an empty value.
     */
    public void setAjchnxf(String ajchnxf) {
        this.ajchnxf = ajchnxf;
    }

    public void setAkjf(String akjf) {
        this.akjf = akjf;
    }

    public void setAkjf_mc(String akjf_mc) {
        this.akjf_mc = akjf_mc;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The parameter is named check but it writes isCheck, and Gson only sees the field name.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public void setCrowidld(String crowidld) {
        this.crowidld = crowidld;
    }

    public void setDkzdkj(double dkzdkj) {
        this.dkzdkj = dkzdkj;
    }

    /**
     * Expects a JSON array of objects whose img_name and img_path values are strings; each entry
     * becomes one file part in RecordUploader, which reads the file at img_path while sending.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setJchgjsj(String jchgjsj) {
        this.jchgjsj = jchgjsj;
    }

    public void setJszkpd(String jszkpd) {
        this.jszkpd = jszkpd;
    }

    public void setJszkpd_mc(String jszkpd_mc) {
        this.jszkpd_mc = jszkpd_mc;
    }

    public void setKjzc(double kjzc) {
        this.kjzc = kjzc;
    }

    public void setLdxlh(String ldxlh) {
        this.ldxlh = ldxlh;
    }

    public void setLxbm(String lxbm) {
        this.lxbm = lxbm;
    }

    public void setLxmc(String lxmc) {
        this.lxmc = lxmc;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setQdlx(String qdlx) {
        this.qdlx = qdlx;
    }

    public void setQlbh(String qlbh) {
        this.qlbh = qlbh;
    }

    public void setQlbm(String qlbm) {
        this.qlbm = qlbm;
    }

    public void setQlcd(String qlcd) {
        this.qlcd = qlcd;
    }

    public void setQlkjzh(String qlkjzh) {
        this.qlkjzh = qlkjzh;
    }

    public void setQlmc(String qlmc) {
        this.qlmc = qlmc;
    }

    public void setQlqk(double qlqk) {
        this.qlqk = qlqk;
    }

    public void setQlwzJd(String qlwzJd) {
        this.qlwzJd = qlwzJd;
    }

    public void setQlwzWd(String qlwzWd) {
        this.qlwzWd = qlwzWd;
    }

    public void setQlzt(String qlzt) {
        this.qlzt = qlzt;
    }

    public void setQmjk(double qmjk) {
        this.qmjk = qmjk;
    }

    public void setQmlmlx(String qmlmlx) {
        this.qmlmlx = qmlmlx;
    }

    public void setQmqk(String qmqk) {
        this.qmqk = qmqk;
    }

    public void setSbjgcllx(String sbjgcllx) {
        this.sbjgcllx = sbjgcllx;
    }

    public void setSbjgcllx_mc(String sbjgcllx_mc) {
        this.sbjgcllx_mc = sbjgcllx_mc;
    }

    public void setSfybh(String sfybh) {
        this.sfybh = sfybh;
    }

    public void setSfyhl(String sfyhl) {
        this.sfyhl = sfyhl;
    }

    public void setSfyrxd(String sfyrxd) {
        this.sfyrxd = sfyrxd;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTbdw(String tbdw) {
        this.tbdw = tbdw;
    }

    public void setTbdwdm(String tbdwdm) {
        this.tbdwdm = tbdwdm;
    }

    public void setTbr(String tbr) {
        this.tbr = tbr;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setZqsbgzjgss(String zqsbgzjgss) {
        this.zqsbgzjgss = zqsbgzjgss;
    }

    /**
     * Declared after the methods but still an ordinary instance field, so Gson includes it in the
     * serialized record.
     */
    private boolean isCheck;

    /**
     * 图片信息，json存储
     * [{'img_name':'','img_path':''},{'img_name':'','img_path':''}]
     */
    private String imgs;

}
