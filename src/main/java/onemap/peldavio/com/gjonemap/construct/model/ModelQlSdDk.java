/*
 * Holds six String fields, in three pairs ending in BM and MC, with getters and setters and no
 * logic. Each member of a pair is set on its own, so a BM value and its MC value can disagree, or
 * be null, independently.
 */
package onemap.peldavio.com.gjonemap.construct.model;

public class ModelQlSdDk {

    private String SDBM;
    private String DKBM;
    private String SDMC;
    private String DKMC;
    private String QLBM;
    private String QLMC;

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

    /**
     * Like every setter here, it stores the argument unchanged, with no null or format check.
     */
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
