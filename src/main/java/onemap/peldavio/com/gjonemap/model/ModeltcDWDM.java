/*
 * Plain data holder for three string fields with getters and setters; ModelUser keeps one in
 * tcDWDM.
 */
package onemap.peldavio.com.gjonemap.model;

public class ModeltcDWDM {
    /**
     * The uppercase field names give accessors named getTBDW and getTBDWDM.
     */
    private String TBDW;
    private String TBDWDM;
    private String tctbdwdm;

    public String getTBDW() {
        return TBDW;
    }

    public String getTBDWDM() {
        return TBDWDM;
    }

    public String getTctbdwdm() {
        return tctbdwdm;
    }

    public void setTBDW(String TBDW) {
        this.TBDW = TBDW;
    }

    public void setTBDWDM(String TBDWDM) {
        this.TBDWDM = TBDWDM;
    }

    public void setTctbdwdm(String tctbdwdm) {
        this.tctbdwdm = tctbdwdm;
    }
}
