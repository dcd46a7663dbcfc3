/*
 * Plain data holder for a platform record of fourteen string fields, each exposed through a getter
 * and a setter with no validation or derived values. Every field starts null and keeps whatever
 * string is assigned, including an empty one.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModelPlatform {
    private String bm;
    private String dhsctj;
    private String fwdz;
    private String id;
    private String ktsj;
    /**
     * parent_qybm and qybm are independent strings; nothing here ties one record to another
     * through them.
     */
    private String parent_qybm;
    private String qybm;
    private String qyfj;
    private String qymc;
    /**
     * state is a free-form String; no allowed values are enforced here.
     */
    private String state;
    private String tb;
    private String xgsj;
    private String xtjc;

    public String getBm() {
        return bm;
    }

    public String getDhsctj() {
        return dhsctj;
    }

    public String getFwdz() {
        return fwdz;
    }

    public String getId() {
        return id;
    }

    public String getKtsj() {
        return ktsj;
    }

    public String getParent_qybm() {
        return parent_qybm;
    }

    public String getQybm() {
        return qybm;
    }

    public String getQyfj() {
        return qyfj;
    }

    public String getQymc() {
        return qymc;
    }

    public String getState() {
        return state;
    }

    public String getTb() {
        return tb;
    }

    public String getXgsj() {
        return xgsj;
    }

    public String getXtjc() {
        return xtjc;
    }

    public String getXtmc() {
        return xtmc;
    }

    /**
     * xtmc is declared after the getters but behaves like every other field, since field placement
     * in Java does not affect access.
     */
    private String xtmc;

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setDhsctj(String dhsctj) {
        this.dhsctj = dhsctj;
    }

    public void setFwdz(String fwdz) {
        this.fwdz = fwdz;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKtsj(String ktsj) {
        this.ktsj = ktsj;
    }

    public void setParent_qybm(String parent_qybm) {
        this.parent_qybm = parent_qybm;
    }

    public void setQybm(String qybm) {
        this.qybm = qybm;
    }

    public void setQyfj(String qyfj) {
        this.qyfj = qyfj;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public void setXtjc(String xtjc) {
        this.xtjc = xtjc;
    }

    public void setXtmc(String xtmc) {
        this.xtmc = xtmc;
    }
}
