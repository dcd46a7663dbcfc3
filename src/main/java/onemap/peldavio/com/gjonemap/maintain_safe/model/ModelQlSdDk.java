/*
 * Holds six upper-case text fields, in three pairs sharing the QL, SD and DK prefixes, as a plain
 * bean with no logic. Each getter and setter uses its field's exact upper-case name, such as
 * getQLBM for QLBM, and no value is checked or changed on the way in or out.
 */
package onemap.peldavio.com.gjonemap.maintain_safe.model;

public class ModelQlSdDk {

    private String QLBM;
    private String QLMC;
    private String SDBM;
    private String SDMC;
    private String DKBM;
    private String DKMC;

    public String getQLBM() {
        return QLBM;
    }

    public void setQLBM(String QLBM) {
        this.QLBM = QLBM;
    }

    public String getQLMC() {
        return QLMC;
    }

    public void setQLMC(String QLMC) {
        this.QLMC = QLMC;
    }

    public String getSDBM() {
        return SDBM;
    }

    public void setSDBM(String SDBM) {
        this.SDBM = SDBM;
    }

    public String getSDMC() {
        return SDMC;
    }

    public void setSDMC(String SDMC) {
        this.SDMC = SDMC;
    }

    public String getDKBM() {
        return DKBM;
    }

    public void setDKBM(String DKBM) {
        this.DKBM = DKBM;
    }

    public String getDKMC() {
        return DKMC;
    }

    public void setDKMC(String DKMC) {
        this.DKMC = DKMC;
    }
}
