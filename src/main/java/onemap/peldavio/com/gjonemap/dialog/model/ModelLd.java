/*
 * Plain data holder for eight string values in four JD/WD pairs, exposed only through getters and
 * setters.
 */
package onemap.peldavio.com.gjonemap.dialog.model;

public class ModelLd {

    /**
     * Values are kept as strings exactly as set; nothing here parses, validates or null-checks
     * them, so any conversion falls to the code that reads them.
     */
    private String LXQDWZ_JD;
    private String LXQDWZ_WD;
    private String LXZDWZ_JD;
    private String LXZDWZ_WD;
    private String QDWZ_JD;
    private String QDWZ_WD;
    private String ZDWZ_JD;
    private String ZDWZ_WD;

    /**
     * Getters return the stored reference unchanged, and a field that was never set reads as null.
     */
    public String getLXQDWZ_JD() {
        return LXQDWZ_JD;
    }

    public String getLXQDWZ_WD() {
        return LXQDWZ_WD;
    }

    public String getLXZDWZ_JD() {
        return LXZDWZ_JD;
    }

    public String getLXZDWZ_WD() {
        return LXZDWZ_WD;
    }

    public String getQDWZ_JD() {
        return QDWZ_JD;
    }

    public String getQDWZ_WD() {
        return QDWZ_WD;
    }

    public String getZDWZ_JD() {
        return ZDWZ_JD;
    }

    public String getZDWZ_WD() {
        return ZDWZ_WD;
    }

    /**
     * Setters are independent of each other, so a JD value can be set without its WD partner and a
     * pair may be half-filled.
     */
    public void setLXQDWZ_JD(String LXQDWZ_JD) {
        this.LXQDWZ_JD = LXQDWZ_JD;
    }

    public void setLXQDWZ_WD(String LXQDWZ_WD) {
        this.LXQDWZ_WD = LXQDWZ_WD;
    }

    public void setLXZDWZ_JD(String LXZDWZ_JD) {
        this.LXZDWZ_JD = LXZDWZ_JD;
    }

    public void setLXZDWZ_WD(String LXZDWZ_WD) {
        this.LXZDWZ_WD = LXZDWZ_WD;
    }

    public void setQDWZ_JD(String QDWZ_JD) {
        this.QDWZ_JD = QDWZ_JD;
    }

    public void setQDWZ_WD(String QDWZ_WD) {
        this.QDWZ_WD = QDWZ_WD;
    }

    public void setZDWZ_JD(String ZDWZ_JD) {
        this.ZDWZ_JD = ZDWZ_JD;
    }

    public void setZDWZ_WD(String ZDWZ_WD) {
        this.ZDWZ_WD = ZDWZ_WD;
    }
}
