/*
 * Plain data holder of seven String fields with uppercase names, each with a getter and setter
 * that store and return the value unchanged.
 */
package onemap.peldavio.com.gjonemap.maintain.model;

public class ModelQlSdDk {
    private String CROWID;
    private String QLBM;
    private String QLMC;
    private String SDBM;
    private String SDMC;
    private String DKBM;
    private String DKMC;

    /**
     * Under JavaBeans naming, a property whose first two letters are capitals keeps its case. So
     * getCROWID maps to property CROWID and getQLBM to QLBM, matching the field names exactly
     * rather than crowid or qLBM.
     */
    public String getCROWID() {
        return CROWID;
    }

    public String getDKBM() {
        return DKBM;
    }

    public String getDKMC() {
        return DKMC;
    }

    public String getQLBM() {
        return QLBM;
    }

    public String getQLMC() {
        return QLMC;
    }

    public String getSDBM() {
        return SDBM;
    }

    public String getSDMC() {
        return SDMC;
    }

    public void setCROWID(String CROWID) {
        this.CROWID = CROWID;
    }

    public void setDKBM(String DKBM) {
        this.DKBM = DKBM;
    }

    public void setDKMC(String DKMC) {
        this.DKMC = DKMC;
    }

    public void setQLBM(String QLBM) {
        this.QLBM = QLBM;
    }

    public void setQLMC(String QLMC) {
        this.QLMC = QLMC;
    }

    public void setSDBM(String SDBM) {
        this.SDBM = SDBM;
    }

    public void setSDMC(String SDMC) {
        this.SDMC = SDMC;
    }
}
