/*
 * Holds one dictionary entry and exposes it through SingleSelectModel, using xxdm as the selection
 * id and xxdmhy as the shown name.
 */
package onemap.guojiao.com.gjonemap.ferry_gx.model;
import onemap.peldavio.com.gjonemap.ferry_gx.model.SingleSelectModel;

/**
 * Description: 轮渡字典
 */
public class DictFerry implements SingleSelectModel {

    /**
     * A boxed Long, so it is null after the empty constructor until setId runs.
     */
    private Long id;

    private String cname;

    private String xxdm;

    private String xxdmhy;

    public DictFerry() {
    }

    public DictFerry(Long id, String cname, String xxdm, String xxdmhy) {
        this.id = id;
        this.cname = cname;
        this.xxdm = xxdm;
        this.xxdmhy = xxdmhy;
    }

    public String getCname() {
        return cname;
    }

    public Long getId() {
        return id;
    }

    /**
     * Selection uses the code rather than the numeric id, so two entries with the same xxdm give
     * the same selection id.
     */
    @Override
    public String getSelectId() {
        return xxdm;
    }

    @Override
    public String getSelectName() {
        return xxdmhy;
    }

    public String getXxdm() {
        return xxdm;
    }

    public String getXxdmhy() {
        return xxdmhy;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setXxdm(String xxdm) {
        this.xxdm = xxdm;
    }

    public void setXxdmhy(String xxdmhy) {
        this.xxdmhy = xxdmhy;
    }
}
