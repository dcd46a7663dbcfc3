/*
 * Carries the data of one plan batch: year, plan type, batch, status, investment and mileage as
 * documented on the first fields, plus many further amounts, times and texts under their own short
 * names. It declares no constructor, so the implicit no-argument one creates it with every
 * reference field null and every double 0.0, and callers fill it through setters. Each getter
 * returns exactly what its setter stored, with no validation or conversion. Field types are mixed:
 * amounts are mostly doubles, times mostly Strings, and several fields are plain Object.
 */
package onemap.peldavio.com.gjonemap.plan_report.model;

public class JhPcBean {

    /**
     * 年份
     */
    private String jhnf;
    /**
     * 计划类型
     */
    private String jhlx;
    /**
     * 计划批次
     */
    private String jhpc;
    /**
     * 状态
     */
    private String status;
    /**
     * 投资
     */
    private double mgljhtz;
    /**
     * 里程
     */
    private double jhlc;

    /**
     * qlText and fpje are typed Object, as are yxdsbzzjze, tbsm, dynamicTableName, dwzj and
     * updateTime, so they accept a value of any type and a reader has to check and cast it before
     * use.
     */
    private Object qlText;
    private Object fpje;
    private String jhkssj;
    private String jhjssj;
    private String xdjb;
    /**
     * xmsl is a double, so a whole value such as 3 reads back as 3.0 and fractions are not
     * rejected.
     */
    private double xmsl;
    /**
     * pkcNum is held as a String, unlike the double fields around it, so any text is accepted and
     * no arithmetic can be done on it without parsing.
     */
    private String pkcNum;
    private double bsbzzj;
    private String jhwh;
    private double yxdbjbzzjze;

    /**
     * As with every double field here, 0.0 is both the default before the setter runs and a valid
     * stored value, so the two cannot be told apart.
     */
    private double yfpnum;
    private Object yxdsbzzjze;
    private double bdzcje;
    private String xgsj;
    private Object tbsm;
    private Object dynamicTableName;
    private String crowid;
    private double ztz;
    private String xdsj;
    private String type;
    private Object dwzj;
    private double bzbz;
    private double yxdcbzzjze;
    /**
     * updateTime is an Object while createTime is a String, so the two timestamps may arrive in
     * different forms.
     */
    private Object updateTime;
    private String createTime;
    private String bz;


    public String getJhnf() {
        return jhnf;
    }

    public void setJhnf(String jhnf) {
        this.jhnf = jhnf;
    }

    public String getJhlx() {
        return jhlx;
    }

    public void setJhlx(String jhlx) {
        this.jhlx = jhlx;
    }

    public String getJhpc() {
        return jhpc;
    }

    public void setJhpc(String jhpc) {
        this.jhpc = jhpc;
    }

    public double getMgljhtz() {
        return mgljhtz;
    }

    public void setMgljhtz(double mgljhtz) {
        this.mgljhtz = mgljhtz;
    }

    public double getJhlc() {
        return jhlc;
    }

    public void setJhlc(double jhlc) {
        this.jhlc = jhlc;
    }

    public Object getQlText() {
        return qlText;
    }

    public void setQlText(Object qlText) {
        this.qlText = qlText;
    }

    public Object getFpje() {
        return fpje;
    }

    public void setFpje(Object fpje) {
        this.fpje = fpje;
    }

    public String getJhkssj() {
        return jhkssj;
    }

    public void setJhkssj(String jhkssj) {
        this.jhkssj = jhkssj;
    }

    public String getJhjssj() {
        return jhjssj;
    }

    public void setJhjssj(String jhjssj) {
        this.jhjssj = jhjssj;
    }

    public String getXdjb() {
        return xdjb;
    }

    public void setXdjb(String xdjb) {
        this.xdjb = xdjb;
    }

    public double getXmsl() {
        return xmsl;
    }

    public void setXmsl(double xmsl) {
        this.xmsl = xmsl;
    }

    public String getPkcNum() {
        return pkcNum;
    }

    public void setPkcNum(String pkcNum) {
        this.pkcNum = pkcNum;
    }

    public double getBsbzzj() {
        return bsbzzj;
    }

    public void setBsbzzj(double bsbzzj) {
        this.bsbzzj = bsbzzj;
    }

    public String getJhwh() {
        return jhwh;
    }

    public void setJhwh(String jhwh) {
        this.jhwh = jhwh;
    }

    public double getYxdbjbzzjze() {
        return yxdbjbzzjze;
    }

    public void setYxdbjbzzjze(double yxdbjbzzjze) {
        this.yxdbjbzzjze = yxdbjbzzjze;
    }

    public double getYfpnum() {
        return yfpnum;
    }

    public void setYfpnum(double yfpnum) {
        this.yfpnum = yfpnum;
    }

    public Object getYxdsbzzjze() {
        return yxdsbzzjze;
    }

    public void setYxdsbzzjze(Object yxdsbzzjze) {
        this.yxdsbzzjze = yxdsbzzjze;
    }

    public double getBdzcje() {
        return bdzcje;
    }

    public void setBdzcje(double bdzcje) {
        this.bdzcje = bdzcje;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public Object getTbsm() {
        return tbsm;
    }

    public void setTbsm(Object tbsm) {
        this.tbsm = tbsm;
    }

    public Object getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(Object dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public String getCrowid() {
        return crowid;
    }

    public void setCrowid(String crowid) {
        this.crowid = crowid;
    }

    public double getZtz() {
        return ztz;
    }

    public void setZtz(double ztz) {
        this.ztz = ztz;
    }

    public String getXdsj() {
        return xdsj;
    }

    public void setXdsj(String xdsj) {
        this.xdsj = xdsj;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getDwzj() {
        return dwzj;
    }

    public void setDwzj(Object dwzj) {
        this.dwzj = dwzj;
    }

    public double getBzbz() {
        return bzbz;
    }

    public void setBzbz(double bzbz) {
        this.bzbz = bzbz;
    }

    public double getYxdcbzzjze() {
        return yxdcbzzjze;
    }

    public void setYxdcbzzjze(double yxdcbzzjze) {
        this.yxdcbzzjze = yxdcbzzjze;
    }

    /**
     * Hands back whatever object was set, or null if setUpdateTime was never called.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * status is declared with the first fields but its accessors come last; like the other String
     * fields it stays null until set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
